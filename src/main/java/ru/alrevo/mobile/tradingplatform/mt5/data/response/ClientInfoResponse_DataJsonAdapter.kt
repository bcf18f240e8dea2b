/*
 * Reads and writes ClientInfoResponse.Data as a flat JSON object of eleven keys. fromJson collects
 * each recognised key into a local variable, and any key that is absent stays null. All eleven
 * values then go to the Data constructor at once, so no key is required and an explicit JSON null
 * is accepted for every field. toJson writes the same eleven names in the order of options, so its
 * output reads back into the same values. Four adapters from the supplied Moshi cover the string,
 * double, integer and boolean fields.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientInfoResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientInfoResponse.Data>() {
    /**
     * Each name's position here is the index that selectName returns and that a when branch in
     * fromJson handles, from 0 for "clientId" to 10 for "isStockCFDFilled". A new field must be
     * appended here and given a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "firstName", "lastName", "status", "balance", "bonusBalance", "isRAFAvailable", "isStocksTradingInUsersCountryAllowed", "isStockTradingAvailable", "verificationStatus", "isStockCFDFilled")

    /**
     * Shared by clientId, firstName, lastName, status and verificationStatus.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "balance")

    /**
     * bonusBalance is read as an integer, unlike balance, so a fractional JSON value such as 12.5
     * makes reading fail rather than being truncated.
     */
    private val nullableIntAdapter : JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bonusBalance")

    /**
     * Shared by the four boolean fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRAFAvailable")

    /**
     * The capacity 45 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 23 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ClientInfoResponse.Data").append(')')
    }

    /**
     * Every value starts as null, so a key missing from the JSON and a key sent as null produce
     * the same Data.
     */
    override fun fromJson(reader: JsonReader): ClientInfoResponse.Data {
        var clientId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var status: String? = null
        var balance: Double? = null
        var bonusBalance: Int? = null
        var isRAFAvailable: Boolean? = null
        var isStocksTradingInUsersCountryAllowed: Boolean? = null
        var isStockTradingAvailable: Boolean? = null
        var verificationStatus: String? = null
        var isStockCFDFilled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the object is read each time, and the last value is kept.
            when (reader.selectName(options)) {
                0 -> {
                    clientId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    balance = nullableDoubleAdapter.fromJson(reader)
                }
                5 -> {
                    bonusBalance = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    isRAFAvailable = nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    isStocksTradingInUsersCountryAllowed = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    isStockTradingAvailable = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    verificationStatus = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    isStockCFDFilled = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClientInfoResponse.Data(
            clientId = clientId,
            firstName = firstName,
            lastName = lastName,
            status = status,
            balance = balance,
            bonusBalance = bonusBalance,
            isRAFAvailable = isRAFAvailable,
            isStocksTradingInUsersCountryAllowed = isStocksTradingInUsersCountryAllowed,
            isStockTradingAvailable = isStockTradingAvailable,
            verificationStatus = verificationStatus,
            isStockCFDFilled = isStockCFDFilled
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClientInfoResponse.Data?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, null or not. The writer's serializeNulls setting decides whether
        // null members are emitted or dropped.
        writer.beginObject()
        writer.name("clientId")
        this.nullableStringAdapter.toJson(writer, value_.clientId)
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("balance")
        this.nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.name("bonusBalance")
        this.nullableIntAdapter.toJson(writer, value_.bonusBalance)
        writer.name("isRAFAvailable")
        this.nullableBooleanAdapter.toJson(writer, value_.isRAFAvailable)
        writer.name("isStocksTradingInUsersCountryAllowed")
        this.nullableBooleanAdapter.toJson(writer, value_.isStocksTradingInUsersCountryAllowed)
        writer.name("isStockTradingAvailable")
        this.nullableBooleanAdapter.toJson(writer, value_.isStockTradingAvailable)
        writer.name("verificationStatus")
        this.nullableStringAdapter.toJson(writer, value_.verificationStatus)
        writer.name("isStockCFDFilled")
        this.nullableBooleanAdapter.toJson(writer, value_.isStockCFDFilled)
        writer.endObject()
    }
}
