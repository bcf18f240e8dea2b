/*
 * Converts StocksQuestionnaireResponse objects to and from JSON with Moshi, handing the nested
 * lists, booleans and strings to adapters taken from the Moshi instance at construction. fromJson
 * reads the known keys into locals and records in a bitmask which of the four constructor
 * parameters were seen. It then builds the object either directly or through the Kotlin
 * default-argument constructor, which it looks up by reflection and caches. The error, success and
 * text keys are set afterwards as properties, and only when they occurred. toJson writes all seven
 * keys in a fixed order.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StocksQuestionnaireResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StocksQuestionnaireResponse>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the branches in
     * fromJson; keys not listed come back as -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questions",
        "client_answers", "isRegFull", "is_filled", "error", "success", "text")

    private val listOfQuestionAdapter: JsonAdapter<List<StocksQuestionnaireResponse.Question>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            StocksQuestionnaireResponse.Question::class.java), emptySet(), "questions")

    private val listOfClientAnswerAdapter:
            JsonAdapter<List<StocksQuestionnaireResponse.ClientAnswer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            StocksQuestionnaireResponse.ClientAnswer::class.java), emptySet(), "clientAnswers")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isRegFull")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    /**
     * Filled on the first use of the default-argument path. Concurrent first calls may each do the
     * lookup, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StocksQuestionnaireResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("StocksQuestionnaireResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StocksQuestionnaireResponse {
        var questions: List<StocksQuestionnaireResponse.Question>? = null
        var clientAnswers: List<StocksQuestionnaireResponse.ClientAnswer>? = null
        var isRegFull: Boolean? = null
        var isFilled: Boolean? = null
        var error: String? = null
        var success: Boolean? = null
        var text: String? = null
        // Bits 0 to 3 stand for questions, clientAnswers, isRegFull and isFilled, and a bit is
        // cleared once its key has been read. A bit still set marks a parameter that should take
        // its declared default.
        var mask = -1
        // These flags tell an absent key, which keeps the property's initial value, apart from an
        // explicit null, which overwrites it; with a duplicate key the last value wins.
        var setter_error = false
        var setter_success = false
        var setter_text = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws through Util.unexpectedNull, naming both the
                    // property and the JSON key, rather than putting null into a non-null list.
                    questions = listOfQuestionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("questions", "questions", reader)

                    mask = mask and 0x1.inv()
                }
                1 -> {
                    clientAnswers = listOfClientAnswerAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clientAnswers", "client_answers", reader)

                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // An explicit null still clears the bit, so null is passed to the constructor
                    // instead of the default value.
                    isRegFull = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    isFilled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    setter_error = true
                }
                5 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    setter_success = true
                }
                6 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    setter_text = true
                }
            }
        }
        reader.endObject()
        val instance: StocksQuestionnaireResponse
        // With all four bits cleared the mask is 0xfffffff0. A body without is_filled ends at
        // 0xfffffff8, so bit 3 stays set and the reflective path runs.
        if (mask == 0xfffffff0.toInt()) {
            instance = StocksQuestionnaireResponse(
                questions = questions as List<StocksQuestionnaireResponse.Question>,
                clientAnswers = clientAnswers as List<StocksQuestionnaireResponse.ClientAnswer>,
                isRegFull = isRegFull,
                isFilled = isFilled
            )
        } else {
            // Some constructor fields were absent: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<StocksQuestionnaireResponse> = this.constructorRef ?:
                StocksQuestionnaireResponse::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }

            // The types passed to getDeclaredConstructor must match the class's constructor in
            // order, followed by the mask int and the marker; if the signature changes, the lookup
            // throws NoSuchMethodException. The trailing null fills the marker slot.
            instance = localConstructor.newInstance(questions,
                clientAnswers, isRegFull, isFilled, mask, null)
        }

        // These are assigned after construction because they are not constructor parameters.
        if (setter_error) {
            instance.error = error
        }
        if (setter_success) {
            instance.success = success
        }
        if (setter_text) {
            instance.text = text
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: StocksQuestionnaireResponse?) {
        // Null is rejected here; wrapping this adapter with nullSafe() deals with null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questions")
        listOfQuestionAdapter.toJson(writer, value_.questions)

        writer.name("client_answers")
        listOfClientAnswerAdapter.toJson(writer, value_.clientAnswers)

        writer.name("isRegFull")
        nullableBooleanAdapter.toJson(writer, value_.isRegFull)

        writer.name("is_filled")
        nullableBooleanAdapter.toJson(writer, value_.isFilled)

        // Null values for error, success or text go to the writer, which drops the name and value
        // pair unless serializeNulls is enabled.
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)

        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
