/*
 * Declares how order screens share two click events and one load state for open and pending
 * content; each "on…" method pushes a value into its paired observable.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.mediator

import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState

interface OrderScreensActionMediator {

    fun openOrderClicks(): Observable<Unit>

    fun onOpenOrderClicked()

    fun retryOpenAndPendingLoadClicks(): Observable<Unit>

    fun onRetryOpenAndPendingLoadClicked()

    /** Последний результат загрузки для двух views */
    fun openAndPendingContentLoadState(): Observable<ContentLoadState>

    /**
     * Feeds the state returned by openAndPendingContentLoadState.
     */
    fun onOpenAndPendingContentLoadStateChanged(state: ContentLoadState)

}
