/*
 * Converts JSON objects to and from StocksQuestionnaireResponse.Question using Moshi. When the
 * adapter is built, it asks the Moshi instance once for one delegate adapter per value type, and
 * both directions reuse those adapters. fromJson matches each key against a fixed name table,
 * stores the value in a nullable local and clears that key's bit in a mask. It then either calls
 * the primary constructor directly or reflectively calls the Kotlin defaults constructor, which it
 * caches, so that absent keys take the class's default values. toJson writes all sixteen
 * properties in the same fixed order.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "KotlinRedundantDiagnosticsSuppress",
)
class StocksQuestionnaireResponse_QuestionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StocksQuestionnaireResponse.Question>() {
  /**
   * The position of each name is the index that selectName returns, so the case numbers and mask
   * bits in fromJson must follow this order exactly: index 0 is screen with bit 0x01, and index 15
   * is related_question with bit 0x8000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("screen", "screen_title",
      "label", "question_id", "sequence", "tooltip", "required", "type", "hidden", "regex",
      "regex_error_message", "prefilled_id", "prefilled_text", "answers", "question_code",
      "related_question")

  /**
   * The last argument only labels the property for Moshi's diagnostics; this single intAdapter
   * also reads and writes question_id and sequence.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "screen")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "screenTitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRequired")

  private val questionTypeAdapter: JsonAdapter<StocksQuestionnaireResponse.QuestionType> =
      moshi.adapter(StocksQuestionnaireResponse.QuestionType::class.java, emptySet(), "questionType")

  /**
   * javaObjectType asks for the boxed Integer so that a JSON null can be read, which intAdapter
   * would reject; only prefilled_id uses it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "prefilledId")

  private val listOfAnswerAdapter: JsonAdapter<List<StocksQuestionnaireResponse.Answer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StocksQuestionnaireResponse.Answer::class.java), emptySet(), "answers")

  /**
   * Holds the looked-up defaults constructor across calls; the field is volatile so other threads
   * see it, and two threads that race only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StocksQuestionnaireResponse.Question>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StocksQuestionnaireResponse.Question").append(')') }

  override fun fromJson(reader: JsonReader): StocksQuestionnaireResponse.Question {
    // These starting values are only placeholders, because a property whose mask bit is still set
    // takes the class default rather than this value.
    var screen: Int? = 0
    var screenTitle: String? = null
    var label: String? = null
    var questionId: Int? = 0
    var sequence: Int? = 0
    var tooltip: String? = null
    var isRequired: Boolean? = false
    var questionType: StocksQuestionnaireResponse.QuestionType? = null
    var isHidden: Boolean? = false
    var regex: String? = null
    var regexErrorMessage: String? = null
    var prefilledId: Int? = null
    var prefilledText: String? = null
    var answers: List<StocksQuestionnaireResponse.Answer>? = null
    var questionCode: String? = null
    var relatedQuestion: String? = null
    // All 32 bits start set, and reading key i clears bit i; for example, reading screen and label
    // leaves 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // screen
          screen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen", "screen",
              reader)
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          // screen_title
          screenTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("screenTitle", "screen_title", reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          // label
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          // question_id
          questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
              "question_id", reader)
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          // sequence
          sequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
              "sequence", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // tooltip
          tooltip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // required
          isRequired = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isRequired", "required", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // type
          questionType = questionTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questionType", "type", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          // hidden
          isHidden = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isHidden", "hidden", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          // regex
          regex = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          // regex_error_message
          regexErrorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          // prefilled_id
          prefilledId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          // prefilled_text
          prefilledText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          // answers
          answers = listOfAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
              "answers", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          // question_code
          questionCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          // related_question
          relatedQuestion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low 16 bits are all zero only when every key was seen at least once, while a duplicate
    // key just overwrites the local. In that case each non-null local was either assigned by its
    // case or the case threw, which is why the !! assertions below rely on it.
    if (mask0 == 0xffff0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StocksQuestionnaireResponse.Question(
          screen = screen!!,
          screenTitle = screenTitle!!,
          label = label,
          questionId = questionId!!,
          sequence = sequence!!,
          tooltip = tooltip,
          isRequired = isRequired!!,
          questionType = questionType!!,
          isHidden = isHidden!!,
          regex = regex,
          regexErrorMessage = regexErrorMessage,
          prefilledId = prefilledId,
          prefilledText = prefilledText,
          answers = answers!!,
          questionCode = questionCode,
          relatedQuestion = relatedQuestion
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StocksQuestionnaireResponse.Question> =
          this.constructorRef ?:
          StocksQuestionnaireResponse.Question::class.java.getDeclaredConstructor(Int::class.java,
              String::class.java, String::class.java, Int::class.java, Int::class.java,
              String::class.java, Boolean::class.java,
              StocksQuestionnaireResponse.QuestionType::class.java, Boolean::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
              List::class.java, String::class.java, String::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The cache is filled only after a successful lookup, so a failed getDeclaredConstructor
          // throws and is retried on the next call.
          this.constructorRef = it }
      // The arguments are the sixteen locals in constructor order, then mask0 to mark which
      // defaults apply, and null for the marker parameter.
      return localConstructor.newInstance(
          screen,
          screenTitle,
          label,
          questionId,
          sequence,
          tooltip,
          isRequired,
          questionType,
          isHidden,
          regex,
          regexErrorMessage,
          prefilledId,
          prefilledText,
          answers,
          questionCode,
          relatedQuestion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StocksQuestionnaireResponse.Question?) {
    // A null value is refused here; wrapping this adapter with nullSafe handles null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nullable ones through the nullable adapters, using the same JSON
    // names as options so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("screen")
    intAdapter.toJson(writer, value_.screen)
    writer.name("screen_title")
    stringAdapter.toJson(writer, value_.screenTitle)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("question_id")
    intAdapter.toJson(writer, value_.questionId)
    writer.name("sequence")
    intAdapter.toJson(writer, value_.sequence)
    writer.name("tooltip")
    nullableStringAdapter.toJson(writer, value_.tooltip)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.isRequired)
    writer.name("type")
    questionTypeAdapter.toJson(writer, value_.questionType)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("regex")
    nullableStringAdapter.toJson(writer, value_.regex)
    writer.name("regex_error_message")
    nullableStringAdapter.toJson(writer, value_.regexErrorMessage)
    writer.name("prefilled_id")
    nullableIntAdapter.toJson(writer, value_.prefilledId)
    writer.name("prefilled_text")
    nullableStringAdapter.toJson(writer, value_.prefilledText)
    writer.name("answers")
    // A non-null list is written element by element through the Answer adapter that Moshi
    // supplied.
    listOfAnswerAdapter.toJson(writer, value_.answers)
    writer.name("question_code")
    nullableStringAdapter.toJson(writer, value_.questionCode)
    writer.name("related_question")
    nullableStringAdapter.toJson(writer, value_.relatedQuestion)
    writer.endObject()
  }
}
