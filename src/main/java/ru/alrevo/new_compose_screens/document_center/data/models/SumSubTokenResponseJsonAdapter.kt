/*
 * Converts SumSubTokenResponse to and from JSON with Moshi's streaming API. fromJson matches keys
 * against a five-entry option list by index. It collects values in locals and passes data and
 * supportEmail to the constructor. It then assigns error, success and text only when their keys
 * were seen. toJson writes all five keys in the same order, delegating the nested token object to
 * its own adapter.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SumSubTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SumSubTokenResponse>() {
    /**
     * Indexes 0 to 4 here must match the when branches in fromJson; inserting a name shifts every
     * branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "supportEmail",
        "error",
        "success",
        "text",
    )

    /**
     * The nested data object is handed to the adapter Moshi resolves for SumSubToken, and a JSON
     * null there yields null.
     */
    private val nullableSumSubTokenAdapter: JsonAdapter<SumSubTokenResponse.SumSubToken?> =
        moshi.adapter(
            SumSubTokenResponse.SumSubToken::class.java, emptySet(),
            "data",
        )

    /**
     * One instance serves supportEmail, error and text alike; the field name passed only labels
     * the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "supportEmail",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "success",
    )

    /**
     * 41 is the exact length: a 21-character prefix, the 19-character type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SumSubTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SumSubTokenResponse {
        var data: SumSubTokenResponse.SumSubToken? = null
        var supportEmail: String? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null
        // Only the three fields assigned after construction carry flags, so their initial values
        // survive when the keys are missing.
        var errorSet = false
        var successSet = false
        var textSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableSumSubTokenAdapter.fromJson(reader)
                1 -> supportEmail = nullableStringAdapter.fromJson(reader)
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    errorSet = true
                }

                3 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    successSet = true
                }

                4 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    textSet = true
                }

                -1 -> {
                    // Unrecognized keys are consumed, name and value together, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With a duplicate key the last value read is the one used; absent data or supportEmail
        // become null.
        val result = SumSubTokenResponse(data, supportEmail)
        if (errorSet) result.error = error
        if (successSet) result.success = success
        if (textSet) result.text = text
        return result
    }

    /**
     * A null response is refused here; nullable callers have to wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SumSubTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableSumSubTokenAdapter.toJson(writer, value_.data)
        writer.name("supportEmail")
        nullableStringAdapter.toJson(writer, value_.supportEmail)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
