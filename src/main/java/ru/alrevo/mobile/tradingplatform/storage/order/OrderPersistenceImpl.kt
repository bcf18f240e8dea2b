/*
 * Keeps orders in an in-memory store where the order id is unique, so inserting an order whose id
 * is already stored replaces the old one. Write methods insert, replace or delete orders by a
 * predicate. Read methods either return a one-off result or an Observable from selectLive that
 * emits the matching orders. An order counts as closed when closedAt is above zero.
 */
package ru.alrevo.mobile.tradingplatform.storage.order

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.storage.MemoryStore
import ru.alrevo.mobile.tradingplatform.storage.entity.Order

class OrderPersistenceImpl
@Inject constructor() : OrderPersistence {

    private val orderListStore = MemoryStore.createWithUniqueConstraint(Order::id)

    override fun replaceOrder(order: Order) {
        orderListStore.insertOrReplace(order)
    }

    override fun insertOrReplaceOrderList(orders: List<Order>) {
        // An empty list fails this check with IllegalArgumentException, so callers must skip the
        // call when they have no orders.
        require(orders.isNotEmpty())
        orderListStore.insertOrReplace(orders)
    }

    override fun deleteOrderById(orderId: Long) {
        orderListStore.delete { it.id == orderId }
    }

    override fun deleteOrders() {
        orderListStore.deleteAll()
    }

    override fun deleteClosedOrders() {
        // Orders with closedAt of zero or below are kept.
        orderListStore.delete { it.closedAt > 0 }
    }

    // Emits an empty Optional while no stored order has this id.
    override fun orderById(orderId: Long): Observable<Optional<Order>> = orderListStore
        .selectLive { it.id == orderId }
        .map { it.firstOrNull().toOptional() }

    // Returns null when no order has this id.
    override fun orderByIdSync(orderId: Long): Order? = orderListStore
        .select { it.id == orderId }
        .run { firstOrNull() }

    override fun orderList(accountId: String): Observable<List<Order>> = orderListStore
        .selectLive { item -> item.accountId == accountId }

    override fun orderList(accountId: String, instrumentId: String): Observable<List<Order>> = orderListStore
        .selectLive { item -> item.accountId == accountId && item.instrumentId == instrumentId }

    // Получение списка закрытых ордеров по счету в диапазоне от-до, по времени добавления
    override fun closedOrderList(accountId: String, dateFrom: Long, dateTo: Long): Observable<List<Order>> {
        // Both range ends are inclusive: with dateFrom 100 and dateTo 200, closedAt 200 is
        // returned and 201 is not. The closedAt > 0 check keeps open orders out even when dateFrom
        // is zero or negative. Results are sorted by insertedAt, not by closedAt.
        return orderListStore.selectLive(
            where = {
                it.accountId == accountId && it.closedAt > 0 && it.closedAt >= dateFrom && it.closedAt <= dateTo
            },
            orderBy = { it.insertedAt }
        )
    }

    // Получение количество закрытых ордеров по счету в диапазоне от-до
    override fun closedOrderCount(accountId: String, dateFrom: Long, dateTo: Long): Int {
        // Uses the same predicate as closedOrderList but counts once instead of observing.
        return orderListStore.count {
            it.accountId == accountId && it.closedAt > 0 && it.closedAt >= dateFrom && it.closedAt <= dateTo
        }
    }

    // Получение списка открытых ордеров
    override fun openOrderListByInstrumentId(accountId: String, instrumentId: String): Observable<List<Order>> {
        // Only orders whose type is exactly "buy" or "sell" are returned here. Orders with closedAt
        // above zero are left out. Results are sorted by openedAt.
        return orderListStore.selectLive(
            where = {
                it.accountId == accountId
                        && it.instrumentId == instrumentId
                        && (it.type == "buy" || it.type == "sell")
                        && it.closedAt <= 0
            },
            orderBy = { it.openedAt }
        )
    }
}
