/*
 * Runs a document capture flow. On creation it injects its dependencies, attaches itself to the
 * presenter and asks for camera and storage permissions. Once those are granted, the document type
 * in the launching intent's extras chooses either a navigation graph of camera screens or the
 * system file picker. Files picked there come back through the OpenDocument callback: PDFs are
 * read into bytes and uploaded, and other files are decoded to a Bitmap and handed to the
 * presenter as a taken photo. The presenter drives later steps through the navigation, progress
 * and release methods, and currentDocType carries the photo slot from each picker launch to its
 * result.
 */
package ru.alrevo.documents.activity

import android.Manifest
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.IOException
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.BuildConfig
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.getScreenSize
import ru.alrevo.common.injection.components.setupLtr
import ru.alrevo.common.injection.components.toast
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.log.Log
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.documents.DocumentsManager.DocumentType
import ru.alrevo.documents.SupportedDocumentType
import ru.alrevo.documents.fragment.CardBackSideFragmentDirections
import ru.alrevo.documents.fragment.CardFrontSideFragmentDirections
import ru.alrevo.documents.fragment.CardFrontSidePreviewFragmentDirections
import ru.alrevo.documents.fragment.PassportPhotoFragmentDirections
import ru.alrevo.documents.fragment.ProofOfResidencePhotoFragmentDirections
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.gallery.CardGalleryFrontPreviewFragmentDirections
import ru.alrevo.payment.model.photo.FramePadding

/**
 * Implements IDocActivity so that the presenter can call back into it for navigation, progress
 * dialogs, error toasts and teardown.
 */
class DocActivity : AppCompatActivity(), IDocActivity {

    @Inject
    lateinit var presenter: IDocActivityPresenter

    @Inject
    lateinit var sdk: AlrevoSdk

