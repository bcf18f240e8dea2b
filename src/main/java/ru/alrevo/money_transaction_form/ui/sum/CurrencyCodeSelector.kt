/*
 * Picks the currency code for an account and its transaction parties, taking both as a single
 * Pair.
 */
package ru.alrevo.money_transaction_form.ui.sum

import kotlin.Pair
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties

private object CurrencyCodeSelector : (Pair<Account, TransactionParties>) -> String {
    override fun invoke(pair: Pair<Account, TransactionParties>): String {
        val (account, parties) = pair
        // For a TRANSFER, the destination party's currency is used, and a null currency becomes an
        // empty string; every other type uses the account's own currency.
        return if (Transaction.TRANSFER == parties.type) parties.to.currency.orEmpty() else account.currency
    }
}
