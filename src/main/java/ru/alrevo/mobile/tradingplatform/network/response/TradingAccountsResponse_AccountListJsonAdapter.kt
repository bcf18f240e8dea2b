/*
 * Converts a paged account list JSON object to and from TradingAccountsResponse.AccountList.
 * fromJson matches names against a fixed table by index. It sends "items" to a list adapter that
 * Moshi resolves for Account elements, and the four paging counters to one shared nullable Int
 * adapter. No field is required: absent or null keys stay null, and unknown keys are skipped.
 * toJson writes the five names in table order.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TradingAccountsResponse_AccountListJsonAdapter(moshi: Moshi) :
    JsonAdapter<TradingAccountsResponse.AccountList>() {
  /**
   * The index of each name is its case number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "totalCount", "pageCount",
      "page", "perPage")

  /**
   * The element type is given explicitly because the List generic is erased at runtime.
   */
  private val nullableListOfAccountAdapter: JsonAdapter<List<TradingAccountsResponse.Account>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TradingAccountsResponse.Account::class.java), emptySet(),
      "items")

  /**
   * It is shared by totalCount, pageCount, page and perPage.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  override fun toString(): String = "GeneratedJsonAdapter(${"TradingAccountsResponse.AccountList"})"

  /**
   * For example, {"items":[],"page":2,"extra":true} yields an empty items list and page 2, skips
   * "extra", and leaves the other counters null. An empty object yields all nulls.
   */
  override fun fromJson(reader: JsonReader): TradingAccountsResponse.AccountList {
    var items: List<TradingAccountsResponse.Account>? = null
    var totalCount: Int? = null
    var pageCount: Int? = null
    var page: Int? = null
    var perPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = nullableListOfAccountAdapter.fromJson(reader)
        1 -> totalCount = nullableIntAdapter.fromJson(reader)
        2 -> pageCount = nullableIntAdapter.fromJson(reader)
        3 -> page = nullableIntAdapter.fromJson(reader)
        4 -> perPage = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TradingAccountsResponse.AccountList(
        items = items,
        totalCount = totalCount,
        pageCount = pageCount,
        page = page,
        perPage = perPage
    )
  }

  /**
   * A null list is rejected here; nullSafe() must wrap this adapter to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: TradingAccountsResponse.AccountList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfAccountAdapter.toJson(writer, value_.items)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.name("pageCount")
    nullableIntAdapter.toJson(writer, value_.pageCount)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.name("perPage")
    nullableIntAdapter.toJson(writer, value_.perPage)
    writer.endObject()
  }
}
