/*
 * Reads and writes FibRetracementLineStorageModel as a JSON object with five keys, using String,
 * Int and Boolean adapters taken from the given Moshi. fromJson collects the values key by key,
 * rejects nulls and absences in the four required fields, and uses a bitmask to note whether
 * isExpand was present. If isExpand was present it calls the data class constructor; otherwise it
 * reflectively calls the defaults constructor so that isExpand falls back to null. toJson emits
 * all five keys in declaration order.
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

class FibRetracementLineStorageModelJsonAdapter(moshi: Moshi) : JsonAdapter<FibRetracementLineStorageModel>() {

    /**
     * selectName returns the index into this list, and the when branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "colorIndex", "lineThickness", "isChecked", "isExpand")

    /**
     * Serves both title and lineThickness.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "colorIndex")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isChecked")

    /**
     * Boxed type, because isExpand is Boolean? in the model and may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpand")

    @Volatile
    private var constructorRef: Constructor<FibRetracementLineStorageModel>? = null

    /**
     * A capacity of 52 matches the result: a 21-character prefix, the 30-character class name and
     * ')'.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("FibRetracementLineStorageModel").append(')')
        }

    override fun fromJson(reader: JsonReader): FibRetracementLineStorageModel {
        var title: String? = null
        var colorIndex: Int? = null
        var lineThickness: String? = null
        var isChecked: Boolean? = null
        var isExpand: Boolean? = null
        // Starts with all bits set; bit 4 stands for isExpand, the fifth parameter, and is cleared
        // once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name yields -1 and is skipped together with its value; if a key
            // repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null for title fails here; an absent title fails later
                    // through missingProperty.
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
                    // Any occurrence of the key counts, including a null value, so the explicit
                    // null is kept instead of the default.
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // mask0 equals -17 (-1 & ~0x10) only when isExpand was seen, so no defaults are needed.
        if (mask0 == -17) {
            return FibRetracementLineStorageModel(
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
            // The defaults constructor receives the fields, mask0 and a marker; because bit 4 is
            // still set (mask0 is -1), it ignores the null passed for isExpand and applies the
            // model's declared default, which is also null.
            val localConstructor: Constructor<FibRetracementLineStorageModel> =
                this.constructorRef ?: FibRetracementLineStorageModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The required fields throw missingProperty here, before newInstance runs.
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
     * A null model throws NullPointerException; callers that need nulls wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FibRetracementLineStorageModel?) {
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
        // The key is always emitted; the writer's serializeNulls setting decides whether a null
        // isExpand is actually written.
        writer.name("isExpand")
        nullableBooleanAdapter.toJson(writer, value_.isExpand)
        writer.endObject()
    }
}
