/*
 * Pairs the TransactionParties with a Decimal amount of any scale, parties first, as an RxJava
 * BiFunction for combining two sources.
 */
package ru.alrevo.money_transaction_form.ui.sum

import io.reactivex.functions.BiFunction
import org.decimal4j.api.Decimal
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties

private class PartiesAmountCombiner : BiFunction<TransactionParties, Decimal<*>, Pair<TransactionParties, Decimal<*>>> {
    override fun apply(t1: TransactionParties, t2: Decimal<*>) = t1 to t2
}
