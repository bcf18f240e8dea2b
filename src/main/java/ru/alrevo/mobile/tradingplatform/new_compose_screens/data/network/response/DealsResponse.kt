/*
 * Models one page of the deal history reply: optional page info and deal list, plus the error,
 * success and text fields that the adapter sets on the BaseResponse part. Inside this class the
 * nested DealType and Entry enums take precedence over the same-named network-package enums, so
 * Deal uses these wider sets.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.BaseResponse

@JsonClass(generateAdapter = true)
data class DealsResponse(
    @Json(name = "page")
    val page: Page?,
    @Json(name = "deals")
    val deals: List<Deal>?
) : BaseResponse() {

    @JsonClass(generateAdapter = true)
    data class Page(
        @Json(name = "size")
        val size: Int,
        @Json(name = "number")
        val number: Int
    )

    /**
     * Every field is non-null, so Moshi's generated adapter fails the whole reply if any deal
     * lacks a field or holds null in it.
     */
    @JsonClass(generateAdapter = true)
    data class Deal(
        @Json(name = "type")
        val type: DealType,
        @Json(name = "symbol")
        val symbol: String,
        @Json(name = "price")
        val price: Float,
        @Json(name = "digits")
        val digits: Int,
        @Json(name = "volume")
        val volume: Long,
        @Json(name = "entry")
        val entry: Entry,
        @Json(name = "time")
        val time: Long,
        @Json(name = "profit")
        val profit: Float,
        @Json(name = "dealId")
        val dealId: Long,
        @Json(name = "commission")
        val commission: Float,
        @Json(name = "storage")
        val storage: Float,
        @Json(name = "positionId")
        val positionId: Long,
        @Json(name = "comment")
        val comment: String,
    )

    /**
     * Moshi matches enum constants by name, so a type string missing from this list makes parsing
     * the reply fail; the request filter enum has only BUY, SELL, BALANCE and OTHER.
     */
    enum class DealType {
        BUY,
        SELL,
        BALANCE,
        CREDIT,
        CHARGE,
        CORRECTION,
        BONUS,
        COMMISSION,
        COMMISSION_DAILY,
        COMMISSION_MONTHLY,
        AGENT_DAILY,
        AGENT_MONTHLY,
        INTERESTRATE,
        BUY_CANCELED,
        SELL_CANCELED,
        DIVIDEND,
        DIVIDEND_FRANKED,
        TAX,
        AGENT,
        SO_COMPENSATION,
        SO_COMPENSATION_CREDIT,
    }

    /**
     * Adds INOUT and OUT_BY beyond the IN and OUT accepted as a request filter.
     */
    enum class Entry {
        IN, OUT, INOUT, OUT_BY
    }
}
