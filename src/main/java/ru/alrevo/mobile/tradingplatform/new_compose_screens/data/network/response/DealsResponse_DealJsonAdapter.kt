/*
 * Converts between JSON objects and DealsResponse.Deal values with Moshi, in both directions. Each
 * key is matched against a fixed table of thirteen names and decoded by a delegate adapter chosen
 * by the value's type, so one delegate per type serves several properties. Decoding collects each
 * value into a local nullable slot, which lets keys arrive in any order. The Deal is built only
 * after the closing brace, and the build fails if any property was null or absent. Encoding writes
 * all thirteen keys in the same order as the table.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DealsResponse_DealJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DealsResponse.Deal>() {
    /**
     * Positions in this list are the branch numbers in fromJson, so reordering or inserting a name
     * here means renumbering the matching when branches; for example "entry" sits at index 5, and
     * selectName returns 5 for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "symbol",
    "price", "digits", "volume", "entry", "time", "profit", "dealId", "commission",
    "storage", "positionId", "comment")

    private val dealTypeAdapter: JsonAdapter<DealsResponse.DealType> =
        moshi.adapter(DealsResponse.DealType::class.java, emptySet(), "type")

    /**
     * One String delegate serves both symbol and comment; likewise the Float, Int and Long
     * delegates below are reused for every property of their type, whatever name they were looked
     * up under.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "symbol")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "price")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "digits")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "volume")

    private val entryAdapter: JsonAdapter<DealsResponse.Entry> =
        moshi.adapter(DealsResponse.Entry::class.java, emptySet(), "entry")

    /**
     * Returns the fixed text GeneratedJsonAdapter(DealsResponse.Deal); the initial capacity of 40
     * matches its length exactly (21 + 18 + 1).
     */
    override fun toString(): String {
        val builder = StringBuilder(40)
        builder.append("GeneratedJsonAdapter(").append("DealsResponse.Deal").append(')')
        return builder.toString()
    }

    /**
     * Reads one JSON object into a Deal; a key given twice keeps its last value, since each branch
     * simply reassigns its slot.
     */
    override fun fromJson(reader: JsonReader): DealsResponse.Deal {
        // Null in these slots means the key has not been seen yet; a null coming from a delegate
        // is rejected inside the loop, so a missing key and a null value give different errors.
        var type: DealsResponse.DealType? = null
        var symbol: String? = null
        var price: Float? = null
        var digits: Int? = null
        var volume: Long? = null
        var entry: DealsResponse.Entry? = null
        var time: Long? = null
        var profit: Float? = null
        var dealId: Long? = null
        var commission: Float? = null
        var storage: Float? = null
        var positionId: Long? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the delegate yields null for a key that is present, unexpectedNull is
                    // thrown at once, naming that key; every branch below repeats the same check
                    // for its own property.
                    type = dealTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    symbol = stringAdapter.fromJson(reader)
                    if (symbol == null) {
                        throw Util.unexpectedNull("symbol", "symbol", reader)
                    }
                }
                2 -> {
                    price = floatAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                3 -> {
                    digits = intAdapter.fromJson(reader)
                    if (digits == null) {
                        throw Util.unexpectedNull("digits", "digits", reader)
                    }
                }
                4 -> {
                    volume = longAdapter.fromJson(reader)
                    if (volume == null) {
                        throw Util.unexpectedNull("volume", "volume", reader)
                    }
                }
                5 -> {
                    entry = entryAdapter.fromJson(reader)
                    if (entry == null) {
                        throw Util.unexpectedNull("entry", "entry", reader)
                    }
                }
                6 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                }
                7 -> {
                    profit = floatAdapter.fromJson(reader)
                    if (profit == null) {
                        throw Util.unexpectedNull("profit", "profit", reader)
                    }
                }
                8 -> {
                    dealId = longAdapter.fromJson(reader)
                    if (dealId == null) {
                        throw Util.unexpectedNull("dealId", "dealId", reader)
                    }
                }
                9 -> {
                    commission = floatAdapter.fromJson(reader)
                    if (commission == null) {
                        throw Util.unexpectedNull("commission", "commission", reader)
                    }
                }
                10 -> {
                    storage = floatAdapter.fromJson(reader)
                    if (storage == null) {
                        throw Util.unexpectedNull("storage", "storage", reader)
                    }
                }
                11 -> {
                    positionId = longAdapter.fromJson(reader)
                    if (positionId == null) {
                        throw Util.unexpectedNull("positionId", "positionId", reader)
                    }
                }
                12 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) {
                        throw Util.unexpectedNull("comment", "comment", reader)
                    }
                }
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any required-property check, so a missing key is only
        // reported once the whole object has been read.
        reader.endObject()
        // Every property is required: an absent key, such as a deal with no "comment", throws
        // missingProperty here, and the elvis checks run in argument order, so the first missing
        // property in constructor order is the one named.
        return DealsResponse.Deal(
        type = type ?: throw Util.missingProperty("type", "type", reader),
    symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
    price = price ?: throw Util.missingProperty("price", "price", reader),
    digits = digits ?: throw Util.missingProperty("digits", "digits", reader),
    volume = volume ?: throw Util.missingProperty("volume", "volume", reader),
    entry = entry ?: throw Util.missingProperty("entry", "entry", reader),
    time = time ?: throw Util.missingProperty("time", "time", reader),
    profit = profit ?: throw Util.missingProperty("profit", "profit", reader),
    dealId = dealId ?: throw Util.missingProperty("dealId", "dealId", reader),
    commission = commission ?: throw Util.missingProperty("commission", "commission", reader),
    storage = storage ?: throw Util.missingProperty("storage", "storage", reader),
    positionId = positionId ?: throw Util.missingProperty("positionId", "positionId", reader),
    comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
    )
    }

    /**
     * Writes all thirteen keys in table order; a null Deal throws NullPointerException, so callers
     * that want null written must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DealsResponse.Deal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        dealTypeAdapter.toJson(writer, value_.type)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("digits")
        intAdapter.toJson(writer, value_.digits)
        writer.name("volume")
        longAdapter.toJson(writer, value_.volume)
        writer.name("entry")
        entryAdapter.toJson(writer, value_.entry)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("profit")
        floatAdapter.toJson(writer, value_.profit)
        writer.name("dealId")
        longAdapter.toJson(writer, value_.dealId)
        writer.name("commission")
        floatAdapter.toJson(writer, value_.commission)
        writer.name("storage")
        floatAdapter.toJson(writer, value_.storage)
        writer.name("positionId")
        longAdapter.toJson(writer, value_.positionId)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
