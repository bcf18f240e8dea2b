package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import ru.alrevo.mobile.tradingplatform.domain.entity.Order as DomainOrder
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toDomainModel
import ru.alrevo.mobile.tradingplatform.storage.entity.Order

private object OrderByIdMapper : (Optional<Order>) -> Optional<DomainOrder> {
    /**
     * A present stored order becomes its domain form; an absent one stays None instead of failing.
     */
    override fun invoke(orderOptional: Optional<Order>): Optional<DomainOrder> =
        when (orderOptional) {
            is Some -> Some(orderOptional.value.toDomainModel())
            is None -> None
        }
}
