package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

import com.squareup.moshi.JsonClass

/**
 * An instrument of the trading screen's feed, kept in preferences as JSON. Its icon comes from the
 * image URLs when the server gave them, else from the drawable ids.
 */
@JsonClass(generateAdapter = true)
data class FeedInstrument(
    val id: String,
    val name: String = id,
    val currencyImageFromUrl: String? = null,
    val currencyImageToUrl: String? = null,
    val currencyImageFromResId: Int? = null,
    val currencyImageToResId: Int? = null
)
