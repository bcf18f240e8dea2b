/*
 * Converts FibExpansionLineStorageModel to and from a JSON object with the keys title, colorIndex,
 * lineThickness, isChecked and isExpand, using per-type adapters obtained once from the supplied
 * Moshi. fromJson reads the keys in any order into local variables and records in a bitmask
 * whether isExpand appeared. It then builds the model through its ordinary constructor or, when
 * isExpand was absent, through a reflectively found constructor that applies that parameter's
 * default. toJson writes the same five keys back in a fixed order.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class FibExpansionLineStorageModelJsonAdapter(moshi: Moshi) : JsonAdapter<FibExpansionLineStorageModel>() {

    /**
     * The position of each name in this list is the index selectName returns in fromJson, so this
     * order must match the when branches 0 to 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "colorIndex", "lineThickness", "isChecked", "isExpand")

    /**
     * Shared by title and lineThickness, the two String fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "colorIndex")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isChecked")

    /**
     * Uses the boxed Boolean type so isExpand can hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpand")

    @Volatile
    private var constructorRef: Constructor<FibExpansionLineStorageModel>? = null

    /**
     * An initial capacity of 50 is exactly the result length: 21 for the prefix, 28 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("FibExpansionLineStorageModel").append(')')
        }

    override fun fromJson(reader: JsonReader): FibExpansionLineStorageModel {
        var title: String? = null
        var colorIndex: Int? = null
        var lineThickness: String? = null
        var isChecked: Boolean? = null
        var isExpand: Boolean? = null
        // All bits set means every defaultable parameter still takes its default; only bit 4
        // (0x10), for isExpand as the fifth constructor parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so the key and its value are skipped
            // and unknown fields are ignored; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // A title that is present but null is rejected here with unexpectedNull, while
                    // a title that is absent is caught after the loop by missingProperty.
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    colorIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "colorIndex", "colorIndex", reader
                    )
                }

                2 -> {
                    lineThickness = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "lineThickness", "lineThickness", reader
                        )
                }

                3 -> {
                    isChecked = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isChecked", "isChecked", reader
                    )
                }

                4 -> {
                    isExpand = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 4 records that isExpand was present even when its value was
                    // null, so an explicit null replaces the default.
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // -17 is -1 with bit 4 cleared, meaning isExpand was supplied, so the plain constructor
        // can take every argument directly.
        if (mask0 == -17) {
            return FibExpansionLineStorageModel(
                title = title ?: throw missingProperty("title", "title", reader),
                colorIndex = colorIndex ?: throw missingProperty(
                    "colorIndex", "colorIndex", reader
                ),
                lineThickness = lineThickness ?: throw missingProperty(
                    "lineThickness", "lineThickness", reader
                ),
                isChecked = isChecked ?: throw missingProperty(
                    "isChecked", "isChecked", reader
                ),
                isExpand = isExpand
            )
        } else {
            // Without isExpand, the Kotlin defaults constructor is used: it takes the five fields,
            // the bitmask and a marker, and a set bit makes it substitute the default for that
            // parameter. For example, a missing isExpand leaves mask0 at -1 with bit 4 set, so the
            // null passed for isExpand is replaced by the default.
            val localConstructor: Constructor<FibExpansionLineStorageModel> =
                this.constructorRef ?: FibExpansionLineStorageModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The required fields are checked while the arguments are evaluated, so a missing
            // title fails with missingProperty before the reflective call is made.
            return localConstructor.newInstance(
                title ?: throw missingProperty("title", "title", reader),
                colorIndex ?: throw missingProperty(
                    "colorIndex", "colorIndex", reader
                ),
                lineThickness ?: throw missingProperty(
                    "lineThickness", "lineThickness", reader
                ),
                isChecked ?: throw missingProperty(
                    "isChecked", "isChecked", reader
                ),
                isExpand,
                mask0,
                null
            )
        }
    }

    /**
     * This adapter is not null-safe on its own, so a null model is refused unless the caller wraps
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FibExpansionLineStorageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("colorIndex")
        intAdapter.toJson(writer, value_.colorIndex)
        writer.name("lineThickness")
        stringAdapter.toJson(writer, value_.lineThickness)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)
        // isExpand is always written; whether a null value appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("isExpand")
        nullableBooleanAdapter.toJson(writer, value_.isExpand)
        writer.endObject()
    }
}
