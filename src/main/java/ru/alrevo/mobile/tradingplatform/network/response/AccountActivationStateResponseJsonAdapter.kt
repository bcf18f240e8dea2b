/*
 * Converts AccountActivationStateResponse to and from a JSON object with the single key
 * "activated". Reading walks the object's keys and matches each against a prebuilt options table.
 * The flag is decoded through a nullable Boolean adapter obtained from Moshi, and every other key
 * is skipped. Writing always names the key before its value.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccountActivationStateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountActivationStateResponse>() {
    /**
     * selectName returns 0 for "activated" and -1 for any other key, which is what the when
     * branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activated")

    /**
     * Uses the boxed Boolean type so that the nullable field can receive a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "activated")

    /**
     * Returns a fixed label naming the adapter's target type; 52 is only the builder's starting
     * capacity.
     */
    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("AccountActivationStateResponse")
            append(')') }

    public override fun fromJson(reader: JsonReader): AccountActivationStateResponse {
        // Stays null if the key never appears, so a missing key and an explicit null both give
        // activated = null.
        var activated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> activated = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountActivationStateResponse(
            activated = activated
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AccountActivationStateResponse?): Unit {
        // A null instance can't be written by this adapter directly; callers who need that must
        // wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activated")
        // A null flag is still handed to the nullable adapter, which decides how the null is
        // emitted.
        nullableBooleanAdapter.toJson(writer, value_.activated)
        writer.endObject()
    }
}
