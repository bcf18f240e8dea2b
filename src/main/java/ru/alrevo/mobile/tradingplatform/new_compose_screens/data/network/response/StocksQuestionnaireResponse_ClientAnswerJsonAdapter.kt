/*
 * Converts StocksQuestionnaireResponse.ClientAnswer to and from JSON, mapping question_id,
 * question_code, answer_id and answer_text onto its four constructor parameters. fromJson rejects
 * a null question_id but allows null for the other three. It tracks the keys it has seen in a
 * bitmask, which decides between the plain constructor and the cached reflective default-argument
 * constructor. toJson writes all four keys in order and passes null values on to the writer.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StocksQuestionnaireResponse_ClientAnswerJsonAdapter(moshi: Moshi) :
    JsonAdapter<StocksQuestionnaireResponse.ClientAnswer>() {
    /**
     * Indices from selectName follow this order, so the branches in fromJson must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question_id",
        "question_code", "answer_id", "answer_text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "questionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "questionCode")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "answerId")

    /**
     * Cached on the first default-argument call; concurrent first calls may each look it up and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StocksQuestionnaireResponse.ClientAnswer>? = null

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("StocksQuestionnaireResponse.ClientAnswer")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): StocksQuestionnaireResponse.ClientAnswer {
        // Stays 0 when question_id is absent; bit 0 then remains set, and the constructor
        // substitutes its default for this 0.
        var questionId = 0
        var questionCode: String? = null
        var answerId: Int? = null
        var answerText: String? = null
        // Bits 0 to 3 map to questionId, questionCode, answerId and answerText, and a bit is
        // cleared when its key is read, even when the value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null question_id throws a JsonDataException that names both the property
                    // and the JSON key.
                    questionId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("questionId", "question_id", reader)

                    mask = mask and 0x1.inv()
                }
                1 -> {
                    questionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    answerId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    answerText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // A body with only question_id and answer_id clears bits 0 and 2, leaving 0xfffffffa, so
        // questionCode and answerText take their defaults through the reflective constructor.
        if (mask == 0xFFFFFFF0.toInt()) {
            return StocksQuestionnaireResponse.ClientAnswer(
                questionId = questionId,
                questionCode = questionCode,
                answerId = answerId,
                answerText = answerText
            )
        } else {
            // Some constructor fields were absent: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<StocksQuestionnaireResponse.ClientAnswer> =
                constructorRef ?: StocksQuestionnaireResponse.ClientAnswer::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                    }

            // The mask tells the constructor which arguments to replace with defaults, and the
            // final null fills the marker parameter.
            return localConstructor.newInstance(questionId, questionCode, answerId, answerText,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StocksQuestionnaireResponse.ClientAnswer?) {
        // Null is rejected here; nullSafe() handles writing a null ClientAnswer.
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
