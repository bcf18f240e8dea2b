/*
 * Immutable screen state exposed through the view model's uiState; every field defaults to false
 * or an empty list, the base that loading and error states are built from.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod

data class PaymentMethodsUiState(
    val isLoading: Boolean = false,
    val isFailedToRetrieveData: Boolean = false,
    val isPullToRefreshLoading: Boolean = false,
    val isAlternativeAddMethodsScreenShowed: Boolean = false,
    val isMethodsListVisible: Boolean = false,
    val bankCards: List<PaymentMethod> = emptyList(),
    val eWallets: List<PaymentMethod> = emptyList(),
)
