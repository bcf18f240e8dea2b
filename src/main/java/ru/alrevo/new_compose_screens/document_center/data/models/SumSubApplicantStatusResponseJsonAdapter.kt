/*
 * Reads and writes SumSubApplicantStatusResponse JSON through Moshi's streaming API. fromJson
 * matches each key to an index in a fixed option list and keeps the values in locals. It then
 * constructs the response from status and sets error, success and text only for keys that were
 * present. No key is required, so an empty object {} yields a response with a null status.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SumSubApplicantStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SumSubApplicantStatusResponse>() {
    /**
     * Positions 0 to 3 are the branch numbers used in fromJson, so their order must stay in step
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "error",
        "success",
        "text",
    )

    /**
     * Maps the status strings to Status constants; an unrecognized string makes Moshi's enum
     * adapter throw instead of returning null.
     */
    private val nullableStatusAdapter: JsonAdapter<SumSubApplicantStatusResponse.Status?> =
        moshi.adapter(
            SumSubApplicantStatusResponse.Status::class.java, emptySet(),
            "status",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "error",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "success",
    )

    /**
     * 51 is the exact length: a 21-character prefix, the 29-character type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SumSubApplicantStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SumSubApplicantStatusResponse {
        var status: SumSubApplicantStatusResponse.Status? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null
        var errorSet = false
        var successSet = false
        var textSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Status needs no presence flag, because it is a constructor argument and an
                // absent key passes the same null as an explicit one.
                0 -> status = nullableStatusAdapter.fromJson(reader)
                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    errorSet = true
                }

                2 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    successSet = true
                }

                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    textSet = true
                }

                -1 -> {
                    // Keys outside the list are skipped, name and then value, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = SumSubApplicantStatusResponse(status)
        if (errorSet) result.error = error
        if (successSet) result.success = success
        if (textSet) result.text = text
        return result
    }

    /**
     * Every key is named even when its value is null; a writer that does not serialize nulls drops
     * those pairs.
     */
    override fun toJson(writer: JsonWriter, value_: SumSubApplicantStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
