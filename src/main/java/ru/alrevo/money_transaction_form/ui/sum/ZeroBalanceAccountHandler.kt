/*
 * Handles a chosen account: the account either becomes the transactional account in the
 * repository, or the destinations relay is set to wait for filling.
 */
package ru.alrevo.money_transaction_form.ui.sum

import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination

internal class ZeroBalanceAccountHandler(
    private val transactionType: Transaction,
    private val viewModel: SumInputViewModel
) : (Account) -> Unit {
    override fun invoke(account: Account) {
        // Only a zero balance on a TRANSFER or WITHDRAWAL is held back; every other type, or a
        // nonzero balance, goes to setTransactional.
        if (account.balance.isZero() && (transactionType == Transaction.TRANSFER || transactionType == Transaction.WITHDRAWAL)) {
            viewModel.transactionDestinationsStateRelay.accept(TransactionDestination.State.WaitingForFilling)
        } else {
            viewModel.accountsRepository.setTransactional(account)
        }
    }
}
