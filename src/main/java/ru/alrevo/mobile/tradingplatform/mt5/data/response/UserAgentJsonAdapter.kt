/*
 * Converts UserAgent to and from a JSON object whose only recognised key is "user_agent". fromJson
 * requires that key to hold a non-null string and fails otherwise, skipping any other keys. toJson
 * writes just that key.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAgentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAgent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_agent"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "userAgent"
    )

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UserAgent").append(')')
    }

    override fun fromJson(reader: JsonReader): UserAgent {
        var userAgent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    // A "user_agent" key holding JSON null fails here, with a message naming both
                    // the property and the JSON key. An absent key is caught separately after the
                    // loop.
                    if (userAgent == null) {
                        throw Util.unexpectedNull(
                            "userAgent", "user_agent", reader
                        )
                    }
                }

                -1 -> reader.also { it.skipName() }.skipValue()
            }
        }
        reader.endObject()
        // If userAgent is still null here, the key never appeared, and reading fails as a missing
        // property instead of building a UserAgent.
        return UserAgent(
            userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAgent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.endObject()
    }
}
