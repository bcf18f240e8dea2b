/*
 * Backs the mediator with a PublishRelay, so subscribers get only ids accepted after they
 * subscribe. Nothing is replayed, and the stream never terminates.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import javax.inject.Inject

class AccountSelectionMediatorImpl @Inject constructor() : AccountSelectionMediator {

    private val accountIdRelay = PublishRelay.create<String>()

    override fun accountId(): Observable<String> = accountIdRelay

    override fun notifyAccountSelected(accountId: String) = accountIdRelay.accept(accountId)
}
