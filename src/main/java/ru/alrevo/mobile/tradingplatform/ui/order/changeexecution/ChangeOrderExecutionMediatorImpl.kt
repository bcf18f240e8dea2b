/*
 * Carries order execution changes and dialog dismissal between parts of the order UI through two
 * PublishRelays; senders call the notify methods and listeners subscribe to the matching streams.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeexecution

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution

class ChangeOrderExecutionMediatorImpl @Inject constructor() : ChangeOrderExecutionMediator {

    /**
     * A PublishRelay keeps no value, so a subscriber that attaches after a notify call misses that
     * event.
     */
    private val valueChangedRelay = PublishRelay.create<OrderExecution>()
    private val dialogDismissRelay = PublishRelay.create<Unit>()

    override fun valueChanged(): Observable<OrderExecution> = valueChangedRelay

    override fun notifyValueChanged(value: OrderExecution) = valueChangedRelay.accept(value)

    override fun dialogDismissed(): Observable<Unit> = dialogDismissRelay

    override fun notifyDialogDismissed() = dialogDismissRelay.accept(Unit)

}
