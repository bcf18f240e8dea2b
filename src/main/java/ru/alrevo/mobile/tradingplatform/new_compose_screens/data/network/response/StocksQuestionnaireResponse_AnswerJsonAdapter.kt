/*
 * Reads and writes StocksQuestionnaireResponse.Answer JSON objects with Moshi, mapping snake_case
 * keys such as answer_id and show_question_list onto its seven constructor parameters. fromJson
 * reads each known key through an adapter for that type and rejects null for the three non-null
 * fields. It also records in a bitmask which parameters were seen. When every key was present it
 * calls the constructor directly; otherwise it uses the Kotlin default-argument constructor, which
 * is looked up once by reflection and cached, so missing keys get their declared defaults. toJson
 * writes all seven keys in the same order as the options list.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StocksQuestionnaireResponse_AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<StocksQuestionnaireResponse.Answer>() {
    /**
     * The index of each name here must match the branch that handles it in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer_id", "answer_text",
        "sequence", "show_question_id", "show_question_list", "analytics_event_code", "action")

    /**
     * answer_id and sequence both use this adapter; it returns a non-null Int for each of those
     * required integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "answerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "answerText")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "showQuestionId")

    /**
     * The element type is the boxed Integer, because generic type arguments cannot be primitive.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "showQuestionList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "analyticsEventCode")

    private val nullableAnswerActionTypeAdapter: JsonAdapter<StocksQuestionnaireResponse.AnswerActionType?> =
        moshi.adapter(StocksQuestionnaireResponse.AnswerActionType::class.java, emptySet(), "action")

    /**
     * Filled lazily on the first default-argument call; racing first calls store equivalent
     * constructors.
     */
    @Volatile
    private var constructorRef: Constructor<StocksQuestionnaireResponse.Answer>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("StocksQuestionnaireResponse.Answer").append(')')
    }

    override fun fromJson(reader: JsonReader): StocksQuestionnaireResponse.Answer {
        // Primitive fields start at 0. If the key is absent, that 0 is still passed, but the mask
        // bit that stays set tells the constructor to use the declared default.
        var answerId = 0
        var answerText: String? = null
        var sequence = 0
        var showQuestionId: Int? = null
        var showQuestionList: List<Int>? = null
        var analyticsEventCode: String? = null
        var action: StocksQuestionnaireResponse.AnswerActionType? = null
        // Bits 0 to 6 follow the order of the options list, and each key that is read clears its
        // own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null for answer_id, answer_text or sequence throws a JsonDataException that
                    // names both the property and the JSON key.
                    answerId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("answerId", "answer_id", reader)

                    mask = mask and 0x1.inv()
                }
                1 -> {
                    answerText = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("answerText", "answer_text", reader)

                    mask = mask and 0x2.inv()
                }
                2 -> {
                    sequence = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sequence", "sequence", reader)

                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // An explicit null clears the bit just as a value does, so for the nullable
                    // fields a JSON null overrides any default.
                    showQuestionId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    showQuestionList = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    analyticsEventCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    action = nullableAnswerActionTypeAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // With seven bits cleared the mask is 0xffffff80. A body holding only answer_id,
        // answer_text and sequence ends at 0xfffffff8, so bits 3 to 6 request defaults for the
        // four optional fields.
        if (mask == 0xffffff80.toInt()) {
            // The cast holds on this path, because bit 1 is cleared only after a non-null read of
            // answer_text.
            return StocksQuestionnaireResponse.Answer(
                answerId = answerId,
                answerText = answerText as String,
                sequence = sequence,
                showQuestionId = showQuestionId,
                showQuestionList = showQuestionList,
                analyticsEventCode = analyticsEventCode,
                action = action
            )
        } else {
            // Some constructor fields were absent: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<StocksQuestionnaireResponse.Answer> =
                constructorRef ?: StocksQuestionnaireResponse.Answer::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaObjectType, List::class.java,
                    String::class.java, StocksQuestionnaireResponse.AnswerActionType::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                    }

            // Arguments follow constructor order, then the mask, then a null for the marker
            // parameter; the types in the lookup above must change along with the class's
            // constructor.
            return localConstructor.newInstance(answerId, answerText, sequence, showQuestionId,
                showQuestionList, analyticsEventCode, action, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StocksQuestionnaireResponse.Answer?) {
        // Null is rejected here; nullSafe() is needed to write a null Answer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer_id")
        intAdapter.toJson(writer, value_.answerId)

        writer.name("answer_text")
        stringAdapter.toJson(writer, value_.answerText)

        writer.name("sequence")
        intAdapter.toJson(writer, value_.sequence)

        writer.name("show_question_id")
        nullableIntAdapter.toJson(writer, value_.showQuestionId)

        writer.name("show_question_list")
        nullableListOfIntAdapter.toJson(writer, value_.showQuestionList)

        writer.name("analytics_event_code")
        nullableStringAdapter.toJson(writer, value_.analyticsEventCode)

        writer.name("action")
        // A null action, or any other null field, reaches the writer, which omits the pair unless
        // serializeNulls is on.
        nullableAnswerActionTypeAdapter.toJson(writer, value_.action)

        writer.endObject()
    }
}
