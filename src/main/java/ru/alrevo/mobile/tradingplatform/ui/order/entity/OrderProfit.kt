package ru.alrevo.mobile.tradingplatform.ui.order.entity

import org.decimal4j.api.Decimal

/**
 * Класс описывает профит для ордера заданного идентификатора.
 */
data class OrderProfit(
    val orderId: Long,
    val formattedProfit: CharSequence,
    val profit: Decimal<*>
)
