/*
 * Converts IndicatorConfigValue to and from a JSON object with the keys version, configs and
 * instrumentIdToEnabledIds. Each field goes through its own adapter, taken from the Moshi instance
 * passed to the constructor. Reading accepts the keys in any order, collects them into nullable
 * locals and skips unknown keys. The value is built only after the closing brace, so a missing or
 * explicitly null field throws. Writing emits all three keys in a fixed order.
 */
package ru.alrevo.mobile.tradingplatform.storage.techanalysis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorConfig

class IndicatorConfigValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndicatorConfigValue>() {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "configs",
            "instrumentIdToEnabledIds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    private val listOfIndicatorConfigAdapter: JsonAdapter<List<IndicatorConfig>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IndicatorConfig::class.java),
            emptySet(), "configs")

    /**
     * The inner Set<String> type is built first, so the map adapter decodes each instrument's
     * array into a set and duplicate indicator ids collapse.
     */
    private val mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(Set::class.java, String::class.java)), emptySet(),
            "instrumentIdToEnabledIds")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("IndicatorConfigValue").append(')') }

    override fun fromJson(reader: JsonReader): IndicatorConfigValue {
        var version: Int? = null
        var configs: List<IndicatorConfig>? = null
        var instrumentIdToEnabledIds: Map<String, Set<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once instead of leaving the field unset, while a
                    // repeated key simply overwrites the earlier value.
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }
                1 -> {
                    configs = listOfIndicatorConfigAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("configs", "configs", reader)
                }
                2 -> {
                    instrumentIdToEnabledIds =
                            mapOfStringSetOfStringAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("instrumentIdToEnabledIds",
                            "instrumentIdToEnabledIds", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed along with the name, otherwise the next iteration
                    // would read it as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only here, so {"version":1,"configs":[]} fails on
        // instrumentIdToEnabledIds.
        return IndicatorConfigValue(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            configs = configs ?: throw Util.missingProperty("configs", "configs", reader),
            instrumentIdToEnabledIds = instrumentIdToEnabledIds ?: throw
                    Util.missingProperty("instrumentIdToEnabledIds",
                    "instrumentIdToEnabledIds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IndicatorConfigValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)

        writer.name("configs")
        listOfIndicatorConfigAdapter.toJson(writer, value.configs)

        writer.name("instrumentIdToEnabledIds")
        mapOfStringSetOfStringAdapter.toJson(writer, value.instrumentIdToEnabledIds)

        writer.endObject()
    }
}
