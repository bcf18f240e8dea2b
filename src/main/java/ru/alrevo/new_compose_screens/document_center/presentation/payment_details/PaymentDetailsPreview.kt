/*
 * Supplies a single sample PaymentDetailsUiState for Compose previews. It is not loading and
 * carries four documents that differ in status and in their optional values. The samples are built
 * once, when the provider's values property is initialised, so the Date().time readings are taken
 * at that moment.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import java.util.Date

import kotlin.collections.listOf
import kotlin.sequences.Sequence

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse

class PaymentDetailsPreview : PreviewParameterProvider<PaymentDetailsUiState> {
    /**
     * sequenceOf yields exactly one state, so a preview using this provider renders once.
     * typeAlias and isFailedToRetrieveData keep their defaults.
     */
    override val values: Sequence<PaymentDetailsUiState> = sequenceOf(
        PaymentDetailsUiState(
            isLoading = false,
            typeName = "Bank Statement",
            description = "Upload a scanned copy of a document verifying that you are the holder of a prepaid credit or debit card. You will only need to provide this type of document if the card you use does not contain your name on the front.",
            documents = listOf(
                DocumentListResponse.DocumentResponse(
                    1L,
                    "\u2022\u2022\u2022\u2022 1234",
                    DocumentTypeListResponse.DocumentStatus.APPROVED,
                    Date().time / 1000,
                    (Date().time + 1000000000) / 1000,
                    DocumentListResponse.TypeResponse(
                        "identity_document",
                        "Identity Document"
                    ),
                    true,
                    "Comment"
                ),
                DocumentListResponse.DocumentResponse(
                    1L,
                    "\u2022\u2022\u2022\u2022 1234",
                    DocumentTypeListResponse.DocumentStatus.APPROVED,
                    Date().time / 1000,
                    null,
                    DocumentListResponse.TypeResponse(
                        "identity_document",
                        "Identity Document"
                    ),
                    true,
                    "Comment"
                ),
                DocumentListResponse.DocumentResponse(
                    1L,
                    "",
                    DocumentTypeListResponse.DocumentStatus.PROCESSING,
                    Date().time / 1000,
                    (Date().time + 10000000) / 1000,
                    DocumentListResponse.TypeResponse(
                        "identity_document",
                        "Identity Document"
                    ),
                    true,
                    "Comment"
                ),
                DocumentListResponse.DocumentResponse(
                    1L,
                    "",
                    DocumentTypeListResponse.DocumentStatus.ADDITIONAL_INFO_REQUIRED,
                    Date().time / 1000,
                    (Date().time + 10000000) / 1000,
                    DocumentListResponse.TypeResponse(
                        "identity_document",
                        "Identity Document"
                    ),
                    true,
                    "Comment"
                )
            )
        ),
    )
}
