/*
 * Loads payment methods through PaymentMethodsUseCase, splits them into e-wallets and bank cards,
 * and publishes everything as one PaymentMethodsUiState flow. The first load starts in init and
 * can be rerun through fetchData, while pull-to-refresh reloads without clearing what is already
 * shown. One-off error and RegFull navigation signals go out on separate shared flows.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extensions.isAlrevoBuild
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCase
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType

class PaymentMethodsMainViewModel @Inject constructor(
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PaymentMethodsUiState())
    val uiState: StateFlow<PaymentMethodsUiState> = _uiState.asStateFlow()

    /**
     * These shared flows keep no replay and no buffer: emit waits until the current collectors
     * take the value, and a value emitted while nothing collects is dropped, so the screen must
     * already be collecting.
     */
    private val _errorSnackBarEvent = MutableSharedFlow<Unit>()
    val errorSnackBarEvent: SharedFlow<Unit> = _errorSnackBarEvent.asSharedFlow()

    private val _navigateToRegFull = MutableSharedFlow<Unit>()
    val navigateToRegFull: SharedFlow<Unit> = _navigateToRegFull.asSharedFlow()

    /**
     * Handles failures from fetchData only; it replaces the whole state, so earlier lists are
     * cleared and isLoading ends false.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _uiState.update { PaymentMethodsUiState(isFailedToRetrieveData = true) }
    }

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch(exceptionHandler) {
            // Replaces rather than copies the state, so the old lists and flags are cleared while
            // loading.
            _uiState.update { PaymentMethodsUiState(isLoading = true) }
            // The RegFull check does not stop the load; the list is still fetched after the
            // navigation event is emitted.
            if (isAlrevoBuild()) checkClientIsRegfull()

            val paymentMethods = paymentMethodsUseCase.getPaymentMethods()

            val groupedPaymentMethods = groupPaymentMethods(paymentMethods)

            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    isMethodsListVisible = paymentMethods.isNotEmpty(),
                    bankCards = groupedPaymentMethods.second,
                    eWallets = groupedPaymentMethods.first,
                )
            }
        }
    }

    private suspend fun checkClientIsRegfull() {
        if (!paymentMethodsUseCase.checkIsRegfull()) _navigateToRegFull.emit(Unit)
    }

    fun runPulToRefresh() {
        viewModelScope.launch {
            //show indicator
            _uiState.update { it.copy(isPullToRefreshLoading = true) }

            //get data
            val paymentMethods = runCatching { paymentMethodsUseCase.getPaymentMethods()
            }.getOrNull()

            // runCatching turns any failure into null, so nothing reaches the scope here; on
            // failure the lists already on screen stay unchanged.
            if (paymentMethods != null) {

                //group data
                val groupedPaymentMethods = groupPaymentMethods(paymentMethods)

                //update ui state
                _uiState.update {
                    // A successful refresh also closes the alternative add-methods screen.
                    it.copy(
                        isPullToRefreshLoading = false,
                        isAlternativeAddMethodsScreenShowed = false,
                        isMethodsListVisible = paymentMethods.isNotEmpty(),
                        bankCards = groupedPaymentMethods.second,
                        eWallets = groupedPaymentMethods.first,
                    )
                }

            } else {
                //in case of problem, fallback to old ui state and show alert
                _uiState.update { it.copy(isPullToRefreshLoading = false) }
                _errorSnackBarEvent.emit(Unit)
            }
        }
    }

    /**
     * returns pair of eWallets and bankCards
     */
    private fun groupPaymentMethods(
        paymentMethods: List<PaymentMethod>,
    ): Pair<List<PaymentMethod>, List<PaymentMethod>> {
        val groupedPaymentMethods = paymentMethods.groupBy { it.type }

        // A type absent from the input gives an empty list; a method of any other type lands in
        // neither list, yet still makes isMethodsListVisible true.
        return groupedPaymentMethods[PaymentMethodType.EWallet].orEmpty() to
                groupedPaymentMethods[PaymentMethodType.BankCard].orEmpty()
    }

    fun setAddMethodVisibility(
        isVisible: Boolean
    ) {
        // The two flags are always set opposite: true shows the add-methods screen and hides the
        // list, false does the reverse.
        _uiState.update {
            it.copy(
                isAlternativeAddMethodsScreenShowed = isVisible,
                isMethodsListVisible = isVisible.not()
            )
        }
    }

    fun hideAddMethodsIfOpened() {
        // Skips the update when the screen is already closed, so a list hidden after an empty load
        // is not forced visible.
        if (_uiState.value.isAlternativeAddMethodsScreenShowed) setAddMethodVisibility(false)
    }

}