    /**
     * Stays null until initNavController runs in onCreate, so navigation calls made earlier do
     * nothing through the safe calls.
     */
    private var navController: NavController? = null
    private var dialog: AlertDialog? = null
    private val rxPermissions by lazy { RxPermissions(this) }
    /**
     * Starts as an already disposed Disposable, so safeDispose in requestPermissions and release
     * has something to act on before any subscription exists.
     */
    private var permissionsDisposable: Disposable = Disposables.disposed()
    /**
     * PDF is offered only when isFXTM accepts the build flavor; otherwise only the image MIME
     * types go to the picker as its filter.
     */
    private val supportedFileTypes =
        if (isFXTM(BuildConfig.FLAVOR)) {
            arrayOf(
                SupportedDocumentType.PDF.value,
                SupportedDocumentType.IMG_JPEG.value,
                SupportedDocumentType.IMG_JPG.value,
                SupportedDocumentType.IMG_PNG.value,
            )
        } else {
            arrayOf(
                SupportedDocumentType.IMG_JPEG.value,
                SupportedDocumentType.IMG_JPG.value,
                SupportedDocumentType.IMG_PNG.value,
            )
        }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val getContent: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        runCatching {
            // uri is null when the user cancels the picker; requireNotNull then throws into
            // onFailure, which calls release and closes the screen.
            val nonNullUri = requireNotNull(uri)
            // The MIME type from the content resolver decides the path: an exact match with the
            // PDF value uploads raw bytes, and anything else is decoded as an image.
            if (contentResolver.getType(nonNullUri) == SupportedDocumentType.PDF.value) {
                val uploadDocType = currentDocType
                val inputStream = contentResolver.openInputStream(nonNullUri)
                // Reads the whole file into memory; a null stream makes the requireNotNull below
                // fail and end in release.
                val readBytes = inputStream?.readBytes()
                presenter.uploadDocument(
                    requireNotNull(uploadDocType),
                    requireNotNull(readBytes),
                    SupportedDocumentType.PDF.value
                )
            } else {
                var screenSize = this.getScreenSize()

                val isLandscapeMode = this.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
                if (isLandscapeMode) {
                    screenSize = BasePhotoFragment.ScreenSize(
                        screenSize.width,
                        screenSize.height
                    )
                }
                // Decoding can throw IOException for unreadable content, which the failure branch
                // shows as a toast.
                val bitmap = createBitmap(nonNullUri)
                presenter.onPhotoTaken(
                    requireNotNull(currentDocType),
                    FramePadding(),
                    bitmap,
                    screenSize
                )
            }
        }.onFailure {
            // Only IOException messages reach the user, and any failure ends the activity through
            // release.
            it.printStackTrace()
            if (it is IOException) {
                showErrorToast(it.message ?: "")
            }
            release()
        }
        // runCatching with onFailure does not rethrow, so the slot is cleared after both success
        // and failure.
        currentDocType = null
    }

    /**
     * Set by pickFromGallery just before the picker opens, and read in the result callback to tell
     * the presenter which photo the file belongs to.
     */
    private var currentDocType: BasePhotoFragment.PhotoType? = null

    private fun createBitmap(uri: Uri): Bitmap {
        // Below API 28 it uses MediaStore.getBitmap; from Android P on it uses ImageDecoder.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(
                contentResolver,
                uri
            )
        } else {
            val source = ImageDecoder.createSource(
                contentResolver,
                uri
            )
            ImageDecoder.decodeBitmap(source)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because sdk is read for the theme on the next line.
        initComponent()
        // -1 means no theme override; setTheme must run before super.onCreate and setContentView
        // to take effect.
        if (sdk.appConfig.theme != -1) {
            setTheme(sdk.appConfig.theme)
        }
        super.onCreate(savedInstanceState)
        setupLtr()
        setContentView(R.layout.activity_documents)
        RxPaparazzo.register(application)
        presenter.attachView(this)
        // Runs after setContentView, because the NavHostFragment lives in that layout.
        initNavController()
        // The permission result decides which screen or picker opens first.
        requestPermissions()
    }

    override fun onPause() {
        // Releases only when the activity is really leaving, not on an ordinary pause such as the
        // picker covering it.
        if (isFinishing) {
            release()
        }
        super.onPause()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    override fun showPassportPreviewFragment() {
        navController?.navigate(
            PassportPhotoFragmentDirections.actionPassportPhotoFragment2ToPassportPreviewFragment()
        )
    }

    override fun showPassportGalleryPreviewFragment() {
        navController?.setGraph(R.navigation.doc_passport_galllery_nav)
    }

    override fun showProofOfResidencePreviewFragment() {
        navController?.navigate(
            ProofOfResidencePhotoFragmentDirections.actionProofOfResidencePhotoFragmentToProofOfResidencePreviewFragment()
        )
    }

    override fun showProofOfResidenceGalleryPreviewFragment() {
        navController?.setGraph(R.navigation.doc_proof_of_residence_gallery_nav)
    }

    /**
     * Pick types reopen the picker for the same photo slot. Other types go back one screen, but
     * only while RESUMED, so no back navigation happens after the activity has stopped.
     */
    override fun retakePhoto() {
        when (getCurrentDocType()) {
            DocumentType.PASSPORT_PICK -> pickFromGallery(BasePhotoFragment.PhotoType.PASSPORT)
            DocumentType.PROOF_OF_RESIDENCE_PICK -> pickFromGallery(BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE)
            else ->
                when {
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ->
                        onBackPressed()
                }
        }
    }

    /**
     * BANK_CARD swaps in the card graph. BANK_CARD_SECOND opens the picker for the back side when
     * the type is CARD_PICK, or otherwise navigates from the front preview to the back-side
     * camera. Any other type does nothing.
     */
    override fun showCardPhotoFragment(type: BasePhotoFragment.PhotoType) {
        when (type) {

            BasePhotoFragment.PhotoType.BANK_CARD -> {
                navController?.setGraph(R.navigation.doc_card_nav)
            }

            BasePhotoFragment.PhotoType.BANK_CARD_SECOND -> {
                if (getCurrentDocType() == DocumentType.CARD_PICK) {
                    pickFromGallery(BasePhotoFragment.PhotoType.BANK_CARD_SECOND)
                } else {
                    navController?.navigate(
                        CardFrontSidePreviewFragmentDirections.actionCardFrontSidePreviewFragmentToCardBackSideFragment2()
                    )
                }
            }

            else -> {}
        }
    }

    override fun showCardBackSidePreviewFragment() {
        navController?.navigate(
            CardBackSideFragmentDirections.actionCardBackSideFragment2ToCardBackSidePreviewFragment()
        )
    }

    override fun showCardFrontSidePreviewFragment() {
        navController?.navigate(
            CardFrontSideFragmentDirections.actionCardFrontSideFragmentToCardFrontSidePreviewFragment()
        )
    }

    /**
     * Tears down in a set order: the permission subscription, the SDK documents manager, the
     * presenter's view and the document DI component, and only then finish. It can run more than
     * once, for example from onPause and again from onDestroy.
     */
    override fun release() {
        permissionsDisposable.safeDispose()
        sdk.clearDocumentsManager()
        presenter.detachView()
        ComponentHolder.destroyDocComponent()
        finish()
    }

    override fun showCardBackGalleryPreviewFragment() {
        navController?.navigate(
            CardGalleryFrontPreviewFragmentDirections.actionCardGalleryFrontPreviewFragmentToCardGalleryBackPreviewFragment()
        )
    }

    override fun showCardFrontGalleryPreviewFragment() {
        navController?.setGraph(R.navigation.doc_card_galllery_nav)
    }

    override fun showProgress() {
        // The layout is inflated with no parent, and outside touches cannot cancel the dialog.
        // hideProgress dismisses it and drops the reference.
        val builder = MaterialAlertDialogBuilder(this)
        val layout: View =
            LayoutInflater.from(this).inflate(R.layout.fg_dlg_loading_progress, null)
        builder.setView(layout)
        dialog = builder.create()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    override fun hideProgress() {
        dialog?.dismiss()
        dialog = null
    }

    override fun showErrorToast(message: String) {
        this.toast(message, Toast.LENGTH_SHORT)
    }

    private fun requestPermissions() {
        permissionsDisposable.safeDispose()
        // RxPermissions emits a single boolean for the combined request, true only when all three
        // permissions are granted.
        permissionsDisposable = rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ granted: Boolean ->
                if (granted) {
                    permissionGranted()
                } else {
                    // On denial the presenter is told and a toast appears; stream errors are only
                    // logged.
                    presenter.permissionDenied()
                    Toast.makeText(this, "Permission needed!", Toast.LENGTH_SHORT).show()
                }
            }) { throwable: Throwable ->
                Log.e(this, "error " + throwable.message)
            }
    }

    /**
     * Maps the document type to its first step. PASSPORT_PICK, PROOF_OF_RESIDENCE_PICK and
     * CARD_PICK open the picker, PASSPORT and PROOF_OF_RESIDENCE set their graphs, and CARD goes
     * through showCardPhotoFragment. Other types do nothing.
     */
    private fun permissionGranted() {
        when (getCurrentDocType()) {
            DocumentType.PASSPORT_PICK -> pickFromGallery(BasePhotoFragment.PhotoType.PASSPORT)
            DocumentType.PROOF_OF_RESIDENCE_PICK -> pickFromGallery(BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE)
            DocumentType.PASSPORT -> navController?.setGraph(R.navigation.doc_passport_nav)
            DocumentType.CARD -> showCardPhotoFragment(BasePhotoFragment.PhotoType.BANK_CARD)
            DocumentType.PROOF_OF_RESIDENCE -> navController?.setGraph(R.navigation.doc_proof_of_residence_nav)
            DocumentType.CARD_PICK -> pickFromGallery(BasePhotoFragment.PhotoType.BANK_CARD)
            else -> {}
        }
    }

    /**
     * Parses the enum name stored by getDocBundle. A missing extra throws IllegalStateException,
     * and an unknown name makes valueOf throw IllegalArgumentException.
     */
    private fun getCurrentDocType() = intent?.extras?.getString(DOCUMENT_TYPE)?.let {
        DocumentType.valueOf(it)
    } ?: throw IllegalStateException("Type must be selected")

    /**
     * Sets the slot before launching, because the result callback reads it asynchronously.
     */
    private fun pickFromGallery(type: BasePhotoFragment.PhotoType) {
        currentDocType = type
        getContent.launch(supportedFileTypes)
    }

    private fun initNavController() {
        navController = (supportFragmentManager.findFragmentById(R.id.fg_container) as NavHostFragment).navController
    }

    private fun initComponent() {
        ComponentHolder.getDocComponent().inject(this)
    }

    companion object {
        private const val DOCUMENT_TYPE = "doc_type_param"

        /**
         * Stores the enum name, so DocumentType.PASSPORT becomes "PASSPORT" and getCurrentDocType
         * parses it back with valueOf.
         */
        fun getDocBundle(type: DocumentType): Bundle {
            return Bundle().apply { putString(DOCUMENT_TYPE, type.name) }
        }
    }
}
