/*
 * Immutable record of one order for an instrument and account, with its open, close and expiry
 * times.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

/**
 * Only comment is nullable; prices, volume and stop levels are Long, while rates, commission,
 * storage, taxes and profit are Float.
 */
data class Order(
        val id: Long,
        val instrumentId: String,
        val priceScale: Int,
        val type: String,

        val openedAt: Long,
        val closedAt: Long,
        val expiresAt: Long,

        val openedPrice: Long,
        val closedPrice: Long,
        val volume: Long,
        val stopLoss: Long,
        val takeProfit: Long,
        val comment: String?,
        val conversionRateClose: Float,

        val conversionRateOpen: Float,
        val commission: Float,
        val storage: Float,
        val taxes: Float,
        val profit: Float,

        val insertedAt: Long,

        val accountId: String,
        val accountCurrencyCode: String,
)
