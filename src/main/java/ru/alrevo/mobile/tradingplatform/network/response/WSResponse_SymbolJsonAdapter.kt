/*
 * Converts a trading symbol between a JSON object and WSResponse.Symbol using Moshi. When reading,
 * each key is matched by its position in a fixed name list and its value goes to one of a few
 * per-type delegate adapters that are resolved once and shared across fields. The symbol is built
 * only after the whole object has been consumed. A known key holding null, or any of the 27 keys
 * being absent, throws; unknown keys are skipped. Writing emits all 27 keys in the same fixed
 * order and refuses a null top-level value.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while the delegate adapters are built, at construction, so each
 * read or write reuses the same delegates without another lookup.
 */
class WSResponse_SymbolJsonAdapter(moshi: Moshi) : JsonAdapter<WSResponse.Symbol>() {

    /**
     * A key's position in this list is the index selectName returns, and the when branches in
     * fromJson depend on it, so "digits" at index 5 goes to branch 5. Inserting or reordering
     * names shifts every later branch. A new key must be appended here and also given a branch, a
     * local, a constructor argument and a write step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "name",
            "base_currency", "quoted_currency", "description", "digits", "bid", "ask", "contract_size",
            "trade_mode", "execution_mode", "pip_cost_buy", "tick_size", "tick_value", "pip_cost_sell",
            "dayly_sessions", "volume_min", "volume_max", "volume_step", "gtc_mode", "margin_currency",
            "margin_hedge", "margin_mode", "swap_long", "swap_short", "swap_rollover3days", "spread")

    /**
     * This one delegate serves every Long field: client_request_id, bid, ask, volume_min,
     * volume_max and volume_step. The name passed last is just the first of those fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "client_request_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Shared by digits, contract_size, trade_mode, execution_mode, gtc_mode, margin_mode,
     * swap_rollover3days and spread.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "digits")

    /**
     * Shared by pip_cost_buy, tick_size, tick_value and pip_cost_sell.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "pip_cost_buy")

    /**
     * The nested dayly_sessions object is handed whole to this delegate. Its inner keys are not
     * checked here.
     */
    private val dailySessionsAdapter: JsonAdapter<WSResponse.Symbol.DailySessions> =
            moshi.adapter(WSResponse.Symbol.DailySessions::class.java, emptySet(), "dayly_sessions")

