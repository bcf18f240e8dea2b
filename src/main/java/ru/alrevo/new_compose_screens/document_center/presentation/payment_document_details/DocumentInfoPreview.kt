package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import utils.DateFormatUtils

/**
 * A preview using this provider renders once per value. The values cover APPROVED, REJECTED,
 * EXPIRED and two ADDITIONAL_INFO_REQUIRED variants: one with images and notes, one with neither.
 */
class DocumentInfoPreview : PreviewParameterProvider<DocumentInfoUiState> {
    override val values: Sequence<DocumentInfoUiState>

    init {
        val docTypeName = "Credit or debit card"
        val docNumber = "****0456"
        // All entries share id 10, the type name and the card mask, so only status, flags, dates
        // and note change between renders. The first entry leaves out typeExtra, dates and note to
        // show the state built from defaults. The two timestamps differ by 1683875382000 −
        // 1683874732000 = 650000 ms, about 10 min 50 s. dateLong is formatted with date and time,
        // dateForm with date only.
        values = sequenceOf(
            DocumentInfoUiState(
                id = 10,
                type = docTypeName,
                statusType = DocumentsListModel.StatusType.APPROVED,
                isNotesAvailable = true
            ),
            DocumentInfoUiState(
                id = 10,
                type = docTypeName,
                typeExtra = docNumber,
                statusType = DocumentsListModel.StatusType.ADDITIONAL_INFO_REQUIRED,
                dateLong = DateFormatUtils.millisToFormattedDate(1683875382000, DateFormatUtils.DEFAULT_DATE_TIME),
                dateForm = DateFormatUtils.millisToFormattedDate(
                    1683874732000,
                    DateFormatUtils.DEFAULT_DATE
                ),
                isImagesAvailable = true,
                isNotesAvailable = true,
                note = "Your document refused by back office"
            ), DocumentInfoUiState(
                id = 10,
                type = docTypeName,
                typeExtra = docNumber,
                statusType = DocumentsListModel.StatusType.REJECTED,
                dateLong = DateFormatUtils.millisToFormattedDate(1683875382000, DateFormatUtils.DEFAULT_DATE_TIME),
                dateForm = DateFormatUtils.millisToFormattedDate(
                    1683874732000,
                    DateFormatUtils.DEFAULT_DATE
                ),
                isImagesAvailable = true,
                note = "Your document refused by back office"
            ),
            DocumentInfoUiState(
                id = 10,
                type = docTypeName,
                typeExtra = docNumber,
                statusType = DocumentsListModel.StatusType.ADDITIONAL_INFO_REQUIRED,
                dateLong = DateFormatUtils.millisToFormattedDate(1683875382000, DateFormatUtils.DEFAULT_DATE_TIME),
                dateForm = DateFormatUtils.millisToFormattedDate(
                    1683874732000,
                    DateFormatUtils.DEFAULT_DATE
                ),
                note = "Digits are not visible"
            ),
            DocumentInfoUiState(
                id = 10,
                type = docTypeName,
                typeExtra = docNumber,
                statusType = DocumentsListModel.StatusType.EXPIRED,
                dateLong = DateFormatUtils.millisToFormattedDate(1683875382000, DateFormatUtils.DEFAULT_DATE_TIME),
                dateForm = DateFormatUtils.millisToFormattedDate(
                    1683874732000,
                    DateFormatUtils.DEFAULT_DATE
                ),
                note = "Your card is expired"
            )
        )
    }

}
