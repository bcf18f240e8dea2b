/*
 * Declares the channel that carries the chosen order execution and dialog dismissals from the
 * execution dialog to subscribers.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeexecution

import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution

interface ChangeOrderExecutionMediator {
    fun valueChanged(): Observable<OrderExecution>
    fun notifyValueChanged(value: OrderExecution)
    fun dialogDismissed(): Observable<Unit>
    fun notifyDialogDismissed()
}
