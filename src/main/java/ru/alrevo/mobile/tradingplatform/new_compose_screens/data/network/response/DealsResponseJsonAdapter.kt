/*
 * Moshi adapter that reads and writes DealsResponse by hand. fromJson walks the object once,
 * matching each key against a fixed name table and delegating values to per-type adapters built
 * once from the Moshi instance in the constructor. page and deals go to the constructor, while
 * error, success and text are applied afterwards, and only when their keys appeared. toJson writes
 * all five keys in a fixed order.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "NewApi", "REDUNDANT_ELSE_IN_WHEN", "INAPPLICABLE_JVM_NAME",
    "NullAwareCollectionMethodCall")
public class DealsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DealsResponse>() {
  /**
   * Name order sets the indexes selectName returns, which the when branches in fromJson depend on:
   * page 0, deals 1, error 2, success 3, text 4. Reordering one without the other sends values to
   * the wrong field.
   */
  private val options: `JsonReader`.Options = `JsonReader`.Options.of("page", "deals", "error",
      "success", "text")

  private val nullablePageAdapter: `JsonAdapter`<DealsResponse.Page?> =
      moshi.adapter(DealsResponse.Page::class.java, emptySet(), "page")

  private val nullableListOfDealAdapter: `JsonAdapter`<List<DealsResponse.Deal>?> =
      moshi.adapter(`Types`.newParameterizedType(List::class.java,
      DealsResponse.Deal::class.java), emptySet(), "deals")

  /**
   * Shared for both error and text, since both are nullable strings.
   */
  private val nullableStringAdapter: `JsonAdapter`<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  /**
   * Uses the boxed Boolean class so a JSON null reads as null instead of failing as it would for a
   * primitive.
   */
  private val nullableBooleanAdapter: `JsonAdapter`<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DealsResponse").append(')') }

  public override fun fromJson(reader: `JsonReader`): DealsResponse {
    // These flags record which BaseResponse keys appeared: an absent key leaves the value the new
    // object already has, while a present key overwrites it, even with null.
    var error_hasApplied = false
    var success_hasApplied = false
    var text_hasApplied = false
    var page: DealsResponse.Page? = null
    var deals: List<DealsResponse.Deal>? = null
    var error: String? = null
    var success: Boolean? = null
    var text: String? = null
    return reader.run {
      beginObject()
      while (hasNext()) {
        // A repeated key is read again and replaces the earlier value; a missing page or deals key
        // leaves that field null.
        when (selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
          0 -> {
            page = nullablePageAdapter.fromJson(reader)
          }
          1 -> {
            deals = nullableListOfDealAdapter.fromJson(reader)
          }
          2 -> {
            error = nullableStringAdapter.fromJson(reader)
            error_hasApplied = true
          }
          3 -> {
            success = nullableBooleanAdapter.fromJson(reader)
            success_hasApplied = true
          }
          4 -> {
            text = nullableStringAdapter.fromJson(reader)
            text_hasApplied = true
          }
        }
      }
      endObject()
      // Only page and deals are constructor parameters; the other three are mutable properties set
      // after construction.
      DealsResponse(
        page = page,
        deals = deals
      ).apply {
        if (error_hasApplied) {
          this.error = error
        }
        if (success_hasApplied) {
          this.success = success
        }
        if (text_hasApplied) {
          this.text = text
        }
      }
    }
  }

  public override fun toJson(writer: `JsonWriter`, value_: DealsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still passed to the writer; whether they appear in the output depends on the
    // writer's serializeNulls setting.
    writer.run {
      beginObject()
      name("page")
      nullablePageAdapter.toJson(writer, value_.page)
      name("deals")
      nullableListOfDealAdapter.toJson(writer, value_.deals)
      name("error")
      nullableStringAdapter.toJson(writer, value_.error)
      name("success")
      nullableBooleanAdapter.toJson(writer, value_.success)
      name("text")
      nullableStringAdapter.toJson(writer, value_.text)
      endObject()
    }
  }
}
