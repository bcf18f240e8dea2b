/*
 * Converts one trading account JSON object to and from TradingAccountsResponse.Account with
 * Moshi's streaming reader and writer. fromJson reads the object's names once and matches each
 * against a fixed name table by index. It hands each value to a delegate adapter for that field's
 * type and collects the results in locals, then builds the account from them. Only currency must
 * be present and non-null; every other field may be absent or null and is then left null. toJson
 * writes all sixteen names in a fixed order, using the same delegates.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TradingAccountsResponse_AccountJsonAdapter(moshi: Moshi) : JsonAdapter<TradingAccountsResponse.Account>() {
  /**
   * The position of each name here is its case number in fromJson's when, so inserting or
   * reordering a name shifts every later case and both places must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "accountTypeDisplayName",
      "platformType", "isTradingInAppEnable", "platformDisplayName", "serverDisplayName", "isDemo",
      "currency", "isShownAtMainPage", "minDeposit", "leverage", "leveragesList", "equity",
      "equityString", "balance", "isActive")

  /**
   * This one adapter serves all six optional string fields; the field name passed last does not
   * limit which fields use it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "number")

  /**
   * javaObjectType asks for boxed Boolean so that a JSON null can be held; it is shared by the
   * four optional flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isTradingInAppEnable")

  /**
   * It is used only for currency, and its result can still be null, which fromJson checks
   * explicitly.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

  /**
   * It is shared by minDeposit and leverage.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "minDeposit")

  /**
   * Generic element types are erased at runtime, so List<Int> is rebuilt as a parameterized type
   * for Moshi to resolve the element adapter.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "leveragesList")

  /**
   * It is shared by equity and balance.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "equity")

  override fun toString(): String = "GeneratedJsonAdapter(${"TradingAccountsResponse.Account"})"

  /**
   * Every field starts as null so that a key never seen stays null, and a key that repeats
   * overwrites its earlier value. For example, {"currency":"USD","x":1,"leverage":100} selects 7,
   * -1 and 10: "x" is skipped, and the result has currency "USD", leverage 100 and all else null.
   */
  override fun fromJson(reader: JsonReader): TradingAccountsResponse.Account {
    var number: String? = null
    var accountTypeDisplayName: String? = null
    var platformType: String? = null
    var isTradingInAppEnable: Boolean? = null
    var platformDisplayName: String? = null
    var serverDisplayName: String? = null
    var isDemo: Boolean? = null
    var currency: String? = null
    var isShownAtMainPage: Boolean? = null
    var minDeposit: Long? = null
    var leverage: Long? = null
    var leveragesList: List<Int>? = null
    var equity: Double? = null
    var equityString: String? = null
    var balance: Double? = null
    var isActive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = nullableStringAdapter.fromJson(reader)
        1 -> accountTypeDisplayName = nullableStringAdapter.fromJson(reader)
        2 -> platformType = nullableStringAdapter.fromJson(reader)
        3 -> isTradingInAppEnable = nullableBooleanAdapter.fromJson(reader)
        4 -> platformDisplayName = nullableStringAdapter.fromJson(reader)
        5 -> serverDisplayName = nullableStringAdapter.fromJson(reader)
        6 -> isDemo = nullableBooleanAdapter.fromJson(reader)
        // An explicit JSON null for currency fails right away, with an error naming the field.
        7 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        8 -> isShownAtMainPage = nullableBooleanAdapter.fromJson(reader)
        9 -> minDeposit = nullableLongAdapter.fromJson(reader)
        10 -> leverage = nullableLongAdapter.fromJson(reader)
        11 -> leveragesList = nullableListOfIntAdapter.fromJson(reader)
        12 -> equity = nullableDoubleAdapter.fromJson(reader)
        13 -> equityString = nullableStringAdapter.fromJson(reader)
        14 -> balance = nullableDoubleAdapter.fromJson(reader)
        15 -> isActive = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are discarded so the reader stays positioned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If currency never appeared, it is still null here and construction fails with
    // missingProperty instead of building an account.
    return TradingAccountsResponse.Account(
        number = number,
        accountTypeDisplayName = accountTypeDisplayName,
        platformType = platformType,
        isTradingInAppEnable = isTradingInAppEnable,
        platformDisplayName = platformDisplayName,
        serverDisplayName = serverDisplayName,
        isDemo = isDemo,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        isShownAtMainPage = isShownAtMainPage,
        minDeposit = minDeposit,
        leverage = leverage,
        leveragesList = leveragesList,
        equity = equity,
        equityString = equityString,
        balance = balance,
        isActive = isActive
    )
  }

  /**
   * A null account is rejected; callers who must write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TradingAccountsResponse.Account?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("accountTypeDisplayName")
    nullableStringAdapter.toJson(writer, value_.accountTypeDisplayName)
    writer.name("platformType")
    nullableStringAdapter.toJson(writer, value_.platformType)
    writer.name("isTradingInAppEnable")
    nullableBooleanAdapter.toJson(writer, value_.isTradingInAppEnable)
    writer.name("platformDisplayName")
    nullableStringAdapter.toJson(writer, value_.platformDisplayName)
    writer.name("serverDisplayName")
    nullableStringAdapter.toJson(writer, value_.serverDisplayName)
    writer.name("isDemo")
    nullableBooleanAdapter.toJson(writer, value_.isDemo)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("isShownAtMainPage")
    nullableBooleanAdapter.toJson(writer, value_.isShownAtMainPage)
    writer.name("minDeposit")
    nullableLongAdapter.toJson(writer, value_.minDeposit)
    writer.name("leverage")
    nullableLongAdapter.toJson(writer, value_.leverage)
    writer.name("leveragesList")
    nullableListOfIntAdapter.toJson(writer, value_.leveragesList)
    writer.name("equity")
    nullableDoubleAdapter.toJson(writer, value_.equity)
    writer.name("equityString")
    nullableStringAdapter.toJson(writer, value_.equityString)
    writer.name("balance")
    nullableDoubleAdapter.toJson(writer, value_.balance)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }
}
