/*
 * Runs a three-screen Compose flow (camera, uploading, uploaded) in which every screen shares one
 * view model taken from the document center component. onCreate reads the document type alias,
 * name, optional external method id and endpoint flag from intent extras and hands them to the
 * view model before building the NavHost. Permission and file-picker launchers are registered when
 * the activity is constructed and forward their results to mutable callback properties, which the
 * camera destination fills in once it is composed. Callers enter through startUploadDocumentsFlow,
 * whose result callback stays in a static field until finishUploadDocumentsFlowWithResult invokes
 * and clears it.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ru.alrevo.ComponentHolder
import ru.alrevo.documents.SupportedDocumentType
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterComponent
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.camera.CameraScreen
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.document_uploaded.DocumentUploadedScreen
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents.UploadingDocumentsScreen

class UploadDocumentsActivity : FragmentActivity() {

    lateinit var navController: NavHostController

    val documentCenterComponent: DocumentCenterComponent = ComponentHolder.documentCenterComponent

    /**
     * The factory ignores modelClass and always returns the component's camera view model, cast
     * unchecked to T; viewModels only calls it when no instance is stored yet for this activity.
     */
    private val viewModel: UploadDocumentsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return documentCenterComponent.cameraViewModel().get() as T
            }
        }
    }

    private var activityResultOkCallback = {}

    /**
     * Launchers must be registered before the activity starts, so they are property initializers
     * that only forward to callback properties whose behaviour is assigned later from composition.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            cameraPermissionLauncherCallback(it)
        }

    /**
     * Stays a no-op until the camera destination's LaunchedEffect runs, so a result that arrives
     * earlier is dropped.
     */
    var cameraPermissionLauncherCallback: (Boolean) -> Unit = {}

    private val filesPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            filesPermissionLauncherCallback(it)
        }

    var filesPermissionLauncherCallback: (Boolean) -> Unit = {}

    private val browseFilesLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            // A cancelled picker yields null, requireNotNull throws and runCatching swallows it,
            // so cancelling adds no file and does not navigate; an exception thrown inside the
            // callback is discarded the same way.
            runCatching {
                browseFilesLauncherCallback(requireNotNull(it))
            }
        }

    var browseFilesLauncherCallback: (Uri) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null.
        val documentTypeAlias = intent.extras?.getString(DOCUMENT_TYPE_ALIAS_KEY).orEmpty()
        val documentTypeName = intent.extras?.getString(DOCUMENT_TYPE_NAME_KEY).orEmpty()
        // Only the "e_wallet" alias reads the id, and getInt gives 0 when no int is stored under
        // the key; every other alias passes null.
        val externalMethodId = if (documentTypeAlias == "e_wallet") intent.extras?.getInt(EXTERNAL_METHOD_ID_KEY) else null
        val useAlternativeUploadEndpoint = intent.extras?.getBoolean(USE_ALTERNATIVE_UPLOAD_ENDPOINT) ?: false

        // The view model gets the activity and the parsed extras before any screen is composed.
        viewModel.checkSumSubAvailabilityAndSwitchToThem(
            activity = this,
            typeAlias = documentTypeAlias,
            typeName = documentTypeName,
            externalMethodId = externalMethodId,
            useAlternativeUploadEndpoint = useAlternativeUploadEndpoint
        )
        viewModel.setContentResolver(contentResolver)


        setContent {
            // Assigns the lateinit field during composition, so navController is unusable before
            // setContent's first composition.
            navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = Screen.Camera.route
            ) {
                composable(route = Screen.Camera.route) {
                    // Runs each time the camera destination enters composition, reassigning the
                    // three callbacks so they capture this activity and the current navController.
                    LaunchedEffect(Unit) {
                        cameraPermissionLauncherCallback = {
                            viewModel.checkCameraPermissionGranted(this@UploadDocumentsActivity)
                        }
                        // Example: the user grants storage access, so the callback receives true,
                        // the picker opens filtered by the six supported types, and a picked Uri
                        // is added to the view model before navigating to the uploading screen.
                        filesPermissionLauncherCallback = {
                            if (it) {
                                browseFilesLauncher.launch(generateSupportedFileTypes())
                            } else {
                                // On denial, the view model re-checks the permission state against
                                // the activity.
                                viewModel.checkFilesPermissionGranted(this@UploadDocumentsActivity)
                            }
                        }
                        browseFilesLauncherCallback = {
                            viewModel.addFile(it)
                            navController.navigate(Screen.UploadingDocuments.route)
                        }
                    }
                    CameraScreen(
                        navController = navController,
                        viewModel = viewModel,
                        cameraPermissionLauncher = cameraPermissionLauncher,
                        filesPermissionLauncher = filesPermissionLauncher,
                        finishUploadDocumentsFlowWithResult = { finishUploadDocumentsFlowWithResult(it) }
                    )
                }
                composable(route = Screen.UploadingDocuments.route) {
                    UploadingDocumentsScreen(
                        navController = navController,
                        viewModel = viewModel,
                        finishUploadDocumentsFlowWithResult = { finishUploadDocumentsFlowWithResult(it) }
                    )
                }
                composable(route = Screen.DocumentUploaded.route) {
                    DocumentUploadedScreen(
                        navController = navController,
                        viewModel = viewModel,
                        finishUploadDocumentsFlowWithResult = { finishUploadDocumentsFlowWithResult(it) }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks camera permission on every resume, which includes coming back from the
        // permission dialog.
        viewModel.checkCameraPermissionGranted(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityResultOkCallback = {}
    }

    /**
     * The callback is cleared after its single call, so a repeated call cannot report a result
     * twice; finish then closes the whole flow.
     */
    fun finishUploadDocumentsFlowWithResult(isSuccess: Boolean) {
        resultCallback(isSuccess)
        resultCallback = {}
        finish()
    }

    /**
     * Duplicate values collapse in the set before conversion; the array becomes the type filter
     * passed to OpenDocument.
     */
    fun generateSupportedFileTypes(): Array<String> =
        mutableSetOf(
            SupportedDocumentType.IMG_JPEG.value,
            SupportedDocumentType.IMG_JPG.value,
            SupportedDocumentType.IMG_PNG.value,
            SupportedDocumentType.PDF.value,
            SupportedDocumentType.DOC.value,
            SupportedDocumentType.DOCX.value,
        ).toTypedArray()

    companion object {

        private const val DOCUMENT_TYPE_ALIAS_KEY = "DOCUMENT_TYPE_ALIAS_KEY"
        private const val DOCUMENT_TYPE_NAME_KEY = "DOCUMENT_TYPE_NAME_KEY"
        private const val EXTERNAL_METHOD_ID_KEY = "EXTERNAL_METHOD_ID_KEY"
        private const val USE_ALTERNATIVE_UPLOAD_ENDPOINT = "USE_ALTERNATIVE_UPLOAD_ENDPOINT"

        // Static, so it outlives activity instances and holds only one caller's callback at a
        // time.
        private var resultCallback: (Boolean) -> Unit = {}

        fun startUploadDocumentsFlow(
            context: Context,
            documentTypeAlias: String,
            documentTypeName: String,
            externalMethodId: Int? = null,
            useAlternativeUploadEndpoint: Boolean = false,
            resultCallback: (Boolean) -> Unit = {}
        ) {
            // Replaces any callback left from an earlier flow that did not finish.
            Companion.resultCallback = resultCallback

            val intent = Intent(context, UploadDocumentsActivity::class.java)
            intent.putExtra(DOCUMENT_TYPE_ALIAS_KEY, documentTypeAlias)
            intent.putExtra(DOCUMENT_TYPE_NAME_KEY, documentTypeName)
            // Put even when externalMethodId is null; onCreate reads it back only for the
            // "e_wallet" alias.
            intent.putExtra(EXTERNAL_METHOD_ID_KEY, externalMethodId)
            intent.putExtra(USE_ALTERNATIVE_UPLOAD_ENDPOINT, useAlternativeUploadEndpoint)
            context.startActivity(intent)
        }

    }

}
