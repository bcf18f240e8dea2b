/*
 * Reads and writes AuthTokenResponse as a JSON object covering its three own properties and the
 * error, success and text properties it gets from BaseResponse. Each key is matched by position in
 * the options table and decoded by the nullable adapter for its type, and unknown keys are
 * skipped. Own properties go through the constructor. Inherited ones are assigned afterwards on
 * the built object, and only when their key was present. Writing emits all six keys in a fixed
 * order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AuthTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthTokenResponse>() {
    /**
     * Positions 0–2 map to constructor parameters and 3–5 to inherited fields; the when branches
     * in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "endpoints", "accountId",
        "error", "success", "text")

    /**
     * The element type is the boxed Integer because a generic List can't hold primitives; the list
     * itself may also be null.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Int::class.javaObjectType), emptySet(), "token")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "endpoints")

    /**
     * Shared by accountId, error and text, even though it is requested under the accountId name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "accountId")

    /**
     * Used only for the inherited success key.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "success")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AuthTokenResponse").append(')') }

    public override fun fromJson(reader: JsonReader): AuthTokenResponse {
        var token: List<Int>? = null
        var endpoints: List<String>? = null
        var accountId: String? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null
        // These flags tell an absent key apart from one sent as null. For example,
        // {"success":null} sets successSet and assigns null, while a missing success leaves
        // whatever value the instance already had.
        var errorSet: Boolean = false
        var successSet: Boolean = false
        var textSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableListOfIntAdapter.fromJson(reader)
                1 -> endpoints = nullableListOfStringAdapter.fromJson(reader)
                2 -> accountId = nullableStringAdapter.fromJson(reader)
                // Cases 3 to 5 fill locals for inherited properties that the constructor doesn't
                // accept.
                3 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    errorSet = true
                }
                4 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    successSet = true
                }
                5 -> {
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
        // Only the three declared properties can be passed here; the rest have to be set on the
        // instance after construction.
        val result = AuthTokenResponse(
            token = token,
            endpoints = endpoints,
            accountId = accountId
        )
        // Assignment happens only when the key appeared, so absent keys don't overwrite the values
        // BaseResponse starts with.
        if (errorSet) {
            result.error = error
        }
        if (successSet) {
            result.success = success
        }
        if (textSet) {
            result.text = text
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: AuthTokenResponse?): Unit {
        // Writing a null instance needs the adapter to be wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        nullableListOfIntAdapter.toJson(writer, value_.token)
        writer.name("endpoints")
        nullableListOfStringAdapter.toJson(writer, value_.endpoints)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value_.accountId)
        // Inherited fields are written from the instance too, so reading the output back restores
        // error, success and text.
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
