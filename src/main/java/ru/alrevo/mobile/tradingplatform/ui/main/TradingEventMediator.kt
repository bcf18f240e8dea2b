/*
 * Carries one-way signals between trading screens through RxRelay streams: switch-account
 * requests, account creation, additional instrument ids and leverage changes. Each notify or send
 * method pushes into a relay, and the paired getter exposes it read-only as an Observable. Only
 * the switch-account relay keeps its last value, so a screen subscribing later still gets a
 * pending request. The other relays reach only current subscribers.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import base.Event

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class TradingEventMediator {

    /**
     * Behavior relay so the latest request is both replayed and readable through value.
     */
    internal val switchToMT4AccountEventRelay: BehaviorRelay<Event<String>> = BehaviorRelay.create()
    private val createAccountRelay = PublishRelay.create<Unit>()
    private val additionalInstrumentIdsRelay = PublishRelay.create<Set<String>>()
    private val accountIdToLeverage = PublishRelay.create<AccountIdToLeverage>()

    fun getSwitchToMT4AccountEventRelay(): Observable<Event<String>>  {
        return switchToMT4AccountEventRelay
    }

    /**
     * True only when a request was sent and its Event is not yet marked handled. False when
     * nothing was ever sent.
     */
    fun hasNotHandledSwitchAccountRequest(): Boolean {
        return switchToMT4AccountEventRelay.value?.hasBeenHandled?.get()?.not() ?: false
    }

    fun accountCreated(): Observable<Unit> {
        return createAccountRelay
    }

    fun sendSwitchToMT4AccountRequest(accountId: String) {
        switchToMT4AccountEventRelay.accept(Event(accountId))
    }

    fun notifyAccountCreated() {
        createAccountRelay.accept(Unit)
    }

    fun addInstrumentIdsRequests(): Observable<Set<String>> {
        return additionalInstrumentIdsRelay
    }

    fun notifyAdditionalInstrumentIdsChanged(ids: Set<String>) {
        additionalInstrumentIdsRelay.accept(ids)
    }

    /**
     * Both values are wrapped into one item, so subscribers always get a leverage with the account
     * it belongs to.
     */
    fun notifyLeverageChanged(accountId: String, leverage: Int) {
        accountIdToLeverage.accept(
            AccountIdToLeverage(
                accountId = accountId,
                leverage = leverage
            )
        )
    }

    fun leverageChanges(): Observable<AccountIdToLeverage> {
        return accountIdToLeverage
    }

    data class AccountIdToLeverage(
        val accountId: String,
        val leverage: Int,
    )
}
