/*
 * Contract for passing a chosen currency between screens: one side reports a selection, and others
 * observe the stream of selections.
 */
package ru.alrevo.money_transaction_form.ui.method.currency.mediator

import io.reactivex.Observable
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias

interface CurrencyMediator {
    fun selectedCurrency(): Observable<CurrencyCodeAndAlias>
    fun notifyCurrencySelected(value: CurrencyCodeAndAlias)
}
