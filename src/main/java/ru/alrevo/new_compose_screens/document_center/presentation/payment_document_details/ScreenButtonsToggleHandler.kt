/*
 * Upload-result callback that reloads the document only on success; failure or a null view model
 * does nothing.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

class ScreenButtonsToggleHandler(
    private val viewModel: PaymentDocumentDetailsViewModel?,
    private val uiState: DocumentInfoUiState
) : (Boolean) -> Unit {
    override operator fun invoke(uploadSuccess: Boolean) {
        if (uploadSuccess) {
            // A missing documentId falls back to 0L.
            viewModel?.onInit(uiState.documentTypeAlias, uiState.documentId?.toLong() ?: 0L)
        }
    }
}
