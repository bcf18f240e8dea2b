package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import utils.DateFormatUtils

/**
 * A preview using this provider renders once per value. The values cover APPROVED, REJECTED,
 * EXPIRED and two ADDITIONAL_INFO_REQUIRED variants: one with both buttons, one with neither.
 */
class DocumentInfoPreview : PreviewParameterProvider<DocumentInfoUiState> {
    override val values: Sequence<DocumentInfoUiState>

    init {
        val docTypeName = "Credit or debit card"
        val docNumber = "****0456"
        // All entries share id 10, the type name and the card mask, so only status, flags, dates
        // and comment change between renders. The first entry leaves out the number, dates and
        // comment to show the state built from defaults. The two timestamps differ by
        // 1683875382000 − 1683874732000 = 650000 ms, about 10 min 50 s. The upload date is
        // formatted with date and time, the expiry date with date only.
        values = sequenceOf(
            DocumentInfoUiState(
                documentId = 10,
                documentType = docTypeName,
                status = DocumentsListModel.StatusType.APPROVED,
                showGetSupportButton = true
            ),
            DocumentInfoUiState(
                documentId = 10,
                documentType = docTypeName,
                documentNumber = docNumber,
                status = DocumentsListModel.StatusType.ADDITIONAL_INFO_REQUIRED,
                dateUploadFormatted = DateFormatUtils.millisToFormattedDate(1683875382000, DateFormatUtils.DEFAULT_DATE_TIME),
                dateExpireFormatted = DateFormatUtils.millisToFormattedDate(
                    1683874732000,
                    DateFormatUtils.DEFAULT_DATE
                ),
                showReplaceButton = true,
                showGetSupportButton = true,
                comment = "Your document refused by back office"
            ), DocumentInfoUiState(
                documentId = 10,
                documentType = docTypeName,
                documentNumber = docNumber,
                status = DocumentsListModel.StatusType.REJECTED,
                dateUploadFormatted = DateFormatUtils.millisToFormattedDate(1683875382000, DateFormatUtils.DEFAULT_DATE_TIME),
                dateExpireFormatted = DateFormatUtils.millisToFormattedDate(
                    1683874732000,
                    DateFormatUtils.DEFAULT_DATE
                ),
                showReplaceButton = true,
                comment = "Your document refused by back office"
            ),
            DocumentInfoUiState(
                documentId = 10,
                documentType = docTypeName,
                documentNumber = docNumber,
                status = DocumentsListModel.StatusType.ADDITIONAL_INFO_REQUIRED,
                dateUploadFormatted = DateFormatUtils.millisToFormattedDate(1683875382000, DateFormatUtils.DEFAULT_DATE_TIME),
                dateExpireFormatted = DateFormatUtils.millisToFormattedDate(
                    1683874732000,
                    DateFormatUtils.DEFAULT_DATE
                ),
                comment = "Digits are not visible"
            ),
            DocumentInfoUiState(
                documentId = 10,
                documentType = docTypeName,
                documentNumber = docNumber,
                status = DocumentsListModel.StatusType.EXPIRED,
                dateUploadFormatted = DateFormatUtils.millisToFormattedDate(1683875382000, DateFormatUtils.DEFAULT_DATE_TIME),
                dateExpireFormatted = DateFormatUtils.millisToFormattedDate(
                    1683874732000,
                    DateFormatUtils.DEFAULT_DATE
                ),
                comment = "Your card is expired"
            )
        )
    }

}
