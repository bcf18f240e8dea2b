/*
 * Holds the state of the document details screen: a loading flag, a failure flag, and the loaded
 * document, which is null until a match is found.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.document_details

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentListResponse

data class DocumentDetailsUiState(
    val isLoading: Boolean = false,
    val isFailedToRetrieveData: Boolean = false,
    val document: DocumentListResponse.DocumentResponse? = null
)
