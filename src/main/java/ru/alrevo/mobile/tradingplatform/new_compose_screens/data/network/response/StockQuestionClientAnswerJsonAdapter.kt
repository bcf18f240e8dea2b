/*
 * Converts JSON objects with snake_case keys to StockQuestionClientAnswer and back. fromJson reads
 * the four known fields and records in a bit mask which optional ones were present. It then builds
 * the object with the ordinary constructor, or, when any optional key is absent, with a cached
 * reflective constructor that lets Kotlin fill in defaults. toJson writes all four keys every
 * time.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StockQuestionClientAnswerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StockQuestionClientAnswer>() {
    /**
     * The order here fixes the indices that selectName returns: 0 is question_id and 3 is
     * answer_text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "question_id",
        "question_code",
        "answer_id",
        "answer_text",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "questionId",
    )

    /**
     * Shared by question_code and answer_text, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "questionCode",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "answerId",
    )

    @Volatile
    private var constructorRef: Constructor<StockQuestionClientAnswer>? = null

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("StockQuestionClientAnswer").append(')')
    }

    public override fun fromJson(reader: JsonReader): StockQuestionClientAnswer {
        var questionId: Int? = null
        var questionCode: String? = null
        var answerId: Int? = null
        var answerText: String? = null
        // Starts with every bit set. Bits 1, 2 and 3 are cleared when question_code, answer_id and
        // answer_text are seen, while bit 0 for question_id is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once instead of reaching the missing-property
                    // check.
                    questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "questionId",
                        "question_id", reader,
                    )
                }
                1 -> {
                    questionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    answerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    answerText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when all three optional keys were present: -1 with bits 1 to 3 cleared
        // is 0xfffffff1. For example, if only answer_id is present, the mask is 0xfffffffb, so the
        // reflective path runs with bits 1 and 3 still set.
        if (mask0 == 0xfffffff1.toInt()) {
            return StockQuestionClientAnswer(
                questionId = questionId ?: throw Util.missingProperty(
                    "questionId",
                    "question_id", reader,
                ),
                questionCode = questionCode,
                answerId = answerId,
                answerText = answerText,
            )
        }
        // The parameter list matches the Kotlin default-arguments constructor: the four fields,
        // then an int mask whose set bits select defaults, then a marker argument that is passed
        // as null.
        val localConstructor: Constructor<StockQuestionClientAnswer> =
            this.constructorRef ?: StockQuestionClientAnswer::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
            questionCode,
            answerId,
            answerText,
            mask0,
            null,
        )
    }

    /**
     * Rejects a null value, and writes the key for each property even when its value is null.
     */
    public override fun toJson(writer: JsonWriter, value_: StockQuestionClientAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question_id")
        intAdapter.toJson(writer, value_.questionId)
        writer.name("question_code")
        nullableStringAdapter.toJson(writer, value_.questionCode)
        writer.name("answer_id")
        nullableIntAdapter.toJson(writer, value_.answerId)
        writer.name("answer_text")
        nullableStringAdapter.toJson(writer, value_.answerText)
        writer.endObject()
    }
}
