/*
 * Backs the currency contract with a single relay, so each notifyCurrencySelected call is pushed
 * to everyone subscribed to selectedCurrency at that moment.
 */
package ru.alrevo.money_transaction_form.ui.method.currency.mediator

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias

class CurrencyMediatorImpl : CurrencyMediator {

    /**
     * A PublishRelay replays nothing and never terminates, so subscribers only receive selections
     * made after they subscribe.
     */
    private val selectedCurrencyRelay: PublishRelay<CurrencyCodeAndAlias> = PublishRelay.create()

    override fun selectedCurrency(): Observable<CurrencyCodeAndAlias> = selectedCurrencyRelay

    override fun notifyCurrencySelected(value: CurrencyCodeAndAlias) {
        selectedCurrencyRelay.accept(value)
    }
}
