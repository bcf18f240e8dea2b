/*
 * Converts a close-order request to and from a JSON object. client_request_id, order_id and
 * close_volume are required Longs; price and max_deviation are nullable and have constructor
 * defaults. fromJson records which optional keys appeared in a bit mask. When both appeared, it
 * calls the constructor directly. Otherwise it calls the synthetic defaults constructor by
 * reflection so absent fields take their declared defaults. A JSON null for an optional field is
 * kept as null, while an absent key falls back to the default.
 */
package ru.alrevo.mobile.tradingplatform.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WSRequest_CloseOrderJsonAdapter(moshi: Moshi) : JsonAdapter<WSRequest.CloseOrder>(){

    /**
     * Indices 3 and 4 (price, max_deviation) are also the bit positions cleared in mask0, so the
     * list order, the branches and the mask constants must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_request_id", "order_id", "close_volume", "price", "max_deviation")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),"client_request_id")
    /**
     * The boxed Long type allows JSON null to be read as a Kotlin null for the two optional
     * fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),"price")


    override fun toString(): String {
        // 21 prefix chars + 20 for "WSRequest.CloseOrder" + 1 = 42.
        val sb = java.lang.StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("WSRequest.CloseOrder").append(')')
        return sb.toString()
    }

    /**
     * The reflective constructor is looked up once and cached. Concurrent first calls may each do
     * the lookup, but they store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<WSRequest.CloseOrder>? = null

    override fun fromJson(reader: JsonReader): WSRequest.CloseOrder {
        // All bits start set, meaning "use default". Reading an optional key clears its bit even
        // if its value is null.
        var mask0 = -1
        reader.beginObject()
        var client_request_id: Long? = null
        var order_id: Long? = null
        var close_volume: Long? = null
        var price: Long? = null
        var max_deviation: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client_request_id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "client_request_id",
                            "client_request_id",
                            reader
                        )
                }
                1 -> {
                    order_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order_id",
                        "order_id",
                        reader
                    )
                }
                2 -> {
                    close_volume =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("close_volume", "close_volume", reader)
                }
                3 -> {
                    price = nullableLongAdapter.fromJson(reader)
                    // 0x8 is bit 3, matching the parameter position of price.
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    max_deviation = nullableLongAdapter.fromJson(reader)
                    // 0x10 is bit 4, matching max_deviation.
                    mask0 = mask0 and (0x00000010).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 (0x18) cleared, i.e. both optional keys were present.
        // If only price came, mask0 is 0xffffffef and the reflective path runs.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WSRequest.CloseOrder(
                client_request_id = client_request_id?: throw Util.missingProperty("client_request_id", "client_request_id", reader),
                order_id = order_id?: throw Util.missingProperty("order_id", "order_id", reader),
                close_volume = close_volume?: throw Util.missingProperty("close_volume", "close_volume", reader),
                price = price,
                max_deviation = max_deviation,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature is the five properties, then an Int mask and the marker type. The
                // three required fields are primitive longs and the two optional ones are boxed,
                // mirroring the constructor parameters.
                constructorRef = WSRequest.CloseOrder::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    java.lang.Long::class.java,
                    java.lang.Long::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }

            // Slots 0–4 hold the properties in parameter order, slot 5 holds the mask and slot 6
            // holds the marker argument.
            val arr: Array<Any?> = arrayOfNulls(7)
            // Required fields are still checked before the reflective call, so a missing one
            // throws missingProperty rather than failing inside the constructor.
            arr[0] = client_request_id?: throw Util.missingProperty("client_request_id", "client_request_id", reader)
            arr[1] = order_id ?: throw Util.missingProperty("order_id", "order_id", reader)
            arr[2] = close_volume ?: throw Util.missingProperty("close_volume", "close_volume", reader)
            // When price was absent, this null is ignored because bit 3 stays set and the
            // constructor substitutes the default.
            arr[3] = price
            arr[4] = max_deviation
            arr[5] = mask0
            arr[6] = null
            return constructorRef.newInstance(*arr)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WSRequest.CloseOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_request_id")
        longAdapter.toJson(writer, value_.client_request_id)
        writer.name("order_id")
        longAdapter.toJson(writer, value_.order_id)
        writer.name("close_volume")
        longAdapter.toJson(writer, value_.close_volume)
        // Null optional values are passed to the writer; whether the name/null pair actually
        // appears depends on the writer's serializeNulls setting.
        writer.name("price")
        nullableLongAdapter.toJson(writer, value_.price)
        writer.name("max_deviation")
        nullableLongAdapter.toJson(writer, value_.max_deviation)
        writer.endObject()
    }

}
