/*
 * Contract for broadcasting a selected account id to subscribers.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator

import io.reactivex.Observable

interface AccountSelectionMediator {

    fun accountId(): Observable<String>

    fun notifyAccountSelected(accountId: String)
}
