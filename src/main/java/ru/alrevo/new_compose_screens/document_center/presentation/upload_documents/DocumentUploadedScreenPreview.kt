/*
 * Supplies one preview state for the uploaded-document screen: a fixed document type name and the
 * current time in the default date-time pattern, taken when the provider is created.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.util.Date
import utils.DateFormatUtils

class DocumentUploadedScreenPreview : PreviewParameterProvider<UploadDocumentsUiState> {
    override val values: Sequence<UploadDocumentsUiState> =
        sequenceOf(
            UploadDocumentsUiState(
                documentTypeName = "Identity Document",
                uploadedDocumentsTimeString = DateFormatUtils.millisToFormattedDate(
                    Date().time,
                    DateFormatUtils.DEFAULT_DATE_TIME
                )
            ),
        )
}
