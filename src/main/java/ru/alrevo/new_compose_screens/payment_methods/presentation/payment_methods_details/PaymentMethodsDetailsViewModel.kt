/*
 * Looks up one payment method by id in the use case's cached list and publishes it as the screen's
 * state. Callers invoke fetchData, and the screen observes uiState for the result.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCase

@HiltViewModel
class PaymentMethodsDetailsViewModel @Inject constructor(
    private val paymentMethodsUseCase: PaymentMethodsUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; uiState exposes it read-only.
     */
    private val _uiState = MutableStateFlow(PaymentMethodsDetailsUiState())
    val uiState: StateFlow<PaymentMethodsDetailsUiState> = _uiState.asStateFlow()

    /**
     * Repeating a call with an unknown id replaces earlier details with null.
     */
    fun fetchData(paymentMethodId: Long) {
        _uiState.update { state ->
            // Null when the cache is empty or holds no method with this id
            val cachedPaymentMethods = paymentMethodsUseCase.getCachedPaymentMethods()?.find { paymentMethod ->
                paymentMethodId == paymentMethod.id
            }
            // copy changes only methodDetails and leaves every other field of the current state as
            // it was.
            state.copy(methodDetails = cachedPaymentMethods)
        }
    }
}
