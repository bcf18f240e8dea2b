/*
 * Immutable snapshot of the payment details screen, replaced through copy on every change.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_details

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentListResponse

/**
 * A null documents list means no list has been set yet. An empty list means the server returned no
 * documents.
 */
data class PaymentDetailsUiState(
    val isLoading: Boolean = false,
    val isFailedToRetrieveData: Boolean = false,
    val typeAlias: String = "",
    val typeName: String = "",
    val description: String = "",
    val documents: List<DocumentListResponse.DocumentResponse>? = null,
)
