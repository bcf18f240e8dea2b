/*
 * Keeps the upload screen's state in a StateFlow and signals a finished upload through a replaying
 * SharedFlow; the screen reads only the two read-only views.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import base.Event

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType

class PaymentMethodUploadViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Starts as a bank card with no other details until updatePaymentMethodUploadType is called.
     */
    private val _uiState =
        MutableStateFlow(PaymentMethodUploadUiState(paymentMethodType = PaymentMethodType.BankCard))
    val uiState: StateFlow<PaymentMethodUploadUiState> = _uiState.asStateFlow()

    /**
     * replay = 1 keeps the latest success event, so a collector that subscribes after the emit
     * still receives it.
     */
    private val _paymentMethodUploadSuccessEvent: MutableSharedFlow<Event<Unit>> =
        MutableSharedFlow(replay = 1)
    val paymentMethodUploadSuccessEvent: SharedFlow<Event<Unit>> =
        _paymentMethodUploadSuccessEvent.asSharedFlow()

    fun updatePaymentMethodUploadType(
        paymentMethodType: PaymentMethodType,
        name: String? = null,
        externalMethodId: Int? = null,
        documentDescription: String? = null,
        image: String? = null,
    ) {
        // Every optional argument overwrites its field, so omitting one resets that field to null
        // instead of keeping the old value.
        _uiState.update {
            it.copy(
                paymentMethodType = paymentMethodType,
                name = name,
                externalMethodId = externalMethodId,
                documentDescription = documentDescription,
                image = image
            )
        }
    }

    fun onPaymentMethodUploadSuccess() {
        // emit suspends, so it runs in viewModelScope, which cancels it if the view model is
        // cleared.
        viewModelScope.launch {
            _paymentMethodUploadSuccessEvent.emit(Event(Unit))
        }


    }

}
