/*
 * Has the same shape as the open-order draft, but carries a pending order value in place of the
 * account currency. Take-profit and stop-loss stay nullable.
 */
package ru.alrevo.mobile.tradingplatform.storage

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.domain.entity.Order

data class EditPendingOrderDraft(
    val instrumentId: String,
    val orderId: Long,
    val takeProfitValue: Decimal<*>?,
    val stopLossValue: Decimal<*>?,
    val position: Order.Position,
    val lotValue: Decimal<*>,
    val pendingOrderValue: Decimal<*>,
    val price: Decimal<*>
)
