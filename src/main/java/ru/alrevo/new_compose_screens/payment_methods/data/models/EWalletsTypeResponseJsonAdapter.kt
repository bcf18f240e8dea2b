/*
 * Converts EWalletsTypeResponse to and from JSON through Moshi. fromJson collects the fields in
 * whatever order the keys arrive and then builds the object, while toJson writes all four keys in
 * a fixed order. The three value adapters are fetched from the given Moshi once, at construction.
 */
package ru.alrevo.new_compose_screens.payment_methods.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EWalletsTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EWalletsTypeResponse>() {
    /**
     * selectName returns a position in this list, so its order must match the when branches in
     * fromJson, from 0 for externalMethodId through 3 for documentDescription.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("externalMethodId", "name",
            "image", "documentDescription")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "externalMethodId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Kept apart from stringAdapter so that a JSON null for image is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "image")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EWalletsTypeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EWalletsTypeResponse {
        // All start null, so after the loop a required field that is still null means its key
        // never appeared.
        var externalMethodId: Int? = null
        var name: String? = null
        var image: String? = null
        var documentDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside options give -1; for {"extra":1} both the name and the value are
            // skipped and reading continues.
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here, at the value, whereas a key that
                // is absent is caught only after the loop.
                0 -> externalMethodId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("externalMethodId", "externalMethodId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> documentDescription = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("documentDescription", "documentDescription",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or null image stays null; the other three throw missingProperty if they were
        // never set.
        return EWalletsTypeResponse(
                externalMethodId = externalMethodId ?:
                        throw Util.missingProperty("externalMethodId", "externalMethodId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                image = image,
                documentDescription = documentDescription ?:
                        throw Util.missingProperty("documentDescription", "documentDescription",
                                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EWalletsTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalMethodId")
        intAdapter.toJson(writer, value_.externalMethodId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("documentDescription")
        stringAdapter.toJson(writer, value_.documentDescription)
        writer.endObject()
    }
}
