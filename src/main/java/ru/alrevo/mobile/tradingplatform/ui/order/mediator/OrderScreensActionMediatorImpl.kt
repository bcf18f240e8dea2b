/*
 * Implements the mediator with Rx relays: click methods emit through publish relays, and the load
 * state sits in a behavior relay that replays its latest value to new subscribers.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.mediator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState

class OrderScreensActionMediatorImpl @Inject constructor() : OrderScreensActionMediator {

    /**
     * A publish relay keeps nothing, so a click made before anyone subscribes is lost.
     */
    private val onOpenOrderClickedRelay = PublishRelay.create<Unit>()

    override fun openOrderClicks(): Observable<Unit> = onOpenOrderClickedRelay

    override fun onOpenOrderClicked() {
        onOpenOrderClickedRelay.accept(Unit)
    }


    private val onRetryLoadClickedRelay = PublishRelay.create<Unit>()

    override fun onRetryOpenAndPendingLoadClicked() {
        onRetryLoadClickedRelay.accept(Unit)
    }

    override fun retryOpenAndPendingLoadClicks(): Observable<Unit> = onRetryLoadClickedRelay


    /**
     * Starts at None, so a subscriber receives a state at once even before any load reports.
     */
    private val openAndPendingLoadingStateRelay = BehaviorRelay.createDefault<ContentLoadState>(ContentLoadState.None)

    override fun openAndPendingContentLoadState(): Observable<ContentLoadState> {
        // Pushing an equal state twice in a row emits it once, as judged by ContentLoadState's
        // equals.
        return openAndPendingLoadingStateRelay.distinctUntilChanged()
    }

    override fun onOpenAndPendingContentLoadStateChanged(state: ContentLoadState) {
        openAndPendingLoadingStateRelay.accept(state)
    }

}
