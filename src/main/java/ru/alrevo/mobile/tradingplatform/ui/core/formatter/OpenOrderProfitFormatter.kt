/*
 * Declares streams of OrderProfit values, one for the whole list and one for a single order by its
 * id.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter

import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit

interface OpenOrderProfitFormatter {

    fun updates(): Observable<List<OrderProfit>>

    fun updates(orderId: Long): Observable<OrderProfit>

}
