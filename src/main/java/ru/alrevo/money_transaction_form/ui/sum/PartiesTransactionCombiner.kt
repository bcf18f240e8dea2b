/*
 * Pairs the TransactionParties with a Transaction value, parties first, through RxJava's
 * BiFunction, so that two reactive sources emit one combined tuple.
 */
package ru.alrevo.money_transaction_form.ui.sum

import io.reactivex.functions.BiFunction
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties

private class PartiesTransactionCombiner : BiFunction<TransactionParties, Transaction, Pair<TransactionParties, Transaction>> {
    override fun apply(t1: TransactionParties, t2: Transaction) = t1 to t2
}
