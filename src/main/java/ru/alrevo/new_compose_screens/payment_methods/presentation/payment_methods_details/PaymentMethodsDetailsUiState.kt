/*
 * Carries the payment method shown on the details screen, which is null by default when none is
 * given.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details

import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod

data class PaymentMethodsDetailsUiState(
    val methodDetails: PaymentMethod? = null,
)
