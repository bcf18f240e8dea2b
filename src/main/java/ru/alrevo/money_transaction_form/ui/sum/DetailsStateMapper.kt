/*
 * Turns TransactionDetails into a Ready details state and leaves the building of the view props to
 * the SumInputViewModel passed in.
 */
package ru.alrevo.money_transaction_form.ui.sum

import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.ui.sum.entity.TransactionDetailsState

private class DetailsStateMapper(private val viewModel: SumInputViewModel) :
    (TransactionDetails) -> TransactionDetailsState {
    override fun invoke(it: TransactionDetails) =
        TransactionDetailsState.Ready(viewModel.createTransactionSumDetailsViewProps(it))
}
