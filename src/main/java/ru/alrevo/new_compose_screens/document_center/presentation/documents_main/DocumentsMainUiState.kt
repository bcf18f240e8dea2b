/*
 * Describes the documents main screen as one immutable data class, so any change produces a new
 * instance through copy.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.documents_main

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentTypeResponse

/**
 * The defaults describe a first load: isLoading is true, there is no error, and both lists are
 * null rather than empty until values are supplied.
 */
data class DocumentsMainUiState(
    val isLoading: Boolean = true,
    val isPullToRefreshLoading: Boolean = false,
    val isFailedToRetrieveData: Boolean = false,
    val profileVerificationDocuments: List<DocumentTypeResponse>? = null,
    val otherDocuments: List<DocumentTypeResponse>? = null,
)