    /**
     * Shared by margin_hedge, swap_long and swap_short.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "margin_hedge")

    override fun toString(): String = "GeneratedJsonAdapter(WSResponse.Symbol)"

    /**
     * The reader must be positioned at the start of an object, or beginObject throws. On success
     * the reader is left just past the object's closing brace.
     */
    override fun fromJson(reader: JsonReader): WSResponse.Symbol {
        reader.beginObject()

        // Every local starts as null, meaning "not seen yet". After the loop, any local still null
        // is reported as a missing property rather than defaulted.
        var clientRequestId: Long? = null
        var name: String? = null
        var baseCurrency: String? = null
        var quotedCurrency: String? = null
        var description: String? = null
        var digits: Int? = null
        var bid: Long? = null
        var ask: Long? = null
        var contractSize: Int? = null
        var tradeMode: Int? = null
        var executionMode: Int? = null
        var pipCostBuy: Float? = null
        var tickSize: Float? = null
        var tickValue: Float? = null
        var pipCostSell: Float? = null
        var daylySessions: WSResponse.Symbol.DailySessions? = null
        var volumeMin: Long? = null
        var volumeMax: Long? = null
        var volumeStep: Long? = null
        var gtcMode: Int? = null
        var marginCurrency: String? = null
        var marginHedge: Double? = null
        var marginMode: Int? = null
        var swapLong: Double? = null
        var swapShort: Double? = null
        var swapRollover3days: Int? = null
        var spread: Int? = null

        // Each pass consumes exactly one name and its value. If a key appears twice, the later
        // value overwrites the earlier one, because the branches simply assign.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once, naming the key and the
                // reader's current path, instead of waiting for the missing-property check.
                0 -> clientRequestId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client_request_id",
                                "client_request_id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> baseCurrency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("base_currency", "base_currency", reader)
                3 -> quotedCurrency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quoted_currency", "quoted_currency", reader)
                4 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> digits = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("digits", "digits", reader)
                6 -> bid = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bid", "bid", reader)
                7 -> ask = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ask", "ask", reader)
                8 -> contractSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contract_size", "contract_size", reader)
                9 -> tradeMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trade_mode", "trade_mode", reader)
                10 -> executionMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("execution_mode", "execution_mode", reader)
                11 -> pipCostBuy = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pip_cost_buy", "pip_cost_buy", reader)
                12 -> tickSize = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tick_size", "tick_size", reader)
                13 -> tickValue = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tick_value", "tick_value", reader)
                14 -> pipCostSell = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pip_cost_sell", "pip_cost_sell", reader)
                // The delegate consumes the entire nested object, so the loop resumes at the next
                // key of the outer object.
                15 -> daylySessions = dailySessionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dayly_sessions", "dayly_sessions", reader)
                16 -> volumeMin = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volume_min", "volume_min", reader)
                17 -> volumeMax = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volume_max", "volume_max", reader)
                18 -> volumeStep = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volume_step", "volume_step", reader)
                19 -> gtcMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gtc_mode", "gtc_mode", reader)
                20 -> marginCurrency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("margin_currency", "margin_currency", reader)
                21 -> marginHedge = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("margin_hedge", "margin_hedge", reader)
                22 -> marginMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("margin_mode", "margin_mode", reader)
                23 -> swapLong = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("swap_long", "swap_long", reader)
                24 -> swapShort = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("swap_short", "swap_short", reader)
                25 -> swapRollover3days = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("swap_rollover3days", "swap_rollover3days", reader)
                26 -> spread = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spread", "spread", reader)
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped first, then its
                    // value, including any nested object or array. This lets extra server fields
                    // pass without an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Without it, a caller reading further, for example the next
        // element of an array, would find the reader still inside this object.
        reader.endObject()

        // Arguments are positional and must match Symbol's constructor order. The checks run in
        // this order, so the first missing key in the list is the one reported: JSON lacking both
        // bid and spread fails on bid.
        return WSResponse.Symbol(
                clientRequestId ?: throw Util.missingProperty("client_request_id", "client_request_id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                baseCurrency ?: throw Util.missingProperty("base_currency", "base_currency", reader),
                quotedCurrency ?: throw Util.missingProperty("quoted_currency", "quoted_currency", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                digits ?: throw Util.missingProperty("digits", "digits", reader),
                bid ?: throw Util.missingProperty("bid", "bid", reader),
                ask ?: throw Util.missingProperty("ask", "ask", reader),
                contractSize ?: throw Util.missingProperty("contract_size", "contract_size", reader),
                tradeMode ?: throw Util.missingProperty("trade_mode", "trade_mode", reader),
                executionMode ?: throw Util.missingProperty("execution_mode", "execution_mode", reader),
                pipCostBuy ?: throw Util.missingProperty("pip_cost_buy", "pip_cost_buy", reader),
                tickSize ?: throw Util.missingProperty("tick_size", "tick_size", reader),
                tickValue ?: throw Util.missingProperty("tick_value", "tick_value", reader),
                pipCostSell ?: throw Util.missingProperty("pip_cost_sell", "pip_cost_sell", reader),
                daylySessions ?: throw Util.missingProperty("dayly_sessions", "dayly_sessions", reader),
                volumeMin ?: throw Util.missingProperty("volume_min", "volume_min", reader),
                volumeMax ?: throw Util.missingProperty("volume_max", "volume_max", reader),
                volumeStep ?: throw Util.missingProperty("volume_step", "volume_step", reader),
                gtcMode ?: throw Util.missingProperty("gtc_mode", "gtc_mode", reader),
                marginCurrency ?: throw Util.missingProperty("margin_currency", "margin_currency", reader),
                marginHedge ?: throw Util.missingProperty("margin_hedge", "margin_hedge", reader),
                marginMode ?: throw Util.missingProperty("margin_mode", "margin_mode", reader),
                swapLong ?: throw Util.missingProperty("swap_long", "swap_long", reader),
                swapShort ?: throw Util.missingProperty("swap_short", "swap_short", reader),
                swapRollover3days ?: throw Util.missingProperty("swap_rollover3days", "swap_rollover3days", reader),
                spread ?: throw Util.missingProperty("spread", "spread", reader)
        )
    }

    /**
     * A null value throws here instead of writing JSON null. Wrapping the adapter with nullSafe()
     * lets null be written.
     */
    override fun toJson(writer: JsonWriter, value_: WSResponse.Symbol?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and all 27 are always present. So
        // fromJson can read this output back without a missing-property error, as long as the
        // delegates write no nulls.
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("base_currency")
        stringAdapter.toJson(writer, value_.base_currency)
        writer.name("quoted_currency")
        stringAdapter.toJson(writer, value_.quoted_currency)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("digits")
        intAdapter.toJson(writer, value_.digits)
        writer.name("bid")
        longAdapter.toJson(writer, value_.bid)
        writer.name("ask")
        longAdapter.toJson(writer, value_.ask)
        writer.name("contract_size")
        intAdapter.toJson(writer, value_.contract_size)
        writer.name("trade_mode")
        intAdapter.toJson(writer, value_.trade_mode)
        writer.name("execution_mode")
        intAdapter.toJson(writer, value_.execution_mode)
        writer.name("pip_cost_buy")
        floatAdapter.toJson(writer, value_.pip_cost_buy)
        writer.name("tick_size")
        floatAdapter.toJson(writer, value_.tick_size)
        writer.name("tick_value")
        floatAdapter.toJson(writer, value_.tick_value)
        writer.name("pip_cost_sell")
        floatAdapter.toJson(writer, value_.pip_cost_sell)
        // The delegate writes the nested sessions object in full before the next key is named.
        writer.name("dayly_sessions")
        dailySessionsAdapter.toJson(writer, value_.dayly_sessions)
        writer.name("volume_min")
        longAdapter.toJson(writer, value_.volume_min)
        writer.name("volume_max")
        longAdapter.toJson(writer, value_.volume_max)
        writer.name("volume_step")
        longAdapter.toJson(writer, value_.volume_step)
        writer.name("gtc_mode")
        intAdapter.toJson(writer, value_.gtc_mode)
        writer.name("margin_currency")
        stringAdapter.toJson(writer, value_.margin_currency)
        writer.name("margin_hedge")
        doubleAdapter.toJson(writer, value_.margin_hedge)
        writer.name("margin_mode")
        intAdapter.toJson(writer, value_.margin_mode)
        writer.name("swap_long")
        doubleAdapter.toJson(writer, value_.swap_long)
        writer.name("swap_short")
        doubleAdapter.toJson(writer, value_.swap_short)
        writer.name("swap_rollover3days")
        intAdapter.toJson(writer, value_.swap_rollover3days)
        writer.name("spread")
        intAdapter.toJson(writer, value_.spread)
        // Closes the object that beginObject opened. Leaving it out would leave the writer's
        // output unbalanced.
        writer.endObject()
    }
}
