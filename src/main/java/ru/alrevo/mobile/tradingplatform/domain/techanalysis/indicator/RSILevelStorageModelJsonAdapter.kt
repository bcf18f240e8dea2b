/*
 * Reads and writes an RSILevelStorageModel as a JSON object with the keys "id" and "value" through
 * Moshi, handing each field to an adapter taken from the given Moshi instance. fromJson accepts
 * the keys in any order and skips unknown ones. It fails if "id" is missing or null, while "value"
 * may be missing or null. toJson writes "id" and then "value".
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RSILevelStorageModelJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<RSILevelStorageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "value")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RSILevelStorageModel").append(')')
    }

    override fun fromJson(reader: JsonReader): RSILevelStorageModel {
        var id_: Int? = null
        var value_: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for "id", 1 for "value") or -1 for
            // any other key. That key and its value are then skipped.
            when (reader.selectName(options)) {
                0 -> id_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> value_ = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RSILevelStorageModel(
                id = id_ ?: throw Util.missingProperty("id", "id", reader),
                value = value_
        )
    }

    override fun toJson(writer: JsonWriter, value_: RSILevelStorageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("value")
        // A null value still goes through the nullable adapter. Whether the "value" key then
        // appears depends on the writer's null-serialization setting.
        nullableLongAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
