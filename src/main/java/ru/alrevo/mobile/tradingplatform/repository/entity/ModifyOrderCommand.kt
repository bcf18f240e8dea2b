package ru.alrevo.mobile.tradingplatform.repository.entity

import org.decimal4j.api.Decimal

/**
 * This class represents a command to modify an [Order]'s property.
 */
sealed class ModifyOrderCommand {

	abstract val orderId: Long

	/**
	 * Each subtype carries one property change for the order with orderId; the new value may be
	 * null.
	 */
	data class TakeProfit(override val orderId: Long, val value: Decimal<*>?) : ModifyOrderCommand()
	data class StopLoss(override val orderId: Long, val value: Decimal<*>?) : ModifyOrderCommand()
	data class PendingPrice(override val orderId: Long, val value: Decimal<*>?) : ModifyOrderCommand()
}
