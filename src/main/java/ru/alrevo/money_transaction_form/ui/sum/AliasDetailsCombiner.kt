/*
 * Joins a CurrencyCodeAndAlias and a TransactionDetails into one Pair through RxJava's BiFunction,
 * with the alias first and the details second, so that two sources can emit a single tuple.
 */
package ru.alrevo.money_transaction_form.ui.sum

import io.reactivex.functions.BiFunction
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails

private class AliasDetailsCombiner :
    BiFunction<CurrencyCodeAndAlias, TransactionDetails, Pair<CurrencyCodeAndAlias, TransactionDetails>> {
    override fun apply(
        t1: CurrencyCodeAndAlias,
        t2: TransactionDetails
    ): Pair<CurrencyCodeAndAlias, TransactionDetails> {
        return t1 to t2
    }
}
