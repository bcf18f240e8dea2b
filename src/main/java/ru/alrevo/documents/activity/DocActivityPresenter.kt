/*
 * Runs the document photo screen by passing view events to the interactor and telling the attached
 * view which capture, preview or progress state to show. A taken photo goes through
 * getCroppedBitmap, is saved through the interactor by its type, and then the matching gallery
 * preview opens. An upload sends a request built by the interactor through the network manager on
 * the io scheduler and handles the response on the main thread. currentPhotoPreviewFragment holds
 * the type of the latest preview. Every view call is null-safe, so after detachView events only
 * reach the interactor.
 */
package ru.alrevo.documents.activity

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.File
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.log.Log
import ru.alrevo.documents.data.IDocNetworkManager
import ru.alrevo.documents.domain.IDocumentsInteractor
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.payment.common.getCroppedBitmap
import ru.alrevo.payment.model.photo.FramePadding

class DocActivityPresenter(
    private val appContext: Context,
    private val docInteractor: IDocumentsInteractor,
    private val docNetworkManager: IDocNetworkManager
) : IDocActivityPresenter {

    /**
     * Set by attachView and cleared by detachView; every use goes through ?. so nothing fails when
     * no view is attached.
     */
    private var view: IDocActivity? = null
    /**
     * Used only as the log tag in getCacheDir.
     */
    private val photoFragmentTag = "photo_fragment_tag"
    /**
     * Each subscription handle starts out disposed, so detachView can dispose it even if no work
     * was started.
     */
    private var preparationDisposable: Disposable = Disposables.disposed()
    private var loadFromGalleryDisposable: Disposable = Disposables.disposed()
    private var uploadDocumentDisposable: Disposable = Disposables.disposed()
    /**
     * Type of the preview shown last; each *Saved method overwrites it, and it starts as PASSPORT.
     */
    override var currentPhotoPreviewFragment: BasePhotoFragment.PhotoType =
        BasePhotoFragment.PhotoType.PASSPORT

    /**
     * Only keeps the view; params are not read.
     */
    override fun attachView(view: IDocActivity, params: Map<String, Any>) {
        this.view = view
    }

    /**
     * Stops the pending crop and upload callbacks before the view reference is dropped.
     */
    override fun detachView() {
        loadFromGalleryDisposable.safeDispose()
        preparationDisposable.dispose()
        uploadDocumentDisposable.safeDispose()
        view = null
    }

    /**
     * The interactor is told first, then the view is released.
     */
    override fun permissionDenied() {
        docInteractor.permissionDenied()
        view?.release()
    }

    override fun takeCardPhoto() {
        view?.showCardPhotoFragment(BasePhotoFragment.PhotoType.BANK_CARD)
    }

    override fun passportPhotoSaved() {
        currentPhotoPreviewFragment = BasePhotoFragment.PhotoType.PASSPORT
        view?.showPassportPreviewFragment()
    }

    override fun proofOfResidencePhotoSaved() {
        currentPhotoPreviewFragment = BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE
        view?.showProofOfResidencePreviewFragment()
    }

    /**
     * Only the latest upload subscription is kept, so detachView disposes only that one.
     */
    override fun uploadDocument(photoType: BasePhotoFragment.PhotoType, byteArray: ByteArray, mimeType: String) {
       val request = docInteractor.getDocumentUploadRequest(photoType, byteArray, mimeType)
       uploadDocumentDisposable = docNetworkManager.uploadFiles(request)
	    .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({ response ->
                if (!response.success) {
                    view?.showErrorToast(response.text)
                    view?.hideProgress()
                    view?.release()
                } else {
                    // On success the view is released before the interactor is told the photo type
                    // was uploaded.
                    view?.hideProgress()
                    view?.release()
                    docInteractor.photoUploaded(photoType)
                }
            }, {
                // A stream error only logs and hides progress; the view is not released, so the
                // screen stays open.
                Log.d(this, it.message)
                view?.hideProgress()
            })
    }

    override fun onPhotoTaken(
        photoType: BasePhotoFragment.PhotoType,
        frame: FramePadding,
        bitmap: Bitmap,
        size: BasePhotoFragment.ScreenSize
    ) {
        // Cancels a crop still running, so a late result from an earlier photo cannot save over
        // the new one or open the wrong preview.
        loadFromGalleryDisposable.safeDispose()
        // All four branches crop the same way and differ only in which interactor save and preview
        // follow; crop errors are just logged.
        loadFromGalleryDisposable = when (photoType) {
            BasePhotoFragment.PhotoType.PASSPORT ->
                getCroppedBitmap(frame, bitmap, size).subscribe({
                    docInteractor.savePassportPhoto(it)
                    passportFromGallerySaved()
                }, {
                    Log.d(this, it.message)
                })

            // A BANK_CARD photo is saved as the card front, and its follow-up marks
            // BANK_CARD_SECOND as current.
            BasePhotoFragment.PhotoType.BANK_CARD ->
                getCroppedBitmap(frame, bitmap, size).subscribe({
                    docInteractor.saveCardFrontSidePhoto(it)
                    cardFrontGalleryPhotoSaved()
                }, {
                    Log.d(this, it.message)
                })

            // A BANK_CARD_SECOND photo is saved as the card back, and its follow-up marks
            // BANK_CARD as current.
            BasePhotoFragment.PhotoType.BANK_CARD_SECOND ->
                getCroppedBitmap(frame, bitmap, size).subscribe({
                    docInteractor.saveCardBackSidePhoto(it)
                    cardBackGalleryPhotoSaved()
                }, {
                    Log.d(this, it.message)
                })

            BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE ->
                getCroppedBitmap(frame, bitmap, size).subscribe({
                    docInteractor.saveProofOfResidencePhoto(it)
                    proofOfResidenceFromGallerySaved()
                }, {
                    Log.d(this, it.message)
                })
        }
    }

    private fun passportFromGallerySaved() {
        currentPhotoPreviewFragment = BasePhotoFragment.PhotoType.PASSPORT
        view?.showPassportGalleryPreviewFragment()
    }

    private fun proofOfResidenceFromGallerySaved() {
        currentPhotoPreviewFragment = BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE
        view?.showProofOfResidenceGalleryPreviewFragment()
    }

    private fun cardBackGalleryPhotoSaved() {
        currentPhotoPreviewFragment = BasePhotoFragment.PhotoType.BANK_CARD
        view?.showCardBackGalleryPreviewFragment()
    }

    private fun cardFrontGalleryPhotoSaved() {
        currentPhotoPreviewFragment = BasePhotoFragment.PhotoType.BANK_CARD_SECOND
        view?.showCardFrontGalleryPreviewFragment()
    }

    override fun cardBackSidePhotoSaved() {
        currentPhotoPreviewFragment = BasePhotoFragment.PhotoType.BANK_CARD
        view?.showCardBackSidePreviewFragment()
    }

    override fun cardFrontSidePhotoSaved() {
        currentPhotoPreviewFragment = BasePhotoFragment.PhotoType.BANK_CARD_SECOND
        view?.showCardFrontSidePreviewFragment()
    }

    /**
     * After the first card photo is confirmed, the view is asked for the second card capture.
     */
    override fun cardFirstPhotoConfirmed() {
        view?.showCardPhotoFragment(BasePhotoFragment.PhotoType.BANK_CARD_SECOND)
    }

    /**
     * File.createTempFile adds a random middle part to the name and the literal suffix
     * "extension", and throws IOException if the file cannot be created.
     */
    override fun getTempFile(name: String): File = File.createTempFile(name, "extension", getCacheDir())

    override fun retakePassportPhoto() {
        view?.retakePhoto()
    }

    override fun retakeProofOfResidencePhoto() {
        view?.retakePhoto()
    }

    /**
     * Same ending as a successful uploadDocument, without touching progress.
     */
    override fun uploadComplete(photoType: BasePhotoFragment.PhotoType) {
        view?.release()
        docInteractor.photoUploaded(photoType)
    }

    /**
     * Picks external cache when usable, otherwise internal cache; each failure is logged and falls
     * through to the next choice.
     */
    private fun getCacheDir(): File {
        val state = try {
            Environment.getExternalStorageState()
        } catch (e: Exception) {
            Log.e(photoFragmentTag, e.message)
            null
        }
        // The prefix test passes both "mounted" and "mounted_ro", so a read-only mount still tries
        // external cache; a null state from a thrown exception tries it too.
        if (state == null || state.startsWith(Environment.MEDIA_MOUNTED)) {
            try {
                // The return inside let leaves getCacheDir at once; a null externalCacheDir falls
                // through to the internal cache.
                appContext.externalCacheDir?.let { return it }
            } catch (e: Exception) {
                Log.e(photoFragmentTag, e.message)
            }
        }
        try {
            return appContext.cacheDir ?: File("")
        } catch (e: Exception) {
            Log.e(photoFragmentTag, e.message)
        }
        // Reached only when reading cacheDir threw.
        return File("")
    }

    private fun checkSumSubFlow() {

    }

}
