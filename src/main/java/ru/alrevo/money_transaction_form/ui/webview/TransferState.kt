/*
 * Sealed set of three states for a transfer: loading, success or error.
 */
package ru.alrevo.money_transaction_form.ui.webview

sealed class TransferState {

    object Loading : TransferState()
    object Success : TransferState()
    object Error : TransferState()
}
