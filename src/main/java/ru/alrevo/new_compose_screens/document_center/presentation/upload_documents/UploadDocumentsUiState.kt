package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

import android.net.Uri

/**
 * Default values describe the screen before any user action: the camera screen is loading, both
 * permissions are null because no result is known yet, and the permission dialogs are allowed to
 * show.
 */
data class UploadDocumentsUiState(
    val documentTypeName: String = "",

    /**
     * Whether is camera screen is still loading.
     */
    val isCameraScreenLoading: Boolean = true,
    // ask camera permission screen
    val cameraPermissionGranted: Boolean? = null,
    val shouldShowCameraPermissionDialog: Boolean = true,
    // permission to read files from disk
    val filesPermissionGranted: Boolean? = null,
    val shouldShowFilesPermissionDialog: Boolean = true,
    // sheet with actions
    val showAddFilesBottomSheetDialog: Boolean = false,
    val showFileStorageAccessDeniedDialog: Boolean = false,
    // uploading docs screen
    val takenPhotoUri: Uri? = null,
    val isUploadingDocumentsScreenLoading: Boolean = false,
    val addedFiles: List<FileState> = emptyList(),

    // Bottom sheet dialog for confirming the deleting of page
    val showDeletePageBottomSheetDialog: Boolean = false,
    val showQuitBottomSheetDialog: Boolean = false,

    val uploadedDocumentsTimeString: String = "",
) {

    /**
     * One row of addedFiles. Nothing here rejects duplicate names or a zero size.
     */
    data class FileState(
        val fileName: String,
        // Size of the file in bytes
        val fileSizeInBytes: Long,
        val uri: Uri,
        // if false, then it's considered a photo
        val isDocument: Boolean,
    )
}
