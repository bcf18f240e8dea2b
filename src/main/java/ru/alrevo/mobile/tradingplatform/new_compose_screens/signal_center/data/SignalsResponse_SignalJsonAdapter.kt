/*
 * Converts a single trading signal between JSON and SignalsResponse.Signal. fromJson collects each
 * of the nine known keys into a nullable local, then calls the constructor once after the object
 * closes. Every field except description must be present and non-null, while description may be
 * absent or null. Numbers go through Moshi's Double, Int and Long adapters, and direction goes
 * through the adapter Moshi supplies for the Direction enum. toJson writes the nine keys back in a
 * fixed order.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SignalsResponse_SignalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignalsResponse.Signal>() {
  /**
   * Indices 0 to 8 returned by selectName follow this order and are matched one-to-one by the when
   * branches in fromJson. stopLoss, takeProfit and entry share doubleAdapter, and publishDate and
   * expiryDate share longAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stopLoss", "takeProfit",
      "direction", "confidence", "entry", "symbol", "publishDate", "expiryDate", "description")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "stopLoss")

  private val directionAdapter: JsonAdapter<SignalsResponse.Direction> =
      moshi.adapter(SignalsResponse.Direction::class.java, emptySet(), "direction")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "confidence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  /**
   * Both dates are carried as plain Long numbers; no conversion to a date type happens in this
   * adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "publishDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<SignalsResponse.Signal>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SignalsResponse.Signal").append(')') }

  override fun fromJson(reader: JsonReader): SignalsResponse.Signal {
    // The locals start as null, so a null after the loop means the key never appeared; a duplicate
    // key overwrites the earlier value.
    var stopLoss: Double? = null
    var takeProfit: Double? = null
    var direction: SignalsResponse.Direction? = null
    var confidence: Int? = null
    var entry: Double? = null
    var symbol: String? = null
    var publishDate: Long? = null
    var expiryDate: Long? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field throws immediately through unexpectedNull, so
        // {"stopLoss":null} fails at that key even if all later keys are valid.
        0 -> {
            // stopLoss
            stopLoss = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopLoss",
                "stopLoss", reader)
        }
        1 -> {
            // takeProfit
            takeProfit = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("takeProfit",
                "takeProfit", reader)
        }
        // Mapping the JSON value to a Direction constant is left to that adapter; only a null
        // result is rejected here.
        2 -> {
            // direction
            direction = directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
                "direction", reader)
        }
        3 -> {
            // confidence
            confidence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confidence",
                "confidence", reader)
        }
        4 -> {
            // entry
            entry = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entry", "entry",
                reader)
        }
        5 -> {
            // symbol
            symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                "symbol", reader)
        }
        6 -> {
            // publishDate
            publishDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishDate",
                "publishDate", reader)
        }
        7 -> {
            // expiryDate
            expiryDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate",
                "expiryDate", reader)
        }
        // description is the only optional field: an absent key and a null value both leave it
        // null, and neither raises an error.
        8 -> {
            // description
            description = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    // The required-field checks run only after the whole object has been consumed. For example, a
    // body missing symbol still reads all its keys, then throws missingProperty naming symbol.
    reader.endObject()
    // Constructor parameters not read from JSON keep their default values.
    return SignalsResponse.Signal(
        stopLoss = stopLoss ?: throw Util.missingProperty("stopLoss", "stopLoss", reader),
        takeProfit = takeProfit ?: throw Util.missingProperty("takeProfit", "takeProfit", reader),
        direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
        confidence = confidence ?: throw Util.missingProperty("confidence", "confidence", reader),
        entry = entry ?: throw Util.missingProperty("entry", "entry", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        publishDate = publishDate ?: throw Util.missingProperty("publishDate", "publishDate",
            reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignalsResponse.Signal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // description is written through the nullable adapter, so a null description reaches the
    // writer as a null value; all other fields are non-null by type.
    writer.beginObject()
    writer.name("stopLoss")
    doubleAdapter.toJson(writer, value_.stopLoss)
    writer.name("takeProfit")
    doubleAdapter.toJson(writer, value_.takeProfit)
    writer.name("direction")
    directionAdapter.toJson(writer, value_.direction)
    writer.name("confidence")
    intAdapter.toJson(writer, value_.confidence)
    writer.name("entry")
    doubleAdapter.toJson(writer, value_.entry)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("publishDate")
    longAdapter.toJson(writer, value_.publishDate)
    writer.name("expiryDate")
    longAdapter.toJson(writer, value_.expiryDate)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
