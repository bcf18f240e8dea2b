/*
 * Reads and writes one instrument group as a JSON object with the string keys "name" and
 * "localizedName". Both keys are required. The reader decodes each one with a String adapter and
 * throws on an explicit null as soon as it is read. It also throws after the object closes if
 * either key was missing. Other keys are skipped, and the list adapter in InstrumentGroupsResponse
 * calls this adapter once per array element.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InstrumentGroupsResponse_GroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstrumentGroupsResponse.Group>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "localizedName")

    /**
     * One String adapter serves both keys; a JSON null still comes back as null, which the elvis
     * checks below turn into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("InstrumentGroupsResponse.Group").append(')') }

    public override fun fromJson(reader: JsonReader): InstrumentGroupsResponse.Group {
        // Locals start as null so that missing keys can be detected once the whole object has been
        // read.
        var name: String? = null
        var localizedName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"name":null,"localizedName":"B"} throws here, before localizedName
                // is reached.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> localizedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "localizedName", "localizedName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"A"} passes the loop but throws missingProperty for localizedName
        // here. If a key is repeated, the last value read is kept.
        return InstrumentGroupsResponse.Group(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            localizedName = localizedName ?: throw Util.missingProperty("localizedName", "localizedName",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: InstrumentGroupsResponse.Group?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        // Both values are non-null by the class's types, so the output always contains two string
        // values.
        stringAdapter.toJson(writer, value_.name)
        writer.name("localizedName")
        stringAdapter.toJson(writer, value_.localizedName)
        writer.endObject()
    }
}
