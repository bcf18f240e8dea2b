/*
 * Converts IndicatorConfig objects to and from JSON objects through Moshi, with one key per
 * constructor property. Reading walks the object once and matches each key by its index in a fixed
 * name table. It keeps each value in a local and, for properties that have defaults, clears a bit
 * in one of three masks. It then calls the primary constructor if every defaulted property was
 * present, and otherwise calls a reflected default-arguments constructor cached in a volatile
 * field. Writing emits every property in the same order as the name table. The five leading string
 * properties must be present and non-null when reading.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields below are set up, to look up delegate adapters.
 * After that the only mutable state is the cached constructor, so one adapter instance can serve
 * any number of reads and writes.
 */
class IndicatorConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IndicatorConfig>() {
  /**
   * selectName returns positions in this list, and the when branches in fromJson use those
   * positions as literal numbers. Inserting, removing or reordering a name therefore shifts every
   * later branch. The order also matches the IndicatorConfig constructor parameter order, which
   * the mask bits depend on: a defaulted name at position p clears bit p % 32 of mask p / 32. For
   * example, position 63 clears bit 31 of mask1 and position 64 clears bit 0 of mask2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "instrumentId",
      "name", "defaultName", "isBindToInstrument", "bollingerBandsPeriodUnscaled",
      "bollingerBandsDeviationUnscaled", "bollingerBandsPrice", "bollingerBandsLineColorIndex",
      "bollingerBandsLineThickness", "movingAveragePeriodUnscaled", "movingAverageVariant",
      "movingAveragePrice", "movingAverageLineColorIndex", "movingAverageLineThickness",
      "ichimokuTenkanSenPeriodUnscaled", "ichimokuTenkanSenLineColorIndex",
      "ichimokuTenkanSenLineThickness", "ichimokuKijunSenPeriodUnscaled",
      "ichimokuKijunSenLineColorIndex", "ichimokuKijunSenLineThickness",
      "ichimokuSenkouSpanALineColorIndex", "ichimokuSenkouSpanALineThickness",
      "ichimokuSenkouSpanBPeriodUnscaled", "ichimokuSenkouSpanBLineColorIndex",
      "ichimokuSenkouSpanBLineThickness", "ichimokuChikouSpanLineColorIndex",
      "ichimokuChikouSpanLineThickness", "parabolicSARAccelerationStepUnscaled",
      "parabolicSARAccelerationMaxUnscaled", "parabolicSARLineColorIndex",
      "parabolicSARLineThickness", "awesomeOscillatorRiseColorIndex",
      "awesomeOscillatorFallColorIndex", "fibRetracementTopPoint", "fibRetracementTopPointX",
      "fibRetracementTopPointTimestamp", "fibRetracementTopPointXScale",
      "fibRetracementBottomPoint", "fibRetracementBottomPointX",
      "fibRetracementBottomPointTimestamp", "fibRetracementBottomPointXScale",
      "fibRetracementPointMinValue", "fibRetracementPointMaxValue",
      "fibRetracementPointValueScale", "fibRetracementLeftBeamIsChecked",
      "fibRetracementRightBeamIsChecked", "fibRetracementShowValue",
      "fibRetracementShowPrice", "fibRetracementShowArea",
      "fibRetracementLineProps", "volumesRiseColorIndex", "volumesFallColorIndex",
      "fibExpansionTopPoint", "fibExpansionMiddlePoint", "fibExpansionBottomPoint",
      "fibExpansionTopPointX", "fibExpansionTopPointTimestamp",
      "fibExpansionTopPointXScale", "fibExpansionMiddlePointX",
      "fibExpansionMiddlePointTimestamp", "fibExpansionMiddlePointXScale",
      "fibExpansionBottomPointX", "fibExpansionBottomPointTimestamp",
      "fibExpansionBottomPointXScale", "fibExpansionPointMinValue",
      "fibExpansionPointMaxValue", "fibExpansionPointValueScale",
      "fibExpansionLeftBeamIsChecked", "fibExpansionRightBeamIsChecked",
      "fibExpansionShowValue", "fibExpansionShowPrice", "fibExpansionShowArea",
      "fibExpansionLineProps", "adxPeriodUnscaled", "adxMainLineColorIndex",
      "adxMainLineThickness", "adxPlusLineIsEnabled", "adxPlusLineColorIndex",
      "adxPlusLineThickness", "adxMinusLineIsEnabled", "adxMinusLineColorIndex",
      "adxMinusLineThickness", "rsiPeriodUnscaled", "rsiLevelLinesProps",
      "rsiLineColorIndex", "rsiLineThickness", "rsiLevelColorIndex",
      "rsiLevelThickness")

  /**
   * Serves the five required string properties. The adapter itself may still return null for a
   * JSON null, so fromJson rejects that case with an explicit check at each use. The trailing name
   * is just one property that uses the adapter; all same-typed properties share it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Uses the boxed Boolean class, so a JSON null reads as Kotlin null instead of failing. It
   * serves every optional flag, such as the beam, show and line-enabled switches.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBindToInstrument")

  /**
   * Boxed Long lookup shared by every optional whole-number property, including periods, points,
   * timestamps and min/max values. A JSON value that is not a whole number within Long range makes
   * the read throw.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "bollingerBandsPeriodUnscaled")

  /**
   * This is the same String lookup as stringAdapter. Nullability is decided only by whether
   * fromJson checks the result, so here a JSON null simply becomes a null property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bollingerBandsPrice")

  /**
   * Boxed Int lookup for colour indexes and scales. A number outside Int range or with a fraction
   * makes the read throw rather than being truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bollingerBandsLineColorIndex")

  /**
   * Holds the default-arguments constructor after the first read that needs it, so
   * getDeclaredConstructor runs at most once per adapter in the normal case. Volatile makes a
   * value stored by one thread visible to reads on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<IndicatorConfig>? = null

  /**
   * The capacity 37 is the exact length of the text built: 21 characters for the prefix and
   * opening parenthesis, 15 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IndicatorConfig").append(')') }

  /**
   * Reads one JSON object into an IndicatorConfig. Unknown keys are ignored. A JSON null for a
   * required string throws as soon as it is read, and a required string that never appears throws
   * after the object ends. Optional keys that are missing become null or the constructor default,
   * depending on whether that property tracks a mask bit.
   */
  override fun fromJson(reader: JsonReader): IndicatorConfig {
    // Throws unless the next token opens an object. A JSON null at this position is not accepted
    // here, so callers that expect null must wrap the adapter with nullSafe().
    reader.beginObject()
    // Bit masks for the default-arguments constructor: a cleared bit marks a defaulted
    // parameter whose value was read from the JSON.
    var mask0 = -1
    // Like mask0 this starts with all bits set. After every defaulted property in positions 32 to
    // 63 has been read, only bits 1 and 2 remain set, giving 0x6. Those bits belong to positions
    // 33 and 34, which never clear a bit.
    var mask1 = -1
    // This mask covers positions 64 to 95, but only positions 64 to 89 exist and clear bits. When
    // all of them are read, bits 26 to 31 stay set, which gives the 0xfc000000 checked after the
    // loop.
    var mask2 = -1
    // Required values start as null. Null here means absent, because an explicit JSON null for
    // these keys throws inside the loop. After the loop, a value that is still null therefore
    // means the key never appeared.
    var type: String? = null
    var id: String? = null
    var instrumentId: String? = null
    var name: String? = null
    var defaultName: String? = null
    // Optional properties without a mask bit start as null, and a missing key leaves them null on
    // both constructor paths. For these properties an absent key and an explicit JSON null give
    // the same result.
    var isBindToInstrument: Boolean? = null
    var bollingerBandsPeriodUnscaled: Long? = null
    var bollingerBandsDeviationUnscaled: Long? = null
    var bollingerBandsPrice: String? = null
    var bollingerBandsLineColorIndex: Int? = null
    var bollingerBandsLineThickness: String? = null
    var movingAveragePeriodUnscaled: Long? = null
    var movingAverageVariant: String? = null
    var movingAveragePrice: String? = null
    var movingAverageLineColorIndex: Int? = null
    var movingAverageLineThickness: String? = null
    var ichimokuTenkanSenPeriodUnscaled: Long? = null
    var ichimokuTenkanSenLineColorIndex: Int? = null
    var ichimokuTenkanSenLineThickness: String? = null
    var ichimokuKijunSenPeriodUnscaled: Long? = null
    var ichimokuKijunSenLineColorIndex: Int? = null
    var ichimokuKijunSenLineThickness: String? = null
    var ichimokuSenkouSpanALineColorIndex: Int? = null
    var ichimokuSenkouSpanALineThickness: String? = null
    var ichimokuSenkouSpanBPeriodUnscaled: Long? = null
    var ichimokuSenkouSpanBLineColorIndex: Int? = null
    var ichimokuSenkouSpanBLineThickness: String? = null
    var ichimokuChikouSpanLineColorIndex: Int? = null
    var ichimokuChikouSpanLineThickness: String? = null
    var parabolicSARAccelerationStepUnscaled: Long? = null
    var parabolicSARAccelerationMaxUnscaled: Long? = null
    var parabolicSARLineColorIndex: Int? = null
    var parabolicSARLineThickness: String? = null
    var awesomeOscillatorRiseColorIndex: Int? = null
    var awesomeOscillatorFallColorIndex: Int? = null
    var fibRetracementTopPoint: Long? = null
    var fibRetracementTopPointX: Long? = null
    var fibRetracementTopPointTimestamp: Long? = null
    var fibRetracementTopPointXScale: Int? = null
    var fibRetracementBottomPoint: Long? = null
    var fibRetracementBottomPointX: Long? = null
    var fibRetracementBottomPointTimestamp: Long? = null
    var fibRetracementBottomPointXScale: Int? = null
    var fibRetracementPointMinValue: Long? = null
    var fibRetracementPointMaxValue: Long? = null
    var fibRetracementPointValueScale: Int? = null
    var fibRetracementLeftBeamIsChecked: Boolean? = null
    var fibRetracementRightBeamIsChecked: Boolean? = null
    var fibRetracementShowValue: Boolean? = null
    var fibRetracementShowPrice: Boolean? = null
    var fibRetracementShowArea: Boolean? = null
    var fibRetracementLineProps: String? = null
    var volumesRiseColorIndex: Int? = null
    var volumesFallColorIndex: Int? = null
    var fibExpansionTopPoint: Long? = null
    var fibExpansionMiddlePoint: Long? = null
    var fibExpansionBottomPoint: Long? = null
    var fibExpansionTopPointX: Long? = null
    var fibExpansionTopPointTimestamp: Long? = null
    var fibExpansionTopPointXScale: Int? = null
    var fibExpansionMiddlePointX: Long? = null
    var fibExpansionMiddlePointTimestamp: Long? = null
    var fibExpansionMiddlePointXScale: Int? = null
    var fibExpansionBottomPointX: Long? = null
    var fibExpansionBottomPointTimestamp: Long? = null
    var fibExpansionBottomPointXScale: Int? = null
    var fibExpansionPointMinValue: Long? = null
    var fibExpansionPointMaxValue: Long? = null
    var fibExpansionPointValueScale: Int? = null
    var fibExpansionLeftBeamIsChecked: Boolean? = null
    var fibExpansionRightBeamIsChecked: Boolean? = null
    var fibExpansionShowValue: Boolean? = null
    var fibExpansionShowPrice: Boolean? = null
    var fibExpansionShowArea: Boolean? = null
    var fibExpansionLineProps: String? = null
    var adxPeriodUnscaled: Long? = null
    var adxMainLineColorIndex: Int? = null
    var adxMainLineThickness: String? = null
    var adxPlusLineIsEnabled: Boolean? = null
    var adxPlusLineColorIndex: Int? = null
    var adxPlusLineThickness: String? = null
    var adxMinusLineIsEnabled: Boolean? = null
    var adxMinusLineColorIndex: Int? = null
    var adxMinusLineThickness: String? = null
    var rsiPeriodUnscaled: Long? = null
    var rsiLevelLinesProps: String? = null
    var rsiLineColorIndex: Int? = null
    var rsiLineThickness: String? = null
    var rsiLevelColorIndex: Int? = null
    var rsiLevelThickness: String? = null
    // Handles one key and its value per pass until the closing brace. If a key appears twice, the
    // later value overwrites the earlier one, and a mask bit that was already cleared stays
    // cleared.
    while (reader.hasNext()) {
      // Compares the next name against the prepared option table and returns its index, or -1 for
      // any key not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unknown name and its entire value, including any nested object or array, are
          // consumed. This way the next pass starts at the following key and unknown keys are
          // dropped without error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws unexpectedNull at once, naming the property. This differs from the
          // missingProperty error raised after the loop when the key is absent altogether.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          // Read with the same non-null rule as type. Unlike the isBindToInstrument flag that
          // follows, this value can never be null after a successful read.
          instrumentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrumentId",
              "instrumentId", reader)
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        4 -> {
          defaultName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultName",
              "defaultName", reader)
        }
        5 -> {
          // Positions 5 to 28 have no mask bit. Their values go into the constructor exactly as
          // read, and a missing key behaves the same as an explicit null.
          isBindToInstrument = nullableBooleanAdapter.fromJson(reader)
        }
        6 -> {
          // Any value of the wrong JSON kind, such as a string or boolean, makes the delegate
          // throw here, which aborts the whole read.
          bollingerBandsPeriodUnscaled = nullableLongAdapter.fromJson(reader)
        }
        7 -> {
          bollingerBandsDeviationUnscaled = nullableLongAdapter.fromJson(reader)
        }
        8 -> {
          bollingerBandsPrice = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          // Colour indexes pass through as plain integers, and no range check on the index is done
          // here.
          bollingerBandsLineColorIndex = nullableIntAdapter.fromJson(reader)
        }
        10 -> {
          // Thickness values are kept as strings and passed to the constructor unchanged, with no
          // parsing or validation in this adapter.
          bollingerBandsLineThickness = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          movingAveragePeriodUnscaled = nullableLongAdapter.fromJson(reader)
        }
        12 -> {
          movingAverageVariant = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          movingAveragePrice = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          movingAverageLineColorIndex = nullableIntAdapter.fromJson(reader)
        }
        15 -> {
          movingAverageLineThickness = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          // The Ichimoku branches from here through position 28 store values only and never touch
          // a mask. Position 28 is the last property before mask tracking begins.
          ichimokuTenkanSenPeriodUnscaled = nullableLongAdapter.fromJson(reader)
        }
        17 -> {
          ichimokuTenkanSenLineColorIndex = nullableIntAdapter.fromJson(reader)
        }
        18 -> {
          ichimokuTenkanSenLineThickness = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          ichimokuKijunSenPeriodUnscaled = nullableLongAdapter.fromJson(reader)
        }
        20 -> {
          ichimokuKijunSenLineColorIndex = nullableIntAdapter.fromJson(reader)
        }
        21 -> {
          ichimokuKijunSenLineThickness = nullableStringAdapter.fromJson(reader)
        }
        22 -> {
          ichimokuSenkouSpanALineColorIndex = nullableIntAdapter.fromJson(reader)
        }
        23 -> {
          ichimokuSenkouSpanALineThickness = nullableStringAdapter.fromJson(reader)
        }
        24 -> {
          ichimokuSenkouSpanBPeriodUnscaled = nullableLongAdapter.fromJson(reader)
        }
        25 -> {
          ichimokuSenkouSpanBLineColorIndex = nullableIntAdapter.fromJson(reader)
        }
        26 -> {
          ichimokuSenkouSpanBLineThickness = nullableStringAdapter.fromJson(reader)
        }
        27 -> {
          ichimokuChikouSpanLineColorIndex = nullableIntAdapter.fromJson(reader)
        }
        28 -> {
          ichimokuChikouSpanLineThickness = nullableStringAdapter.fromJson(reader)
        }
        29 -> {
          parabolicSARAccelerationStepUnscaled = nullableLongAdapter.fromJson(reader)
          // Position 29 is the first defaulted property, so it clears bit 29 of mask0
          // (0xdfffffff). The bit is cleared even when the JSON value is null, so an explicit null
          // reaches the constructor as null instead of being replaced by the default.
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          parabolicSARAccelerationMaxUnscaled = nullableLongAdapter.fromJson(reader)
          // Position 30 clears bit 30. For example, if keys 29 and 30 are read but key 31 is
          // absent, mask0 becomes 0xffffffff & 0xdfffffff & 0xbfffffff = 0x9fffffff. That is not
          // 0x1fffffff, so the reflected constructor is used and it supplies position 31's
          // default.
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          parabolicSARLineColorIndex = nullableIntAdapter.fromJson(reader)
          // Position 31 uses the top bit of mask0, and the literal 0x7fffffff already fits in Int,
          // so it needs no toInt conversion. Once bits 29 to 31 are cleared, mask0 is 0x1fffffff.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          parabolicSARLineThickness = nullableStringAdapter.fromJson(reader)
          // Position 32 starts the second mask, so it clears bit 0 of mask1 rather than a bit of
          // mask0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          // Positions 33 and 34 clear no bit. Because of this, bits 1 and 2 of mask1 stay set, and
          // the value expected after a complete read is 0x6 instead of 0.
          awesomeOscillatorRiseColorIndex = nullableIntAdapter.fromJson(reader)
        }
        34 -> {
          awesomeOscillatorFallColorIndex = nullableIntAdapter.fromJson(reader)
        }
        35 -> {
          fibRetracementTopPoint = nullableLongAdapter.fromJson(reader)
          // Position 35 gives bit 35 - 32 = 3 of mask1, so the mask value is 0xfffffff7.
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          fibRetracementTopPointX = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          fibRetracementTopPointTimestamp = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          fibRetracementTopPointXScale = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          fibRetracementBottomPoint = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          fibRetracementBottomPointX = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          fibRetracementBottomPointTimestamp = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          fibRetracementBottomPointXScale = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          fibRetracementPointMinValue = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          fibRetracementPointMaxValue = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          fibRetracementPointValueScale = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          fibRetracementLeftBeamIsChecked = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          fibRetracementRightBeamIsChecked = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          fibRetracementShowValue = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          fibRetracementShowPrice = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          fibRetracementShowArea = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          fibRetracementLineProps = nullableStringAdapter.fromJson(reader)
          // Position 51 clears bit 19 of mask1. The line properties stay a single string that this
          // adapter does not interpret.
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          volumesRiseColorIndex = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          volumesFallColorIndex = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          fibExpansionTopPoint = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          fibExpansionMiddlePoint = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          fibExpansionBottomPoint = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          fibExpansionTopPointX = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          fibExpansionTopPointTimestamp = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          fibExpansionTopPointXScale = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          fibExpansionMiddlePointX = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          fibExpansionMiddlePointTimestamp = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          fibExpansionMiddlePointXScale = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          fibExpansionBottomPointX = nullableLongAdapter.fromJson(reader)
          // Position 63 gives bit 31, the last bit of mask1. Like position 31, its literal needs
          // no toInt conversion.
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          fibExpansionBottomPointTimestamp = nullableLongAdapter.fromJson(reader)
          // Position 64 begins the third mask at bit 0, matching the rule that mask p / 32 holds
          // bit p % 32.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          fibExpansionBottomPointXScale = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          fibExpansionPointMinValue = nullableLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          fibExpansionPointMaxValue = nullableLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        68 -> {
          fibExpansionPointValueScale = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        69 -> {
          fibExpansionLeftBeamIsChecked = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        70 -> {
          fibExpansionRightBeamIsChecked = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        71 -> {
          fibExpansionShowValue = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffff7f.toInt()
        }
        72 -> {
          fibExpansionShowPrice = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffeff.toInt()
        }
        73 -> {
          fibExpansionShowArea = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffdff.toInt()
        }
        74 -> {
          fibExpansionLineProps = nullableStringAdapter.fromJson(reader)
          // Position 74 gives bit 10 of mask2, so the mask value is 0xfffffbff.
          mask2 = mask2 and 0xfffffbff.toInt()
        }
        75 -> {
          adxPeriodUnscaled = nullableLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffff7ff.toInt()
        }
        76 -> {
          adxMainLineColorIndex = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffefff.toInt()
        }
        77 -> {
          adxMainLineThickness = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffdfff.toInt()
        }
        78 -> {
          adxPlusLineIsEnabled = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffbfff.toInt()
        }
        79 -> {
          adxPlusLineColorIndex = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffff7fff.toInt()
        }
        80 -> {
          adxPlusLineThickness = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffeffff.toInt()
        }
        81 -> {
          adxMinusLineIsEnabled = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffdffff.toInt()
        }
        82 -> {
          adxMinusLineColorIndex = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffbffff.toInt()
        }
        83 -> {
          adxMinusLineThickness = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfff7ffff.toInt()
        }
        84 -> {
          rsiPeriodUnscaled = nullableLongAdapter.fromJson(reader)
          // Position 84 gives bit 20 of mask2 (0xffefffff). The RSI group uses the same
          // clear-on-read rule as every defaulted property before it.
          mask2 = mask2 and 0xffefffff.toInt()
        }
        85 -> {
          rsiLevelLinesProps = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffdfffff.toInt()
        }
        86 -> {
          rsiLineColorIndex = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffbfffff.toInt()
        }
        87 -> {
          rsiLineThickness = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xff7fffff.toInt()
        }
        88 -> {
          rsiLevelColorIndex = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfeffffff.toInt()
        }
        89 -> {
          rsiLevelThickness = nullableStringAdapter.fromJson(reader)
          // Position 89 gives bit 25, the last property and the last bit that is ever cleared.
          // Bits 26 to 31 of mask2 are therefore always set when this comparison runs.
          mask2 = mask2 and 0xfdffffff.toInt()
        }
      }
    }
    // Consumes the closing brace. The required-property checks below run only after the whole
    // object has been read, so a missing key is reported at the end of the object.
    reader.endObject()
    // This is true only when every defaulted property's bit was cleared. In that case all
    // constructor arguments are known and no default is needed. A single missing defaulted key
    // leaves its bit set, makes the comparison fail and sends the read to the reflected
    // constructor.
    if (mask0 == 0x1fffffff && mask1 == 0x6 && mask2 == 0xfc000000.toInt()) {
      // Direct constructor call that avoids reflection. The required strings are still checked
      // here, so a complete set of defaulted keys does not excuse a missing type, id,
      // instrumentId, name or defaultName.
      return IndicatorConfig(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          instrumentId = instrumentId ?: throw Util.missingProperty("instrumentId", "instrumentId",
              reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          defaultName = defaultName ?: throw Util.missingProperty("defaultName", "defaultName",
              reader),
          isBindToInstrument = isBindToInstrument,
          bollingerBandsPeriodUnscaled = bollingerBandsPeriodUnscaled,
          bollingerBandsDeviationUnscaled = bollingerBandsDeviationUnscaled,
          bollingerBandsPrice = bollingerBandsPrice,
          bollingerBandsLineColorIndex = bollingerBandsLineColorIndex,
          bollingerBandsLineThickness = bollingerBandsLineThickness,
          movingAveragePeriodUnscaled = movingAveragePeriodUnscaled,
          movingAverageVariant = movingAverageVariant,
          movingAveragePrice = movingAveragePrice,
          movingAverageLineColorIndex = movingAverageLineColorIndex,
          movingAverageLineThickness = movingAverageLineThickness,
          ichimokuTenkanSenPeriodUnscaled = ichimokuTenkanSenPeriodUnscaled,
          ichimokuTenkanSenLineColorIndex = ichimokuTenkanSenLineColorIndex,
          ichimokuTenkanSenLineThickness = ichimokuTenkanSenLineThickness,
          ichimokuKijunSenPeriodUnscaled = ichimokuKijunSenPeriodUnscaled,
          ichimokuKijunSenLineColorIndex = ichimokuKijunSenLineColorIndex,
          ichimokuKijunSenLineThickness = ichimokuKijunSenLineThickness,
          ichimokuSenkouSpanALineColorIndex = ichimokuSenkouSpanALineColorIndex,
          ichimokuSenkouSpanALineThickness = ichimokuSenkouSpanALineThickness,
          ichimokuSenkouSpanBPeriodUnscaled = ichimokuSenkouSpanBPeriodUnscaled,
          ichimokuSenkouSpanBLineColorIndex = ichimokuSenkouSpanBLineColorIndex,
          ichimokuSenkouSpanBLineThickness = ichimokuSenkouSpanBLineThickness,
          ichimokuChikouSpanLineColorIndex = ichimokuChikouSpanLineColorIndex,
          ichimokuChikouSpanLineThickness = ichimokuChikouSpanLineThickness,
          parabolicSARAccelerationStepUnscaled = parabolicSARAccelerationStepUnscaled,
          parabolicSARAccelerationMaxUnscaled = parabolicSARAccelerationMaxUnscaled,
          parabolicSARLineColorIndex = parabolicSARLineColorIndex,
          parabolicSARLineThickness = parabolicSARLineThickness,
          awesomeOscillatorRiseColorIndex = awesomeOscillatorRiseColorIndex,
          awesomeOscillatorFallColorIndex = awesomeOscillatorFallColorIndex,
          fibRetracementTopPoint = fibRetracementTopPoint,
          fibRetracementTopPointX = fibRetracementTopPointX,
          fibRetracementTopPointTimestamp = fibRetracementTopPointTimestamp,
          fibRetracementTopPointXScale = fibRetracementTopPointXScale,
          fibRetracementBottomPoint = fibRetracementBottomPoint,
          fibRetracementBottomPointX = fibRetracementBottomPointX,
          fibRetracementBottomPointTimestamp = fibRetracementBottomPointTimestamp,
          fibRetracementBottomPointXScale = fibRetracementBottomPointXScale,
          fibRetracementPointMinValue = fibRetracementPointMinValue,
          fibRetracementPointMaxValue = fibRetracementPointMaxValue,
          fibRetracementPointValueScale = fibRetracementPointValueScale,
          fibRetracementLeftBeamIsChecked = fibRetracementLeftBeamIsChecked,
          fibRetracementRightBeamIsChecked = fibRetracementRightBeamIsChecked,
          fibRetracementShowValue = fibRetracementShowValue,
          fibRetracementShowPrice = fibRetracementShowPrice,
          fibRetracementShowArea = fibRetracementShowArea,
          fibRetracementLineProps = fibRetracementLineProps,
          volumesRiseColorIndex = volumesRiseColorIndex,
          volumesFallColorIndex = volumesFallColorIndex,
          fibExpansionTopPoint = fibExpansionTopPoint,
          fibExpansionMiddlePoint = fibExpansionMiddlePoint,
          fibExpansionBottomPoint = fibExpansionBottomPoint,
          fibExpansionTopPointX = fibExpansionTopPointX,
          fibExpansionTopPointTimestamp = fibExpansionTopPointTimestamp,
          fibExpansionTopPointXScale = fibExpansionTopPointXScale,
          fibExpansionMiddlePointX = fibExpansionMiddlePointX,
          fibExpansionMiddlePointTimestamp = fibExpansionMiddlePointTimestamp,
          fibExpansionMiddlePointXScale = fibExpansionMiddlePointXScale,
          fibExpansionBottomPointX = fibExpansionBottomPointX,
          fibExpansionBottomPointTimestamp = fibExpansionBottomPointTimestamp,
          fibExpansionBottomPointXScale = fibExpansionBottomPointXScale,
          fibExpansionPointMinValue = fibExpansionPointMinValue,
          fibExpansionPointMaxValue = fibExpansionPointMaxValue,
          fibExpansionPointValueScale = fibExpansionPointValueScale,
          fibExpansionLeftBeamIsChecked = fibExpansionLeftBeamIsChecked,
          fibExpansionRightBeamIsChecked = fibExpansionRightBeamIsChecked,
          fibExpansionShowValue = fibExpansionShowValue,
          fibExpansionShowPrice = fibExpansionShowPrice,
          fibExpansionShowArea = fibExpansionShowArea,
          fibExpansionLineProps = fibExpansionLineProps,
          adxPeriodUnscaled = adxPeriodUnscaled,
          adxMainLineColorIndex = adxMainLineColorIndex,
          adxMainLineThickness = adxMainLineThickness,
          adxPlusLineIsEnabled = adxPlusLineIsEnabled,
          adxPlusLineColorIndex = adxPlusLineColorIndex,
          adxPlusLineThickness = adxPlusLineThickness,
          adxMinusLineIsEnabled = adxMinusLineIsEnabled,
          adxMinusLineColorIndex = adxMinusLineColorIndex,
          adxMinusLineThickness = adxMinusLineThickness,
          rsiPeriodUnscaled = rsiPeriodUnscaled,
          rsiLevelLinesProps = rsiLevelLinesProps,
          rsiLineColorIndex = rsiLineColorIndex,
          rsiLineThickness = rsiLineThickness,
          rsiLevelColorIndex = rsiLevelColorIndex,
          rsiLevelThickness = rsiLevelThickness
      )
    } else {
      // Looks up the constructor Kotlin provides for calls that omit default arguments. Its
      // parameters are the 90 properties as boxed or reference types, then one Int mask per 32
      // properties (three for 90), then the marker class. Any change to IndicatorConfig's
      // constructor parameters must be mirrored here, or the lookup fails at runtime.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          IndicatorConfig::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, java.lang.Boolean::class.java, java.lang.Long::class.java,
          java.lang.Long::class.java, String::class.java, java.lang.Integer::class.java,
          String::class.java, java.lang.Long::class.java, String::class.java, String::class.java,
          java.lang.Integer::class.java, String::class.java, java.lang.Long::class.java,
          java.lang.Integer::class.java, String::class.java, java.lang.Long::class.java,
          java.lang.Integer::class.java, String::class.java, java.lang.Integer::class.java,
          String::class.java, java.lang.Long::class.java, java.lang.Integer::class.java,
          String::class.java, java.lang.Integer::class.java, String::class.java,
          java.lang.Long::class.java, java.lang.Long::class.java, java.lang.Integer::class.java,
          String::class.java, java.lang.Integer::class.java, java.lang.Integer::class.java,
          java.lang.Long::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
          java.lang.Integer::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
          java.lang.Long::class.java, java.lang.Integer::class.java, java.lang.Long::class.java,
          java.lang.Long::class.java, java.lang.Integer::class.java,
          java.lang.Boolean::class.java, java.lang.Boolean::class.java,
          java.lang.Boolean::class.java, java.lang.Boolean::class.java,
          java.lang.Boolean::class.java, String::class.java, java.lang.Integer::class.java,
          java.lang.Integer::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
          java.lang.Long::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
          java.lang.Integer::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
          java.lang.Integer::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
          java.lang.Integer::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
          java.lang.Integer::class.java, java.lang.Boolean::class.java,
          java.lang.Boolean::class.java, java.lang.Boolean::class.java,
          java.lang.Boolean::class.java, java.lang.Boolean::class.java, String::class.java,
          java.lang.Long::class.java, java.lang.Integer::class.java, String::class.java,
          java.lang.Boolean::class.java, java.lang.Integer::class.java, String::class.java,
          java.lang.Boolean::class.java, java.lang.Integer::class.java, String::class.java,
          java.lang.Long::class.java, String::class.java, java.lang.Integer::class.java,
          String::class.java, java.lang.Integer::class.java, String::class.java,
          Integer.TYPE, Integer.TYPE, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor for later reads. Two threads reading at the same time may both do
        // the lookup, and each stores an equivalent constructor, so the last write makes no
        // difference.
        this.constructorRef = it
      }
      // Arguments are passed in constructor order, followed by the three masks and a null marker.
      // A parameter whose mask bit is still set receives its declared default in place of the null
      // passed here. An exception thrown inside the constructor arrives wrapped by Java
      // reflection.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          instrumentId ?: throw Util.missingProperty("instrumentId", "instrumentId", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          defaultName ?: throw Util.missingProperty("defaultName", "defaultName", reader),
          isBindToInstrument,
          bollingerBandsPeriodUnscaled,
          bollingerBandsDeviationUnscaled,
          bollingerBandsPrice,
          bollingerBandsLineColorIndex,
          bollingerBandsLineThickness,
          movingAveragePeriodUnscaled,
          movingAverageVariant,
          movingAveragePrice,
          movingAverageLineColorIndex,
          movingAverageLineThickness,
          ichimokuTenkanSenPeriodUnscaled,
          ichimokuTenkanSenLineColorIndex,
          ichimokuTenkanSenLineThickness,
          ichimokuKijunSenPeriodUnscaled,
          ichimokuKijunSenLineColorIndex,
          ichimokuKijunSenLineThickness,
          ichimokuSenkouSpanALineColorIndex,
          ichimokuSenkouSpanALineThickness,
          ichimokuSenkouSpanBPeriodUnscaled,
          ichimokuSenkouSpanBLineColorIndex,
          ichimokuSenkouSpanBLineThickness,
          ichimokuChikouSpanLineColorIndex,
          ichimokuChikouSpanLineThickness,
          parabolicSARAccelerationStepUnscaled,
          parabolicSARAccelerationMaxUnscaled,
          parabolicSARLineColorIndex,
          parabolicSARLineThickness,
          awesomeOscillatorRiseColorIndex,
          awesomeOscillatorFallColorIndex,
          fibRetracementTopPoint,
          fibRetracementTopPointX,
          fibRetracementTopPointTimestamp,
          fibRetracementTopPointXScale,
          fibRetracementBottomPoint,
          fibRetracementBottomPointX,
          fibRetracementBottomPointTimestamp,
          fibRetracementBottomPointXScale,
          fibRetracementPointMinValue,
          fibRetracementPointMaxValue,
          fibRetracementPointValueScale,
          fibRetracementLeftBeamIsChecked,
          fibRetracementRightBeamIsChecked,
          fibRetracementShowValue,
          fibRetracementShowPrice,
          fibRetracementShowArea,
          fibRetracementLineProps,
          volumesRiseColorIndex,
          volumesFallColorIndex,
          fibExpansionTopPoint,
          fibExpansionMiddlePoint,
          fibExpansionBottomPoint,
          fibExpansionTopPointX,
          fibExpansionTopPointTimestamp,
          fibExpansionTopPointXScale,
          fibExpansionMiddlePointX,
          fibExpansionMiddlePointTimestamp,
          fibExpansionMiddlePointXScale,
          fibExpansionBottomPointX,
          fibExpansionBottomPointTimestamp,
          fibExpansionBottomPointXScale,
          fibExpansionPointMinValue,
          fibExpansionPointMaxValue,
          fibExpansionPointValueScale,
          fibExpansionLeftBeamIsChecked,
          fibExpansionRightBeamIsChecked,
          fibExpansionShowValue,
          fibExpansionShowPrice,
          fibExpansionShowArea,
          fibExpansionLineProps,
          adxPeriodUnscaled,
          adxMainLineColorIndex,
          adxMainLineThickness,
          adxPlusLineIsEnabled,
          adxPlusLineColorIndex,
          adxPlusLineThickness,
          adxMinusLineIsEnabled,
          adxMinusLineColorIndex,
          adxMinusLineThickness,
          rsiPeriodUnscaled,
          rsiLevelLinesProps,
          rsiLineColorIndex,
          rsiLineThickness,
          rsiLevelColorIndex,
          rsiLevelThickness,
          mask0,
          mask1,
          mask2,
          null
      )
    }
  }

  /**
   * Writes all 90 keys in the same order as the option table. Each non-null property uses the
   * adapter matching its declared type. Whether null properties appear in the output depends on
   * the writer's serializeNulls setting. When they are left out, a later fromJson sees those keys
   * as absent and uses the constructor defaults for them.
   */
  override fun toJson(writer: JsonWriter, value: IndicatorConfig?) {
    // Unlike fromJson, a null value is rejected here. Callers that need JSON null output must go
    // through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object. The matching endObject at the end must run, or the writer is left inside
    // an unfinished object.
    writer.beginObject()
    // The five required strings are written with the non-null adapter, matching the non-null rule
    // that fromJson enforces for them.
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("instrumentId")
    stringAdapter.toJson(writer, value.instrumentId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("defaultName")
    stringAdapter.toJson(writer, value.defaultName)
    writer.name("isBindToInstrument")
    // From here on every property is optional and goes through a nullable adapter.
    nullableBooleanAdapter.toJson(writer, value.isBindToInstrument)
    writer.name("bollingerBandsPeriodUnscaled")
    nullableLongAdapter.toJson(writer, value.bollingerBandsPeriodUnscaled)
    writer.name("bollingerBandsDeviationUnscaled")
    nullableLongAdapter.toJson(writer, value.bollingerBandsDeviationUnscaled)
    writer.name("bollingerBandsPrice")
    nullableStringAdapter.toJson(writer, value.bollingerBandsPrice)
    writer.name("bollingerBandsLineColorIndex")
    nullableIntAdapter.toJson(writer, value.bollingerBandsLineColorIndex)
    writer.name("bollingerBandsLineThickness")
    nullableStringAdapter.toJson(writer, value.bollingerBandsLineThickness)
    writer.name("movingAveragePeriodUnscaled")
    nullableLongAdapter.toJson(writer, value.movingAveragePeriodUnscaled)
    writer.name("movingAverageVariant")
    nullableStringAdapter.toJson(writer, value.movingAverageVariant)
    writer.name("movingAveragePrice")
    nullableStringAdapter.toJson(writer, value.movingAveragePrice)
    writer.name("movingAverageLineColorIndex")
    nullableIntAdapter.toJson(writer, value.movingAverageLineColorIndex)
    writer.name("movingAverageLineThickness")
    nullableStringAdapter.toJson(writer, value.movingAverageLineThickness)
    writer.name("ichimokuTenkanSenPeriodUnscaled")
    nullableLongAdapter.toJson(writer, value.ichimokuTenkanSenPeriodUnscaled)
    writer.name("ichimokuTenkanSenLineColorIndex")
    nullableIntAdapter.toJson(writer, value.ichimokuTenkanSenLineColorIndex)
    writer.name("ichimokuTenkanSenLineThickness")
    nullableStringAdapter.toJson(writer, value.ichimokuTenkanSenLineThickness)
    writer.name("ichimokuKijunSenPeriodUnscaled")
    nullableLongAdapter.toJson(writer, value.ichimokuKijunSenPeriodUnscaled)
    writer.name("ichimokuKijunSenLineColorIndex")
    nullableIntAdapter.toJson(writer, value.ichimokuKijunSenLineColorIndex)
    writer.name("ichimokuKijunSenLineThickness")
    nullableStringAdapter.toJson(writer, value.ichimokuKijunSenLineThickness)
    writer.name("ichimokuSenkouSpanALineColorIndex")
    nullableIntAdapter.toJson(writer, value.ichimokuSenkouSpanALineColorIndex)
    writer.name("ichimokuSenkouSpanALineThickness")
    nullableStringAdapter.toJson(writer, value.ichimokuSenkouSpanALineThickness)
    writer.name("ichimokuSenkouSpanBPeriodUnscaled")
    nullableLongAdapter.toJson(writer, value.ichimokuSenkouSpanBPeriodUnscaled)
    writer.name("ichimokuSenkouSpanBLineColorIndex")
    nullableIntAdapter.toJson(writer, value.ichimokuSenkouSpanBLineColorIndex)
    writer.name("ichimokuSenkouSpanBLineThickness")
    nullableStringAdapter.toJson(writer, value.ichimokuSenkouSpanBLineThickness)
    writer.name("ichimokuChikouSpanLineColorIndex")
    nullableIntAdapter.toJson(writer, value.ichimokuChikouSpanLineColorIndex)
    writer.name("ichimokuChikouSpanLineThickness")
    nullableStringAdapter.toJson(writer, value.ichimokuChikouSpanLineThickness)
    writer.name("parabolicSARAccelerationStepUnscaled")
    // This is the first key whose absence on read triggers its constructor default, which is why
    // it should be written whenever possible.
    nullableLongAdapter.toJson(writer, value.parabolicSARAccelerationStepUnscaled)
    writer.name("parabolicSARAccelerationMaxUnscaled")
    nullableLongAdapter.toJson(writer, value.parabolicSARAccelerationMaxUnscaled)
    writer.name("parabolicSARLineColorIndex")
    nullableIntAdapter.toJson(writer, value.parabolicSARLineColorIndex)
    writer.name("parabolicSARLineThickness")
    nullableStringAdapter.toJson(writer, value.parabolicSARLineThickness)
    writer.name("awesomeOscillatorRiseColorIndex")
    nullableIntAdapter.toJson(writer, value.awesomeOscillatorRiseColorIndex)
    writer.name("awesomeOscillatorFallColorIndex")
    nullableIntAdapter.toJson(writer, value.awesomeOscillatorFallColorIndex)
    writer.name("fibRetracementTopPoint")
    nullableLongAdapter.toJson(writer, value.fibRetracementTopPoint)
    writer.name("fibRetracementTopPointX")
    nullableLongAdapter.toJson(writer, value.fibRetracementTopPointX)
    writer.name("fibRetracementTopPointTimestamp")
    nullableLongAdapter.toJson(writer, value.fibRetracementTopPointTimestamp)
    writer.name("fibRetracementTopPointXScale")
    nullableIntAdapter.toJson(writer, value.fibRetracementTopPointXScale)
    writer.name("fibRetracementBottomPoint")
    nullableLongAdapter.toJson(writer, value.fibRetracementBottomPoint)
    writer.name("fibRetracementBottomPointX")
    nullableLongAdapter.toJson(writer, value.fibRetracementBottomPointX)
    writer.name("fibRetracementBottomPointTimestamp")
    nullableLongAdapter.toJson(writer, value.fibRetracementBottomPointTimestamp)
    writer.name("fibRetracementBottomPointXScale")
    nullableIntAdapter.toJson(writer, value.fibRetracementBottomPointXScale)
    writer.name("fibRetracementPointMinValue")
    nullableLongAdapter.toJson(writer, value.fibRetracementPointMinValue)
    writer.name("fibRetracementPointMaxValue")
    nullableLongAdapter.toJson(writer, value.fibRetracementPointMaxValue)
    writer.name("fibRetracementPointValueScale")
    nullableIntAdapter.toJson(writer, value.fibRetracementPointValueScale)
    writer.name("fibRetracementLeftBeamIsChecked")
    nullableBooleanAdapter.toJson(writer, value.fibRetracementLeftBeamIsChecked)
    writer.name("fibRetracementRightBeamIsChecked")
    nullableBooleanAdapter.toJson(writer, value.fibRetracementRightBeamIsChecked)
    writer.name("fibRetracementShowValue")
    nullableBooleanAdapter.toJson(writer, value.fibRetracementShowValue)
    writer.name("fibRetracementShowPrice")
    nullableBooleanAdapter.toJson(writer, value.fibRetracementShowPrice)
    writer.name("fibRetracementShowArea")
    nullableBooleanAdapter.toJson(writer, value.fibRetracementShowArea)
    writer.name("fibRetracementLineProps")
    nullableStringAdapter.toJson(writer, value.fibRetracementLineProps)
    writer.name("volumesRiseColorIndex")
    nullableIntAdapter.toJson(writer, value.volumesRiseColorIndex)
    writer.name("volumesFallColorIndex")
    nullableIntAdapter.toJson(writer, value.volumesFallColorIndex)
    writer.name("fibExpansionTopPoint")
    nullableLongAdapter.toJson(writer, value.fibExpansionTopPoint)
    writer.name("fibExpansionMiddlePoint")
    nullableLongAdapter.toJson(writer, value.fibExpansionMiddlePoint)
    writer.name("fibExpansionBottomPoint")
    nullableLongAdapter.toJson(writer, value.fibExpansionBottomPoint)
    writer.name("fibExpansionTopPointX")
    nullableLongAdapter.toJson(writer, value.fibExpansionTopPointX)
    writer.name("fibExpansionTopPointTimestamp")
    nullableLongAdapter.toJson(writer, value.fibExpansionTopPointTimestamp)
    writer.name("fibExpansionTopPointXScale")
    nullableIntAdapter.toJson(writer, value.fibExpansionTopPointXScale)
    writer.name("fibExpansionMiddlePointX")
    nullableLongAdapter.toJson(writer, value.fibExpansionMiddlePointX)
    writer.name("fibExpansionMiddlePointTimestamp")
    nullableLongAdapter.toJson(writer, value.fibExpansionMiddlePointTimestamp)
    writer.name("fibExpansionMiddlePointXScale")
    nullableIntAdapter.toJson(writer, value.fibExpansionMiddlePointXScale)
    writer.name("fibExpansionBottomPointX")
    nullableLongAdapter.toJson(writer, value.fibExpansionBottomPointX)
    writer.name("fibExpansionBottomPointTimestamp")
    nullableLongAdapter.toJson(writer, value.fibExpansionBottomPointTimestamp)
    writer.name("fibExpansionBottomPointXScale")
    nullableIntAdapter.toJson(writer, value.fibExpansionBottomPointXScale)
    writer.name("fibExpansionPointMinValue")
    nullableLongAdapter.toJson(writer, value.fibExpansionPointMinValue)
    writer.name("fibExpansionPointMaxValue")
    nullableLongAdapter.toJson(writer, value.fibExpansionPointMaxValue)
    writer.name("fibExpansionPointValueScale")
    nullableIntAdapter.toJson(writer, value.fibExpansionPointValueScale)
    writer.name("fibExpansionLeftBeamIsChecked")
    nullableBooleanAdapter.toJson(writer, value.fibExpansionLeftBeamIsChecked)
    writer.name("fibExpansionRightBeamIsChecked")
    nullableBooleanAdapter.toJson(writer, value.fibExpansionRightBeamIsChecked)
    writer.name("fibExpansionShowValue")
    nullableBooleanAdapter.toJson(writer, value.fibExpansionShowValue)
    writer.name("fibExpansionShowPrice")
    nullableBooleanAdapter.toJson(writer, value.fibExpansionShowPrice)
    writer.name("fibExpansionShowArea")
    nullableBooleanAdapter.toJson(writer, value.fibExpansionShowArea)
    writer.name("fibExpansionLineProps")
    nullableStringAdapter.toJson(writer, value.fibExpansionLineProps)
    writer.name("adxPeriodUnscaled")
    nullableLongAdapter.toJson(writer, value.adxPeriodUnscaled)
    writer.name("adxMainLineColorIndex")
    nullableIntAdapter.toJson(writer, value.adxMainLineColorIndex)
    writer.name("adxMainLineThickness")
    nullableStringAdapter.toJson(writer, value.adxMainLineThickness)
    writer.name("adxPlusLineIsEnabled")
    nullableBooleanAdapter.toJson(writer, value.adxPlusLineIsEnabled)
    writer.name("adxPlusLineColorIndex")
    nullableIntAdapter.toJson(writer, value.adxPlusLineColorIndex)
    writer.name("adxPlusLineThickness")
    nullableStringAdapter.toJson(writer, value.adxPlusLineThickness)
    writer.name("adxMinusLineIsEnabled")
    nullableBooleanAdapter.toJson(writer, value.adxMinusLineIsEnabled)
    writer.name("adxMinusLineColorIndex")
    nullableIntAdapter.toJson(writer, value.adxMinusLineColorIndex)
    writer.name("adxMinusLineThickness")
    nullableStringAdapter.toJson(writer, value.adxMinusLineThickness)
    writer.name("rsiPeriodUnscaled")
    nullableLongAdapter.toJson(writer, value.rsiPeriodUnscaled)
    writer.name("rsiLevelLinesProps")
    nullableStringAdapter.toJson(writer, value.rsiLevelLinesProps)
    writer.name("rsiLineColorIndex")
    nullableIntAdapter.toJson(writer, value.rsiLineColorIndex)
    writer.name("rsiLineThickness")
    nullableStringAdapter.toJson(writer, value.rsiLineThickness)
    writer.name("rsiLevelColorIndex")
    nullableIntAdapter.toJson(writer, value.rsiLevelColorIndex)
    writer.name("rsiLevelThickness")
    nullableStringAdapter.toJson(writer, value.rsiLevelThickness)
    // Closes the object opened at the start of this method. The output then holds one key for each
    // name that fromJson recognises.
    writer.endObject()
  }
}
