/*
 * Converts QuestionnaireResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson reads the object once and matches each key to an index in a fixed option list. It keeps
 * each value in a local together with a presence flag, builds the object from isRegFull, and
 * assigns error, success and text only if their keys appeared. toJson writes all four keys in a
 * fixed order through the same adapters.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionnaireResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuestionnaireResponse>() {
    /**
     * The index order is what the when branches in fromJson rely on: isRegFull 0, error 1, success
     * 2, text 3; reordering without renumbering sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isRegFull",
        "error",
        "success",
        "text",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isRegFull",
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
     * 43 is the exact length of the result: a 21-character prefix, the 21-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("QuestionnaireResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): QuestionnaireResponse {
        var isRegFull: Boolean? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null
        // The flags tell an absent key from one whose value is null, so an absent error, success
        // or text leaves the property's initial value untouched.
        var isRegFullSet = false
        var errorSet = false
        var successSet = false
        var textSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails instead of being stored, because isRegFull must be a
                    // non-null Boolean.
                    val parsed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRegFull", "isRegFull", reader)
                    isRegFull = parsed
                    isRegFullSet = true
                }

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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object with no isRegFull key, for example only {"error":"x"}, is rejected after the
        // whole object has been consumed.
        if (!isRegFullSet) {
            throw Util.missingProperty("isRegFull", "isRegFull", reader)
        }

        // The assertion holds because isRegFullSet becomes true only after a non-null value is
        // stored; if a key repeats, its last value wins.
        val result = QuestionnaireResponse(isRegFull!!)
        if (errorSet) result.error = error
        if (successSet) result.success = success
        if (textSet) result.text = text
        return result
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isRegFull")
        booleanAdapter.toJson(writer, value_.isRegFull)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
