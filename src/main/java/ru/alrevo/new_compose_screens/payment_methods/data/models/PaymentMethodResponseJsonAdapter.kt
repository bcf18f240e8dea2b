/*
 * Reads and writes a PaymentMethodResponse as a JSON object with Moshi. fromJson matches each key
 * against the options table, hands the value to a per-type adapter and skips unknown keys, then
 * builds the object once the object has closed. The keys id, type, name, dateUpload and status are
 * required and must not be null, while number, image, dateExpire and comment may be null or
 * absent. toJson writes all nine keys in a fixed order.
 */
package ru.alrevo.new_compose_screens.payment_methods.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentMethodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodResponse>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson must keep the same order; for example "dateUpload" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "number",
        "image", "dateUpload", "dateExpire", "status", "comment")

    /**
     * Both id and dateUpload share this adapter, and each caller checks its result for null
     * itself.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "number")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null gives null rather than an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "dateExpire")


    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PaymentMethodResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodResponse {
        // Every field starts as null, so after the loop a null required field means its key never
        // appeared.
        var id: Long? = null
        var type: String? = null
        var name: String? = null
        var number: String? = null
        var image: String? = null
        var dateUpload: Long? = null
        var dateExpire: Long? = null
        var status: String? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unmatched key, both the name and its value are consumed so that the
                    // reader sits on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // which is a separate check from the missing-key check after the loop.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                // Optional keys accept both null and absence; if a key repeats, the last value
                // wins.
                3 -> number = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
                5 -> {
                    dateUpload = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateUpload", "dateUpload", reader)
                }
                6 -> dateExpire = nullableLongAdapter.fromJson(reader)
                7 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                8 -> comment = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required field that is still null here was never present in the input, so
        // missingProperty is thrown; for example, input without "dateUpload" fails at that
        // argument.
        return PaymentMethodResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            number = number,
            image = image,
            dateUpload = dateUpload ?: throw Util.missingProperty("dateUpload", "dateUpload", reader),
            dateExpire = dateExpire,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            comment = comment,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodResponse?) {
        // Null input is rejected, so a caller that needs a nullable value must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("dateUpload")
        longAdapter.toJson(writer, value_.dateUpload)
        writer.name("dateExpire")
        nullableLongAdapter.toJson(writer, value_.dateExpire)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
