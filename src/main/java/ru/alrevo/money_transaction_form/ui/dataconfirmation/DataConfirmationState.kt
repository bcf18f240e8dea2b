/*
 * Lists four data-confirmation screen states as singleton objects, so none carries accompanying
 * data or message.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation

/**
 * Состояния для экрана подтверждения данных
 */
sealed class DataConfirmationState {
    object Loading : DataConfirmationState()
    object NoConnectionError : DataConfirmationState()
    object Error : DataConfirmationState()
    object Content : DataConfirmationState()
}
