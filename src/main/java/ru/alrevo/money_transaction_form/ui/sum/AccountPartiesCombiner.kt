/*
 * Pairs an Account with its TransactionParties, account first, through RxJava's BiFunction so that
 * two reactive sources can emit one combined value.
 */
package ru.alrevo.money_transaction_form.ui.sum

import io.reactivex.functions.BiFunction
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties

private class AccountPartiesCombiner : BiFunction<Account, TransactionParties, Pair<Account, TransactionParties>> {
    override fun apply(t1: Account, t2: TransactionParties) = t1 to t2
}
