/*
 * Converts each stored order to its domain model, keeping order and size. An empty list gives an
 * empty list.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.Order as DomainOrder
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toDomainModel
import ru.alrevo.mobile.tradingplatform.storage.entity.Order

private object OrdersMapper : (List<Order>) -> List<DomainOrder> {
    override fun invoke(list: List<Order>) = list.map { it.toDomainModel() }
}
