/*
 * Supplies sample DocumentsMainUiState values to Compose previews through
 * PreviewParameterProvider, so a preview bound to this provider renders once for each value in the
 * sequence. There are two states, one fully loaded and one failed, which together cover the
 * populated list layout and the error path.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.documents_main

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentResponse
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentStatus
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentTypeResponse

class DocumentsMainPreview : PreviewParameterProvider<DocumentsMainUiState> {

    /**
     * The first state turns both loading flags off and fills both lists. The four other document
     * types have no attached document. Of the two verification types, only Identity Document
     * carries a DocumentResponse, and its status is EXPIRED. Proof of Residence has false as its
     * fifth argument. The second state sets only the failure flag, so isLoading keeps its default
     * of true and both lists stay null. This shows how the screen renders a failure while the
     * loading default is still set.
     */
    override val values: Sequence<DocumentsMainUiState> = sequenceOf(
        DocumentsMainUiState(
            isLoading = false,
            isPullToRefreshLoading = false,
            isFailedToRetrieveData = false,
            otherDocuments = listOf(
                DocumentTypeResponse(
                    1L,
                    "Client registration form",
                    "typeAlias",
                    "description",
                    true,
                    null,
                    null
                ),
                DocumentTypeResponse(
                    1L,
                    "Bank statement",
                    "typeAlias",
                    "description",
                    true,
                    null,
                    null
                ),
                DocumentTypeResponse(
                    1L,
                    "Confirmation of electronic fund transfer",
                    "typeAlias",
                    "description",
                    true,
                    null,
                    null
                ),
                DocumentTypeResponse(
                    1L,
                    "Other",
                    "typeAlias",
                    "description",
                    true,
                    null,
                    null
                )
            ),
            profileVerificationDocuments = listOf(
                DocumentTypeResponse(
                    1L,
                    "Identity Document",
                    "identity_document",
                    "Passport, national ID card of Driving License",
                    true,
                    null,
                    DocumentResponse(
                        1L,
                        "123123",
                        DocumentStatus.EXPIRED,
                        12312314L,
                        null,
                        true,
                        null
                    )
                ),
                DocumentTypeResponse(
                    1L,
                    "Proof of Residence",
                    "proof_of_residence",
                    "Verify Identity Document first",
                    false,
                    null,
                    null
                )
            )
        ),
        DocumentsMainUiState(
            isFailedToRetrieveData = true
        )
    )
}
