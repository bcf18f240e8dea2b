package ru.alrevo.mobile.tradingplatform.storage.entity

/**
 * Tick precision and subscription state of an instrument
 */
data class TickState(
    val instrumentId: String,
    val scale: Int,
    val subscribed: Boolean,
)
