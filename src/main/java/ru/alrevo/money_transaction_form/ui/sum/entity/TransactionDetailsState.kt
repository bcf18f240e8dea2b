/*
 * Holds transaction details as loading, ready with view props, or failed.
 */
package ru.alrevo.money_transaction_form.ui.sum.entity

import ru.alrevo.money_transaction_form.ui.error.UiError
import ru.alrevo.money_transaction_form.ui.sum.view.TransactionSumDetailsView

sealed class TransactionDetailsState {

    object Loading : TransactionDetailsState()

    data class Ready(
        val content: TransactionSumDetailsView.Props
    ) : TransactionDetailsState()

    /**
     * The error defaults to null, so an Error may carry no cause.
     */
    data class Error(val error: UiError? = null) : TransactionDetailsState()
}
