/*
 * Converts one report group, made of a group name and its list of signals, between JSON and
 * SignalsResponse.Report, and both keys are required. The elements of the list are decoded by
 * whichever adapter Moshi returns for SignalsResponse.Signal.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SignalsResponse_ReportJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignalsResponse.Report>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupName", "signals")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupName")

  private val listOfSignalAdapter: JsonAdapter<List<SignalsResponse.Signal>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SignalsResponse.Signal::class.java),
      emptySet(), "signals")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SignalsResponse.Report").append(')') }

  override fun fromJson(reader: JsonReader): SignalsResponse.Report {
    var groupName: String? = null
    var signals: List<SignalsResponse.Signal>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails at once through unexpectedNull, before the
        // rest of the object is read. An absent key is caught only after endObject, by
        // missingProperty.
        0 -> {
            // groupName
            groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
                "groupName", reader)
        }
        1 -> {
            // signals
            signals = listOfSignalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signals",
                "signals", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"groupName":"A"} parses without error up to this point, then throws for the
    // missing "signals"; an empty list [] is accepted.
    return SignalsResponse.Report(
        groupName = groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
        signals = signals ?: throw Util.missingProperty("signals", "signals", reader)
    )
  }

  /**
   * Both keys are always written in this order, whatever their order was in the parsed input.
   */
  override fun toJson(writer: JsonWriter, value_: SignalsResponse.Report?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("signals")
    listOfSignalAdapter.toJson(writer, value_.signals)
    writer.endObject()
  }
}
