/*
 * Bundles a TransactionDestination with a CurrencyCodeAndAlias into a Pair, destination first, so
 * that a two-source RxJava combine emits both as one value.
 */
package ru.alrevo.money_transaction_form.ui.sum

import io.reactivex.functions.BiFunction
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination

private class DestinationAliasCombiner :
    BiFunction<TransactionDestination, CurrencyCodeAndAlias, Pair<TransactionDestination, CurrencyCodeAndAlias>> {
    override fun apply(t1: TransactionDestination, t2: CurrencyCodeAndAlias) = t1 to t2
}
