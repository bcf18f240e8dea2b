/*
 * Record of an executed regular order with its closing price, time and profit.
 */
package ru.alrevo.mobile.tradingplatform.repository.entity.order

import org.decimal4j.api.Decimal

data class ExecutedRegularOrder(
	val orderId: Long,
	val instrumentId: String,
	val closedTimestamp: Long,
	val profit: Float,
	val closePrice: Decimal<*>,
)
