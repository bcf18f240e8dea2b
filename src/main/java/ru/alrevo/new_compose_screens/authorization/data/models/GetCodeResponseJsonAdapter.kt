/*
 * Reads and writes GetCodeResponse as JSON, handing each field to a nested Moshi adapter that is
 * looked up once at construction. fromJson records in a bitmask which defaulted keys appeared. It
 * calls the plain constructor when both appeared, and otherwise a reflective default-argument
 * constructor that it caches. toJson writes all six keys in a fixed order.
 */
package ru.alrevo.new_compose_screens.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * JSON адаптер для [GetCodeResponse].
 */
@Suppress("UNCHECKED_CAST")
class GetCodeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCodeResponse>() {
    /**
     * The order here sets the indices that selectName returns (0 is success through 5 is params),
     * so it must stay in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success", "text", "error", "errorCode", "timer", "params"
    )
    /**
     * The boxed Boolean type is requested so that success can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "success"
        )
    /**
     * One String adapter is shared by text, error and errorCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text"
        )
    private val nullableTimerAdapter: JsonAdapter<Timer?> =
        moshi.adapter(
            Timer::class.java,
            emptySet(),
            "timer"
        )
    private val nullableCodeParamsAdapter: JsonAdapter<CodeParams?> =
        moshi.adapter(
            CodeParams::class.java,
            emptySet(),
            "params"
        )

    /**
     * Holds the reflective constructor after its first lookup. Volatile makes a set value visible
     * to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetCodeResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        .append("GetCodeResponse")
        .append(')')
    }

    override fun fromJson(reader: JsonReader): GetCodeResponse? {
        var success: Boolean? = null
        var text: String? = null
        var error: String? = null
        var errorCode: String? = null
        var timer: Timer? = null
        var params: CodeParams? = null
        // All bits start set. Bit 0 is success and bit 1 is text, and each bit is cleared when its
        // key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                // The keys from here on have no defaults, so they touch no mask bit.
                2 -> error = nullableStringAdapter.fromJson(reader)
                3 -> errorCode = nullableStringAdapter.fromJson(reader)
                4 -> timer = nullableTimerAdapter.fromJson(reader)
                5 -> params = nullableCodeParamsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared. Example: if only text was read, mask0 is
        // 0xFFFFFFFD, so the reflective path runs and success takes its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            GetCodeResponse(
                success = success,
                text = text,
                error = error,
                errorCode = errorCode,
                timer = timer,
                params = params
            )
        } else {
            // The parameter types must match Kotlin's default-argument constructor: the six
            // fields, then an Int mask, then the marker type.
            val localConstructor: Constructor<GetCodeResponse> = constructorRef ?: GetCodeResponse::
            class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, Timer::class.java, CodeParams::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Set bits in mask0 make the constructor use defaults for those parameters.
            localConstructor.newInstance(
                success,
                text,
                error,

                errorCode,
                timer,
                params,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws with this message, so nullable values need a nullSafe wrapper.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: GetCodeResponse?
    ): Unit = Objects.requireNonNull<GetCodeResponse?>(
        value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    ).let {
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, it.success)
        writer.name("text")
        nullableStringAdapter.toJson(writer, it.text)
        writer.name("error")
        nullableStringAdapter.toJson(writer, it.error)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, it.errorCode)
        writer.name("timer")
        nullableTimerAdapter.toJson(writer, it.timer)
        writer.name("params")
        nullableCodeParamsAdapter.toJson(writer, it.params)
        writer.endObject()
    }
}
