/*
 * Maps storage orders to domain closed orders one element at a time, keeping their order and
 * count. An empty list gives an empty list.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toDomainModel
import ru.alrevo.mobile.tradingplatform.domain.entity.Order as DomainOrder
import ru.alrevo.mobile.tradingplatform.storage.entity.Order as StorageOrder

private object ClosedOrdersMapper : (List<StorageOrder>) -> List<DomainOrder.Closed> {
    override fun invoke(orders: List<StorageOrder>) = orders.map { it.toDomainModel() as DomainOrder.Closed }
}
