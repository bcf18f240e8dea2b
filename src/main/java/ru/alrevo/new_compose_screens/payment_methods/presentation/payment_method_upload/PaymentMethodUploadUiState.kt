/*
 * Immutable state for the upload screen; only the payment method type is required, and every other
 * field is null until set.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload

import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType

data class PaymentMethodUploadUiState(
    val paymentMethodType: PaymentMethodType,
    val name: String? = null,
    val externalMethodId: Int? = null,
    val documentDescription: String? = null,
    val image: String? = null
)
