/*
 * Converts stored orders to domain models first, then keeps only those that are instances of the
 * given class. The class is therefore checked against domain types, not storage types.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.Order as DomainOrder
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toDomainModel
import ru.alrevo.mobile.tradingplatform.storage.entity.Order

private class OrdersOfTypeFilter(private val type: Class<*>) : (List<Order>) -> List<DomainOrder> {
    override fun invoke(orders: List<Order>): List<DomainOrder> {
        return orders.map { it.toDomainModel() }.filter { type.isInstance(it) }
    }
}
