/*
 * Immutable state for one document's details view: each field defaults to empty, null or false, so
 * a blank instance exists before data loads or when retrieval fails.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

data class DocumentInfoUiState(
    val documentId: Int? = null,
    val documentType: String = "",
    val documentTypeAlias: String = "",
    val documentNumber: String = "",
    val status: DocumentsListModel.StatusType? = null,
    val dateUploadFormatted: String = "",
    val dateExpireFormatted: String = "",
    val showReplaceButton: Boolean = false,
    val showGetSupportButton: Boolean = false,
    val comment: String = "",
    val isFailedToRetrieveData: Boolean = false
)
