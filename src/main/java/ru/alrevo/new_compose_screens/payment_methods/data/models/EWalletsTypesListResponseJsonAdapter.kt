/*
 * Reads and writes EWalletsTypesListResponse JSON through Moshi. Only methods is a constructor
 * argument. error, success and text are properties assigned after construction, so fromJson
 * records whether each key appeared and assigns only those. List elements are parsed by the
 * EWalletsTypeResponse adapter that the Moshi instance supplies.
 */
package ru.alrevo.new_compose_screens.payment_methods.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EWalletsTypesListResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<EWalletsTypesListResponse>() {
    /**
     * The order sets the index selectName returns: methods 0, error 1, success 2, text 3. These
     * indexes match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("methods", "error", "success",
            "text")

    private val nullableListOfEWalletsTypeResponseAdapter: JsonAdapter<List<EWalletsTypeResponse>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            EWalletsTypeResponse::class.java), emptySet(), "methods")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "error")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read into a nullable value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("EWalletsTypesListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EWalletsTypesListResponse {
        var methods: List<EWalletsTypeResponse>? = null
        var error: String? = null
        // These flags separate an absent key from a JSON null: with {"error":null} error_isSet is
        // true and null is assigned, while with no error key the property keeps its constructed
        // value.
        var error_isSet = false
        var success: Boolean? = null
        var success_isSet = false
        var text: String? = null
        var text_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every field here is nullable, so a null or absent methods key gives null instead
                // of an exception.
                0 -> methods = nullableListOfEWalletsTypeResponseAdapter.fromJson(reader)
                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    error_isSet = true
                }
                2 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    success_isSet = true
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    text_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EWalletsTypesListResponse(
                methods = methods
        ).also {
            if (error_isSet) it.error = error
            if (success_isSet) it.success = success
            if (text_isSet) it.text = text
        }
    }

    override fun toJson(writer: JsonWriter, value_: EWalletsTypesListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written; whether a null value keeps its key depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("methods")
        nullableListOfEWalletsTypeResponseAdapter.toJson(writer, value_.methods)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
