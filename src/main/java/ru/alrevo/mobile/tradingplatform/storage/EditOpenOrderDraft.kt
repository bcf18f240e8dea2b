/*
 * Holds the values of an open order being edited, keyed by instrument id and order id. Take-profit
 * and stop-loss may be null; all other values are required.
 */
package ru.alrevo.mobile.tradingplatform.storage

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.entity.Order

data class EditOpenOrderDraft(
    val instrumentId: String,
    val orderId: Long,
    val takeProfitValue: Decimal<*>?,
    val stopLossValue: Decimal<*>?,
    val position: Order.Position,
    val lotValue: Decimal<*>,
    val accountCurrency: Currency,
    val price: Decimal<*>
)
