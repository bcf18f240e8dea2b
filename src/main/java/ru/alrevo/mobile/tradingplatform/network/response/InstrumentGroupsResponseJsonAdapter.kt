/*
 * Converts InstrumentGroupsResponse to and from a JSON object whose only recognised key is
 * "groups". The list is handled by a Moshi adapter for List of Group, which resolves the Group
 * adapter for each element. The groups key is mandatory and must not be null, so reading can fail
 * in two separate ways.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InstrumentGroupsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstrumentGroupsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groups")

    /**
     * The list type is non-null, so a null coming back from this adapter is rejected in fromJson
     * rather than stored.
     */
    private val listOfGroupAdapter: JsonAdapter<List<InstrumentGroupsResponse.Group>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            InstrumentGroupsResponse.Group::class.java), emptySet(), "groups")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("InstrumentGroupsResponse").append(')') }

    public override fun fromJson(reader: JsonReader): InstrumentGroupsResponse {
        // Nullable only while parsing, so that after the loop the code can tell whether the key
        // was seen.
        var groups: List<InstrumentGroupsResponse.Group>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"groups":null}, throws right away through
                // Util.unexpectedNull.
                0 -> groups = listOfGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
                    "groups", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, as in {}, groups is still null and Util.missingProperty
        // throws. An empty array [] is accepted and gives an empty list.
        return InstrumentGroupsResponse(
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: InstrumentGroupsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("groups")
        // Each element is written by the Group adapter as an object with name and localizedName.
        listOfGroupAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
