/*
 * Supplies sample DocumentDetailsUiState values to Compose previews through
 * PreviewParameterProvider, so a preview using this provider renders once per value. The two
 * samples differ only in status, EXPIRED and REJECTED. Loading and failure flags keep their false
 * defaults, so every preview shows a loaded document with its comment and replaceable flag set.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.document_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import java.util.Date

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse

/**
 * values is a property initializer and sequenceOf receives already-built states, so each provider
 * instance fixes its dates when it is constructed, not when a preview reads them.
 */
class DocumentDetailsPreview : PreviewParameterProvider<DocumentDetailsUiState> {

    /**
     * Dates are epoch seconds: Date().time is milliseconds, hence /1000. dateExpire adds
     * 1,000,000,000 ms, about 11.6 days after dateUpload.
     */
    override val values: Sequence<DocumentDetailsUiState> = sequenceOf(
        DocumentDetailsUiState(
            document = DocumentListResponse.DocumentResponse(
                id = 1,
                documentNumber = "ABC123",
                status = DocumentTypeListResponse.DocumentStatus.EXPIRED,
                dateUpload = Date().time / 1000,
                dateExpire = (Date().time + 1000000000) / 1000,
                type = DocumentListResponse.TypeResponse(
                    typeAlias = "identity_document",
                    typeName = "Identity Document"
                ),
                isReplaceable = true,
                comment = "Comment"
            )
        ),
        DocumentDetailsUiState(
            document = DocumentListResponse.DocumentResponse(
                id = 1,
                documentNumber = "ABC123",
                status = DocumentTypeListResponse.DocumentStatus.REJECTED,
                dateUpload = Date().time / 1000,
                dateExpire = (Date().time + 1000000000) / 1000,
                type = DocumentListResponse.TypeResponse(
                    typeAlias = "identity_document",
                    typeName = "Identity Document"
                ),
                isReplaceable = true,
                comment = "Comment"
            )
        )
    )

}
