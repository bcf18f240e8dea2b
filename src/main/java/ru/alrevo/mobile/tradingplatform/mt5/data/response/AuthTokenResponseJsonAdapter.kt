/*
 * Converts AuthTokenResponse to and from JSON with Moshi. It passes "token" through the
 * constructor and sets the inherited error, success and text fields by assignment afterwards.
 * Names are matched by index against a fixed options table, and unknown keys are skipped. Writing
 * always emits all four keys, null or not.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthTokenResponse>() {
    /**
     * The order here fixes the indexes in fromJson: 0 is token, 1 error, 2 success and 3 text.
     * Reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token", "error", "success",
        "text"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "token")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AuthTokenResponse").append(')') }

    override fun fromJson(reader: JsonReader): AuthTokenResponse {
        var token: String? = null
        var error: String? = null
        var text: String? = null
        var success: Boolean? = null
        // The flags tell a key that is absent from the JSON apart from one present with null. Only
        // keys that were present overwrite what BaseResponse's initialisation left in the object.
        var error_set: Boolean = false
        var success_set: Boolean = false
        var text_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    error_set = true
                }
                2 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    success_set = true
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    text_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The token has no flag because it is a constructor argument; a missing "token" simply
        // yields null.
        val result = AuthTokenResponse(
            token = token
        )
        if (error_set) {
            result.error = error
        }
        if (success_set) {
            result.success = success
        }
        if (text_set) {
            result.text = text
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AuthTokenResponse?) {
        // This adapter rejects a null value; a nullable value must go through the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
