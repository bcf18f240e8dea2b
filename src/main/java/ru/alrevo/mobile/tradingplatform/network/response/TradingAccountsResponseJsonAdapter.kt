/*
 * Converts TradingAccountsResponse to and from JSON with Moshi by reading four keys. The account
 * list goes through the constructor, while error, success and text are assigned afterwards onto
 * properties inherited from BaseResponse. Each parse reads one object and matches names by their
 * position in the options table. Nested values go to adapters fetched once from the Moshi
 * instance.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TradingAccountsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TradingAccountsResponse>() {
    /**
     * The index of each name here is the number selectName returns in fromJson, so reordering this
     * list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error", "success",
        "text")

    private val nullableAccountListAdapter: JsonAdapter<TradingAccountsResponse.AccountList?> =
        moshi.adapter(TradingAccountsResponse.AccountList::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "success")

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TradingAccountsResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TradingAccountsResponse {
        var data: TradingAccountsResponse.AccountList? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null
        // These flags tell an explicit JSON null apart from an absent key: {"error": null} sets
        // error to null, while a body without "error" leaves the value BaseResponse's constructor
        // gave.
        var error_set = false
        var success_set = false
        var text_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableAccountListAdapter.fromJson(reader)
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
        val result = TradingAccountsResponse(
            data = data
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

    public override fun toJson(writer: JsonWriter, value_: TradingAccountsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // Every key is named in the same fixed order whether or not its value is null; whether a
        // null is then written depends on the writer's settings.
        writer.beginObject()
        writer.name("data")
        nullableAccountListAdapter.toJson(writer, value_.data)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
