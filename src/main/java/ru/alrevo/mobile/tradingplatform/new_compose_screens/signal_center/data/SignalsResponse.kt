/*
 * Moshi model of the signal report: a nullable list of named groups, each holding signals with
 * entry, stop loss, take profit, direction, confidence, and publish and expiry times as Long
 * values.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
data class SignalsResponse(
    @Json(name = "report") val reports: List<Report>?
) : BaseResponse() {

    /**
     * Both fields are non-null, so Moshi's generated adapter throws when either key is missing or
     * null; in this model only reports and description may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Report(
        @Json(name = "groupName") val groupName: String,
        @Json(name = "signals") val signals: List<Signal>
    )

    @JsonClass(generateAdapter = true)
    data class Signal(
        @Json(name = "stopLoss") val stopLoss: Double,
        @Json(name = "takeProfit") val takeProfit: Double,
        @Json(name = "direction") val direction: Direction,
        @Json(name = "confidence") val confidence: Int,
        @Json(name = "entry") val entry: Double,
        @Json(name = "symbol") val symbol: String,
        @Json(name = "publishDate") val publishDate: Long,
        @Json(name = "expiryDate") val expiryDate: Long,
        @Json(name = "description") val description: String?,
        @Transient val price: String = "",
        @Transient val priceChangeType: PriceChangeType = PriceChangeType.DEFAULT
    )

    enum class PriceChangeType {
        DEFAULT, INCREASE, DECREASE
    }

    enum class Direction {
        BUY, SELL
    }
}
