/*
 * Declares the storage contract for orders, queried by account, instrument, open state or a
 * closed-date range. Reads come as Observable streams or synchronous values, and there are bulk
 * and single writes plus deletions.
 */
package ru.alrevo.mobile.tradingplatform.storage.order

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.storage.entity.Order

interface OrderPersistence {

    fun orderList(accountId: String): Observable<List<Order>>

    fun orderList(accountId: String, instrumentId: String): Observable<List<Order>>

    fun openOrderListByInstrumentId(accountId: String, instrumentId: String): Observable<List<Order>>

    fun closedOrderList(accountId: String, dateFrom: Long, dateTo: Long): Observable<List<Order>>

    fun insertOrReplaceOrderList(orders: List<Order>)

    fun replaceOrder(order: Order)

    /**
     * Takes the same arguments as closedOrderList but returns the count directly instead of as a
     * stream.
     */
    fun closedOrderCount(accountId: String, dateFrom: Long, dateTo: Long): Int

    fun orderById(orderId: Long): Observable<Optional<Order>>

    /**
     * Synchronous counterpart of orderById that returns null instead of an empty Optional.
     */
    fun orderByIdSync(orderId: Long): Order?

    fun deleteOrders()

    fun deleteClosedOrders()

    fun deleteOrderById(orderId: Long)

}
