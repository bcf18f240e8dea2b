/*
 * Reads and writes StockQuestionnaireClientAnswers and hands the answers array to a list adapter
 * obtained from Moshi for List<StockQuestionClientAnswer>, which reads and writes each element.
 * fromJson requires the answers key to be present and non-null and ignores every other key. toJson
 * writes the single key.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StockQuestionnaireClientAnswersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StockQuestionnaireClientAnswers>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "answers",
    )

    /**
     * Built from a parameterized List type, so each element is handled by the
     * StockQuestionClientAnswer adapter taken from the same Moshi instance.
     */
    private val listOfStockQuestionClientAnswerAdapter:
            JsonAdapter<List<StockQuestionClientAnswer>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StockQuestionClientAnswer::class.java),
        emptySet(), "answers",
    )

    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("StockQuestionnaireClientAnswers").append(')')
    }

    public override fun fromJson(reader: JsonReader): StockQuestionnaireClientAnswers {
        var answers: List<StockQuestionClientAnswer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here, while an empty array is accepted and gives an empty
                    // list.
                    answers = listOfStockQuestionClientAnswerAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                        "answers",
                        "answers", reader,
                    )
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the whole object has been read.
        return StockQuestionnaireClientAnswers(
            answers = answers ?: throw Util.missingProperty(
                "answers",
                "answers", reader,
            ),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StockQuestionnaireClientAnswers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answers")
        listOfStockQuestionClientAnswerAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }
}
