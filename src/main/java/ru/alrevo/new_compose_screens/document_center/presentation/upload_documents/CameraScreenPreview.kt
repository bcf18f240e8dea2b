package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

import android.net.Uri
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * One preview for each isFinished value (null, false, true), plus a finished state with an empty
 * image Uri.
 */
class CameraScreenPreview : PreviewParameterProvider<UploadDocumentsUiState> {
    override val values: Sequence<UploadDocumentsUiState> =
        sequenceOf(
            UploadDocumentsUiState(isFinished = null),
            UploadDocumentsUiState(isFinished = false),
            UploadDocumentsUiState(isFinished = true),
            UploadDocumentsUiState(isFinished = true, image = Uri.EMPTY),
        )
}
