/*
 * Reads and writes a PaymentMethodsListResponse as JSON. Besides methods, it handles error,
 * success and text, which the class inherits from BaseResponse and which are assigned after the
 * constructor runs. fromJson records whether each inherited key appeared, so a missing key leaves
 * the BaseResponse value untouched, while an explicit null overwrites it. toJson writes all four
 * keys in a fixed order.
 */
package ru.alrevo.new_compose_screens.payment_methods.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentMethodsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("methods", "error", "success",
        "text")

    /**
     * The parameterized List type lets Moshi resolve the PaymentMethodResponse adapter for each
     * array element; a missing or null "methods" leaves the list null.
     */
    private val nullableListOfPaymentMethodResponseAdapter:
            JsonAdapter<List<PaymentMethodResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentMethodResponse::class.java), emptySet(), "methods")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "success")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaymentMethodsListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodsListResponse {
        var methods: List<PaymentMethodResponse>? = null
        var error: String? = null
        // These flags tell "key absent" apart from "key present with null", because both leave the
        // value itself null.
        var errorSet = false
        var success: Boolean? = null
        var successSet = false
        var text: String? = null
        var textSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // methods needs no flag, since it is a constructor argument and stays null when
                // absent.
                0 -> methods = nullableListOfPaymentMethodResponseAdapter.fromJson(reader)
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
            }
        }
        reader.endObject()
        // Inherited fields are only overwritten when present in the JSON
        return PaymentMethodsListResponse(
            methods = methods,
        ).apply {
            // For example, {"success":null} sets success to null, whereas leaving out "success"
            // keeps whatever BaseResponse already holds.
            if (errorSet) {
                this.error = error
            }
            if (successSet) {
                this.success = success
            }
            if (textSet) {
                this.text = text
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("methods")
        // The error, success and text values written below are read from the BaseResponse
        // properties.
        nullableListOfPaymentMethodResponseAdapter.toJson(writer, value_.methods)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
