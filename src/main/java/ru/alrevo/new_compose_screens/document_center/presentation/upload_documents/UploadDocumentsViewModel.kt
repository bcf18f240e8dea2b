/*
 * Drives an Android document-upload screen through one MutableStateFlow of UploadDocumentsUiState
 * that the UI observes, plus a SharedFlow for one-shot snackbar events. Files reach the added list
 * from the system picker or from the camera: takePhoto stores a preview URI and addTakenPhoto
 * moves it into the list. Each file is named and sized through the ContentResolver, and
 * onUploadDocumentsClicked sends the list to one of two use-case endpoints.
 * checkSumSubAvailabilityAndSwitchToThem should run first, because it resets the state and records
 * the alias, method id and endpoint flag that the upload reads. Failures in the two coroutines
 * launched with exceptionHandler clear the loading flags, show the network-error snackbar and
 * track an error event.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import compose.utils.SnackBarEvent
import extensions.isFxtmBuild
import java.io.File
import java.io.FileNotFoundException
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.document_center.analytics.DocumentCenterEvent
import ru.alrevo.new_compose_screens.document_center.data.models.SumSubApplicantStatusResponse
import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase
import ru.alrevo.new_compose_screens.document_center.domain.getFileTypeFromFileName
import ru.alrevo.new_compose_screens.document_center.domain.isDocumentFile
import timber.log.Timber
import utils.DateFormatUtils

class UploadDocumentsViewModel @Inject constructor(
    private val documentCenterUseCase: DocumentCenterUseCase,
) : ViewModel() {

    /**
     * Set by setContentResolver and read by getFileName and getFileSize, so calling addFile before
     * setContentResolver throws UninitializedPropertyAccessException.
     */
    private lateinit var contentResolver: ContentResolver

    private val _uiState = MutableStateFlow(UploadDocumentsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Target of the pending delete. showHideDeletePageDialog sets it and deleteFile reads it, and
     * it is not cleared after a successful delete.
     */
    private var deletingFile: UploadDocumentsUiState.FileState? = null
    /**
     * These four values are written together by checkSumSubAvailabilityAndSwitchToThem and read
     * only by onUploadDocumentsClicked.
     */
    private var documentTypeAlias = ""
    private var documentTypeName = ""
    private var externalMethodId: Int? = null
    private var useAlternativeUploadEndpoint = false

    /**
     * From API 33 the broad storage permission no longer grants image access, so READ_MEDIA_IMAGES
     * is requested instead.
     */
    val filesPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Shared by the SumSub launch and the upload launch. It also receives the
     * IllegalArgumentException from the require check after an unsuccessful upload.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, error ->
        _uiState.update {
            it.copy(
                isCameraScreenLoading = false,
                isUploadingDocumentsScreenLoading = false,
            )
        }
        // The handler is not a suspend context, so emitting the snackbar needs its own coroutine.
        viewModelScope.launch { _showSnackbar.emit(SnackBarEvent(true, networkErrorMessage)) }
        ATrack.track(
            TrackerEvent(DocumentCenterEvent.CATEGORY, DocumentCenterEvent.UPLOAD_DOC_ERROR, EPriority.MEDIUM)
                .withValues(DocumentCenterEvent.ERROR_REASON, error.message.orEmpty())
        )
    }

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _showSnackbar = MutableSharedFlow<SnackBarEvent>()
    val showSnackbar = _showSnackbar.asSharedFlow()
    /**
     * Public and mutable so the screen can replace these defaults with localized text before they
     * are shown.
     */
    var successDeleteMessage = "Deleted"
    var networkErrorMessage = "Network error. Try again."

    fun setContentResolver(contentResolver: ContentResolver) {
        this.contentResolver = contentResolver
    }

    fun checkSumSubAvailabilityAndSwitchToThem(
        activity: UploadDocumentsActivity,
        typeAlias: String,
        typeName: String,
        externalMethodId: Int?,
        useAlternativeUploadEndpoint: Boolean
    ) {
        this.documentTypeAlias = typeAlias
        this.documentTypeName = typeName
        this.externalMethodId = externalMethodId
        this.useAlternativeUploadEndpoint = useAlternativeUploadEndpoint
        // Replaces the whole state with a fresh one, dropping any added files or photo and keeping
        // only the new type name.
        _uiState.update { UploadDocumentsUiState(documentTypeName = documentTypeName) }
        viewModelScope.launch(exceptionHandler) {
            // A null body or a null token both end the flow here, and only the camera loading flag
            // is cleared.
            val accessToken = documentCenterUseCase.getSumSubToken(typeAlias).data?.token
            if (accessToken == null) {
                _uiState.update { it.copy(isCameraScreenLoading = false) }
                return@launch
            }
            val snsSdk = SNSMobileSDK.Builder(activity)
                .withAccessToken(accessToken, object : TokenExpirationHandler {
                    // The SDK calls this synchronously, so runBlocking holds that thread until a
                    // new token arrives. A null result means no token was available.
                    override fun onTokenExpired(): String? {
                        return runBlocking {
                            documentCenterUseCase.getSumSubToken(typeAlias).data?.token
                        }
                    }
                })
                .withModules(emptyList())
                .withLocale(Locale.getDefault())
                .withHandlers(
                    onCompleted = { _, _ ->
                        activity.finish()
                    },
                )
                .build()
            snsSdk.launch()
            // Status polling runs only in the FXTM build; other builds stop after launching the
            // SDK.
            if (!isFxtmBuild()) return@launch
            // Poll the applicant status and close the SDK once it reaches a final state
            while (isActive) {
                // The first check happens one period after launch. The loop ends only when the
                // coroutine is cancelled, for example when viewModelScope is cleared.
                delay(CHECKING_STATUS_PERIOD)
                val status = documentCenterUseCase.getSumSubApplicantStatus()
                when (status.status) {
                    SumSubApplicantStatusResponse.Status.APPROVED,
                    SumSubApplicantStatusResponse.Status.ON_HOLD,
                    SumSubApplicantStatusResponse.Status.REJECTED_FINAL -> snsSdk.dismiss()

                    else -> continue
                }
            }
        }
    }

    fun showHideAddFilesBottomSheetDialog(isShow: Boolean) {
        _uiState.update { it.copy(showAddFilesBottomSheetDialog = isShow) }
    }

    fun showHideFileStorageAccessDeniedDialog(isShow: Boolean) {
        _uiState.update { it.copy(showFileStorageAccessDeniedDialog = isShow) }
    }

    fun checkCameraPermissionGranted(uploadDocumentsActivity: UploadDocumentsActivity) {
        // Permission state is not refreshed while the camera screen is loading.
        if (_uiState.value.isCameraScreenLoading) return

        val granted = PermissionChecker.checkSelfPermission(
            uploadDocumentsActivity,
            Manifest.permission.CAMERA
        ) == PermissionChecker.PERMISSION_GRANTED
        // This is true only after an earlier denial that did not block further prompts, and it
        // drives the rationale dialog.
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            uploadDocumentsActivity,
            Manifest.permission.CAMERA
        )
        _uiState.update {
            it.copy(
                cameraPermissionGranted = granted,
                shouldShowCameraPermissionDialog = shouldShowRationale
            )
        }
    }

    fun checkFilesPermissionGranted(uploadDocumentsActivity: UploadDocumentsActivity) {
        if (_uiState.value.isCameraScreenLoading) return

        val granted = PermissionChecker.checkSelfPermission(
            uploadDocumentsActivity,
            filesPermission
        ) == PermissionChecker.PERMISSION_GRANTED
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            uploadDocumentsActivity,
            filesPermission
        )
        _uiState.update {
            it.copy(
                filesPermissionGranted = granted,
                shouldShowFilesPermissionDialog = shouldShowRationale
            )
        }
        // Any denied result, whether first-time or permanent, opens the access-denied dialog.
        if (!granted) showHideFileStorageAccessDeniedDialog(true)
    }

    fun takePhoto(imageCapture: ImageCapture, context: Context) {
        // The name is the capture time in milliseconds inside the app cache, so two captures in
        // the same millisecond write to the same file.
        val photoFile = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The callback runs on the main executor, and a missing saved URI leaves the
                    // preview unchanged.
                    outputFileResults.savedUri?.let { uri ->
                        _uiState.update { it.copy(takenPhotoUri = uri) }
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    Timber.e(exception)
                }
            }
        )
    }

    /**
     * The preview is cleared even when addFile skips the photo as a duplicate.
     */
    fun addTakenPhoto() {
        _uiState.value.takenPhotoUri?.let {
            addFile(it)
            removeTakenPhoto()
        }
    }

    fun removeTakenPhoto() {
        _uiState.update { it.copy(takenPhotoUri = null) }
    }

    fun addFile(uri: Uri) {
        val fileName = getFileName(uri)
        val fileState = UploadDocumentsUiState.FileState(
            fileName = fileName,
            fileSizeInBytes = getFileSize(uri),
            uri = uri,
            isDocument = isDocumentFile(getFileTypeFromFileName(fileName))
        )
        // Duplicates are detected through FileState equality, so adding an equal entry again
        // changes nothing.
        if (_uiState.value.addedFiles.contains(fileState)) return

        _uiState.update { it.copy(addedFiles = it.addedFiles + fileState) }
    }

    /**
     * Returns true only when the removed file was the last one, so the caller can react to an
     * empty list. For example, with three files the list drops to two, a snackbar is shown and
     * false is returned. With one file the list becomes empty, no snackbar is shown and true is
     * returned.
     */
    fun deleteFile(): Boolean {
        deletingFile?.let { file ->
            if (uiState.value.addedFiles.contains(file)) {
                val isLastFile = _uiState.value.addedFiles.size == 1
                _uiState.update { it.copy(addedFiles = it.addedFiles - file) }
                if (!isLastFile) {
                    viewModelScope.launch { _showSnackbar.emit(SnackBarEvent(false, successDeleteMessage)) }
                }
                return isLastFile
            }
        }
        return false
    }

    /**
     * Calling this without a file resets the delete target to null, so a later deleteFile does
     * nothing.
     */
    fun showHideDeletePageDialog(isShow: Boolean, deletingFile: UploadDocumentsUiState.FileState? = null) {
        this.deletingFile = deletingFile
        _uiState.update { it.copy(showDeletePageBottomSheetDialog = isShow) }
    }

    fun showHideQuitDialog(isShow: Boolean) {
        _uiState.update { it.copy(showQuitBottomSheetDialog = isShow) }
    }

    fun onQuitFromScreen() {
        // Only the file list is cleared; dialog and loading flags keep their values.
        _uiState.update { it.copy(addedFiles = emptyList()) }
    }

    fun onUploadDocumentsClicked(successCallback: () -> Unit) {
        ATrack.track(TrackerEvent(DocumentCenterEvent.CATEGORY, DocumentCenterEvent.DOCUMENTS_UPLOAD_DOC_CLICKED, EPriority.MEDIUM))
        viewModelScope.launch(exceptionHandler) {
            _uiState.update { it.copy(isUploadingDocumentsScreenLoading = true) }
            // The flag stored by checkSumSubAvailabilityAndSwitchToThem picks the endpoint, and
            // only the payment-method endpoint receives externalMethodId.
            val uploadDocumentsResponse = if (!useAlternativeUploadEndpoint) {
                documentCenterUseCase.uploadDocuments(
                    uiState.value.addedFiles,
                    documentTypeAlias
                )
            } else {
                documentCenterUseCase.uploadPaymentMethods(
                    uiState.value.addedFiles,
                    documentTypeAlias,
                    externalMethodId
                )
            }
            // A false or null success throws here. The handler then clears the loading flags and
            // shows the error, and successCallback is not called.
            require(uploadDocumentsResponse.success == true)
            // The callback runs before the loading flag is cleared and the upload time is stamped.
            successCallback()
            _uiState.update {
                it.copy(
                    isUploadingDocumentsScreenLoading = false,
                    uploadedDocumentsTimeString = DateFormatUtils.millisToFormattedDate(
                        Date().time,
                        DateFormatUtils.DEFAULT_DATE_TIME
                    )
                )
            }
        }
    }

    @SuppressLint("Range")
    private fun getFileName(uri: Uri): String {
        var result: String? = null

        // For content URIs the display name comes from the provider's first row.
        if (uri.scheme.equals("content")) {
            contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor!!.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        // Falls back to the last path segment when the provider gives no name. For example, a path
        // of /cache/170.jpg yields 170.jpg, and a path with no slash is used whole.
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = (result)!!.substring(cut + 1)
            }
        }
        return result!!
    }

    @SuppressLint("Recycle")
    private fun getFileSize(uri: Uri): Long {
        // A missing file is treated like an unknown length, and the descriptor is closed by use
        // after its length is read.
        val descriptor: AssetFileDescriptor? = try {
            contentResolver.openAssetFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            null
        }
        var size: Long = descriptor?.use { it.length } ?: -1L

        // AssetFileDescriptor reports an unknown length as -1, which falls through to the provider
        // query.
        if (size != -1L) {
            return size
        }

        // Non-content URIs with no known length return -1.
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                ?.use { cursor ->
                    // Try to extract the size from the returned cursor
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (columnIndex != -1) {
                        cursor.moveToFirst()
                        // If the cursor has no row, getLong throws and the size falls back to -1.
                        size = runCatching { cursor.getLong(columnIndex) }.getOrDefault(-1L)
                    }
                }
        }

        return size
    }

    companion object {
        /**
         * Polling interval in milliseconds; 10000 ms is ten seconds between applicant status
         * checks.
         */
        private const val CHECKING_STATUS_PERIOD = 10000L
    }
}
