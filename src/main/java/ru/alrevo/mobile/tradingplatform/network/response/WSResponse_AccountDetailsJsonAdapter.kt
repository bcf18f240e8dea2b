/*
 * Converts the AccountDetails response between a JSON object and its Kotlin value through Moshi.
 * fromJson walks the object's keys in whatever order they arrive and maps each one to an index
 * through the options table. It hands each value to a Long, Double or Float adapter, which is
 * fetched from the Moshi instance once at construction, and it skips keys it does not know. Only
 * after the object closes does it require all six fields, so key order never matters but presence
 * does. toJson writes the same six keys in a fixed order through the same adapters.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse.AccountDetails

public class WSResponse_AccountDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<AccountDetails>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_request_id",
      "balance", "credit", "equity", "freemargin", "margin")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "client_request_id")

  /**
   * This one Double adapter decodes balance, equity and freemargin, while the Float adapter below
   * decodes credit and margin.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "balance")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "credit")

  override fun toString(): String = "GeneratedJsonAdapter(" + "WSResponse.AccountDetails" + ")"

  override fun fromJson(reader: JsonReader): AccountDetails {
    var client_request_id: Long? = null
    var balance: Double? = null
    var credit: Float? = null
    var equity: Double? = null
    var freemargin: Double? = null
    var margin: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once instead of leaving the local null, and a
        // repeated key simply overwrites the earlier value.
        0 -> client_request_id = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_request_id", "client_request_id", reader)
        1 -> balance = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("balance", "balance", reader)
        2 -> credit = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("credit", "credit", reader)
        3 -> equity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("equity", "equity",
            reader)
        4 -> freemargin = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("freemargin", "freemargin", reader)
        5 -> margin = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("margin", "margin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught here: for example {"client_request_id":1,"balance":2.5} reads fine
    // but then throws a missing-property error for credit.
    return AccountDetails(
        client_request_id = client_request_id ?: throw
            Util.missingProperty("client_request_id", "client_request_id", reader),
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        credit = credit ?: throw Util.missingProperty("credit", "credit", reader),
        equity = equity ?: throw Util.missingProperty("equity", "equity", reader),
        freemargin = freemargin ?: throw Util.missingProperty("freemargin", "freemargin", reader),
        margin = margin ?: throw Util.missingProperty("margin", "margin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_request_id")
    longAdapter.toJson(writer, value_.client_request_id)
    writer.name("balance")
    doubleAdapter.toJson(writer, value_.balance)
    writer.name("credit")
    floatAdapter.toJson(writer, value_.credit)
    writer.name("equity")
    doubleAdapter.toJson(writer, value_.equity)
    writer.name("freemargin")
    doubleAdapter.toJson(writer, value_.freemargin)
    writer.name("margin")
    floatAdapter.toJson(writer, value_.margin)
    writer.endObject()
  }
}
