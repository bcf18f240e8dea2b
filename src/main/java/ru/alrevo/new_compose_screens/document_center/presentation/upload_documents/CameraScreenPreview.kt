package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

import android.net.Uri
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * One preview for each cameraPermissionGranted value (null, false, true), plus a granted state with an empty
 * taken photo Uri.
 */
class CameraScreenPreview : PreviewParameterProvider<UploadDocumentsUiState> {
    override val values: Sequence<UploadDocumentsUiState> =
        sequenceOf(
            UploadDocumentsUiState(cameraPermissionGranted = null),
            UploadDocumentsUiState(cameraPermissionGranted = false),
            UploadDocumentsUiState(cameraPermissionGranted = true),
            UploadDocumentsUiState(cameraPermissionGranted = true, takenPhotoUri = Uri.EMPTY),
        )
}
