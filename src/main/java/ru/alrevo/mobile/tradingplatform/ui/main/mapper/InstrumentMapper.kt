/*
 * Maps stored instruments, live quote messages and instrument groups into the props and quotation
 * objects used by the instrument screens. Quotes from either source become a Quotation, and the
 * group builder looks a quotation up by instrument id to show each row's bid. Each group then
 * becomes empty-state or content props in a fixed order. Sort options go to and from string ids
 * through the constants below. The details mapper turns numbers and enums into text and builds a
 * weekly trading schedule.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.mapper

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.webkit.URLUtil
import java.util.Locale
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentGroup
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.DayOfWeek
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButton
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatAsPoints
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.GROUP_ID_CURRENCIES
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.GROUP_ID_FAVORITES
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.InstrumentDetailsProps
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy.InstrumentSelectListEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentGroupView
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentIconView
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListItemView
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * These ids are used both as chip ids and as the values held in selectedSortOptions, so asId and
 * asInstrumentSortOption must stay in step with them.
 */
private const val SORT_OPTION_ID_POPULARITY = "popular"
private const val SORT_OPTION_ID_VOLATILITY = "volatility"
private const val SORT_OPTION_ID_OUT_PERFORMERS = "outperform"
private const val SORT_OPTION_ID_UNDER_PERFORMERS = "underperform"

fun Instrument.toInstrumentListUiModel() = InstrumentToolbarItemView.Props(id, toIconProps())

/**
 * The Quotation arguments are positional: formatted ask, then formatted bid, then raw bid, raw ask
 * and id, in the same order as the live-quote mapper below.
 */
fun Instrument.toQuotation(): Quotation {
    val formattedBid = bid.formatToString()
    val formattedAsk = ask.formatToString()
    return Quotation(formattedAsk, formattedBid, bid, ask, id)
}

fun WSResponse.Symbol.toQuotation(): Quotation {
    // Builds the bid and ask decimals from the raw message values together with the symbol's
    // digits, then formats them the same way as stored instruments.
    val bidValue = DecimalFactory.valueOfUnscaled(bid, digits)
    val askValue = DecimalFactory.valueOfUnscaled(ask, digits)
    val formattedBid = bidValue.formatToString()
    val formattedAsk = askValue.formatToString()
    return Quotation(formattedAsk, formattedBid, bidValue, askValue, name)
}

fun createInstrumentGroupsUiModel(
    resourceReader: ResourceReader,
    instrumentGroups: Map<String, InstrumentGroup>,
    selectedSortOptions: Map<String, String>,
    selectedInstrumentIds: Set<String>,
    formattedQuotations: List<Quotation>,
    instrumentSortOptions: List<InstrumentSortOption>,
    isChangePriceFeatureEnabled: Boolean,
): List<InstrumentGroupView.Props> {
    // Favorite ids come from the favorites group itself, so every group marks the same rows as
    // favorites; with no favorites group the set is empty.
    val favoriteIds = instrumentGroups[GROUP_ID_FAVORITES]
        ?.instruments
        ?.map { it.id }
        ?.toSet()
        ?: setOf()
    return instrumentGroups.values
        .toList()
        .sortByName()
        .map { group ->
            if (group.instruments.isEmpty()) {
                // A group with no instruments gets the empty-state props instead of a list,
                // whatever sort option it has.
                createEmptyInstrumentProps(resourceReader, group.id)
            } else {
                Log.d("Test", selectedSortOptions[group.id])
                // With no stored choice for the group, the popularity id is preselected, so the
                // chip row always has one option marked.
                InstrumentGroupView.Props.Content(
                    groupId = group.id,
                    selectedSortOptionId = selectedSortOptions[group.id]
                        ?: InstrumentSortOption.Popularity.asId(),
                    sortOptionListProps = instrumentSortOptions.map { option ->
                        option.toChipProps(resourceReader)
                    },
                    isMultiSelectEnabled = selectedInstrumentIds.isNotEmpty(),
                    instrumentListParams = InstrumentSelectListEpoxyController.Params(
                        instrumentList = group.instruments.toUiModel(
                            resourceReader = resourceReader,
                            formattedQuotations = formattedQuotations,
                            isChangePriceFeatureEnabled = isChangePriceFeatureEnabled,
                        ),
                        selectedInstrumentIds = selectedInstrumentIds,
                        favoriteIds = favoriteIds,
                        isSelectorVisible = selectedInstrumentIds.isNotEmpty(),
                    ),
                    isChangePriceFeatureEnabled = isChangePriceFeatureEnabled,
                )
            }
        }
}

// Favorites first, then "CUR", then the rest by name
fun List<InstrumentGroup>.sortByName() = sortedWith(
    compareByDescending<InstrumentGroup> { it.id == GROUP_ID_FAVORITES }
        .thenByDescending { it.id == GROUP_ID_CURRENCIES }
        .thenBy { it.name }
)

/**
 * Every empty group shares the same image and texts, and only the group id differs.
 */
fun createEmptyInstrumentProps(
    resourceReader: ResourceReader,
    groupId: String,
) = InstrumentGroupView.Props.Empty(
    groupId = groupId,
    imageResource = R.drawable.ic_empty_instruments,
    title = resourceReader.getString(R.string.instrument_selection_category_empty_list),
    description = resourceReader.getString(R.string.instrument_selection_category_empty_list_message)
)

fun List<Instrument>.toUiModel(
    resourceReader: ResourceReader,
    formattedQuotations: List<Quotation>,
    isChangePriceFeatureEnabled: Boolean,
): List<InstrumentListItemView.Props> {
    // Each row takes the bid of the first quotation whose instrumentId matches; if none matches,
    // the price text is an empty string.
    return map { instrument ->
        InstrumentListItemView.Props(
            id = instrument.id,
            iconProps = instrument.toIconProps(),
            title = instrument.name,
            quotation = formattedQuotations
                .find { it.instrumentId == instrument.id }?.formattedBid
                ?: "",
            dayDifference = formatPercentage(resourceReader, instrument.percentageChange),
            isChangePriceFeatureEnabled = isChangePriceFeatureEnabled,
        )
    }
}

/**
 * Numeric and enum fields are turned into plain strings (the execution mode by its id, the rest of
 * the enums by ordinal), and the spread is the ask minus the bid.
 */
fun Instrument.toInstrumentDetails(
    resourceReader: ResourceReader,
    expandedIds: List<String>
) = InstrumentDetailsProps(
    id = id,
    title = name,
    description = description,
    groupName = groupName,
    digits = "$digits",
    executionMode = "${executionMode.id}",
    baseCurrency = baseCurrency,
    quotedCurrency = quotedCurrency,
    spread = (ask - bid).formatAsPoints(resourceReader),
    contractSize = "$contractSize",
    marginCurrency = marginCurrency,
    marginHedge = "$marginHedge",
    marginMode = "$marginMode",
    swapLong = "$swapLong",
    swapShort = "$swapShort",
    rollover3days = "${rollover3days.ordinal}",
    tradeMode = "${tradeMode.ordinal}",
    gtcMode = "${gtcMode.ordinal}",
    volumeMax = volumeMax.formatToString(),
    volumeMin = volumeMin.formatToString(),
    volumeStep = volumeStep.formatAsPoints(resourceReader),
    tradingTime = tradingTime.toTradingTime().sortForLocale(),
    expandedIds = expandedIds,
)

/**
 * Each sort option maps to exactly one id, and asInstrumentSortOption maps it back.
 */
fun InstrumentSortOption.asId() = when (this) {
    InstrumentSortOption.OutPerformers -> SORT_OPTION_ID_OUT_PERFORMERS
    InstrumentSortOption.UnderPerformers -> SORT_OPTION_ID_UNDER_PERFORMERS
    InstrumentSortOption.Popularity -> SORT_OPTION_ID_POPULARITY
    InstrumentSortOption.Volatility -> SORT_OPTION_ID_VOLATILITY
}

/**
 * Any other string, including an empty one, throws IllegalStateException, so stored ids must come
 * from asId.
 */
fun String.asInstrumentSortOption() = when (this) {
    SORT_OPTION_ID_OUT_PERFORMERS -> InstrumentSortOption.OutPerformers
    SORT_OPTION_ID_UNDER_PERFORMERS -> InstrumentSortOption.UnderPerformers
    SORT_OPTION_ID_VOLATILITY -> InstrumentSortOption.Volatility
    SORT_OPTION_ID_POPULARITY -> InstrumentSortOption.Popularity
    else -> error("incorrect id = $this for mapping to InstrumentSortOption")
}

fun InstrumentSortOption.toChipProps(resourceReader: ResourceReader) = ChipButton.Props(
    id = asId(),
    label = when (this) {
        InstrumentSortOption.OutPerformers -> resourceReader.getString(R.string.instrument_sort_option_out_performers)
        InstrumentSortOption.UnderPerformers -> resourceReader.getString(R.string.instrument_sort_option_under_performers)
        InstrumentSortOption.Popularity -> resourceReader.getString(R.string.instrument_sort_option_popular)
        InstrumentSortOption.Volatility -> resourceReader.getString(R.string.instrument_sort_option_volatility)
    },
)

/**
 * The minus sign comes from the number format, and only positive values get an explicit plus. For
 * example, 1.234f gives "+1.23%" in the raise color, -0.5f gives "-0.50%" in the fall color, and
 * 0f gives "0.00%" with no color span.
 */
fun formatPercentage(
    resourceReader: ResourceReader,
    percentage: Float,
): CharSequence {
    val sign = when {
        percentage > 0f -> "+"
        else -> ""
    }
    val text = "${sign}${percentage.formatToPercentString()}%"

    val result = SpannableStringBuilder()

    result.append(text)
    if (percentage > 0f) {
        // The span covers the whole text, from index 0 to text.length.
        result.setSpan(
            ForegroundColorSpan(resourceReader.getColor(R.color.colorRaise)),
            0,
            text.lastIndex + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    } else if (percentage < 0f) {
        result.setSpan(
            ForegroundColorSpan(resourceReader.getColor(R.color.colorFall)),
            0,
            text.lastIndex + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    // The builder is copied into an immutable SpannedString before it is returned.
    return SpannedString(result)
}

private fun Float.formatToPercentString(): String {
    // Locale.US keeps the decimal separator a dot on every device locale.
    return String.format(Locale.US, "%.2f", this)
}

/**
 * A missing image URL stays null, and a present one is made absolute if needed.
 */
private fun Instrument.toIconProps(): InstrumentIconView.Props {
    return InstrumentIconView.Props(
        id = id,
        fromUrl = currencyImageFromUrl?.getValidImageUrl(),
        toUrl = currencyImageToUrl?.getValidImageUrl()
    )
}

/**
 * Each day becomes its ordinal, a day-name string resource and a time range. For example, 545 to
 * 1050 minutes shows as "09:05 — 17:30", a holiday shows a single dash, and an all-day session
 * shows "00:00 — 24:00". The result is ordered by day ordinal.
 */
private fun Map<DayOfWeek, Instrument.DayTradingTime>.toTradingTime() = map { (dayOfWeek, dayTradingTime) ->
    val dayOfWeekNumber = dayOfWeek.ordinal
    TradingTime(
        dayOfWeekNumber,
        when (dayOfWeek) {
            DayOfWeek.Sunday -> R.string.sunday
            DayOfWeek.Monday -> R.string.monday
            DayOfWeek.Tuesday -> R.string.tuesday
            DayOfWeek.Wednesday -> R.string.wednesday
            DayOfWeek.Thursday -> R.string.thursday
            DayOfWeek.Friday -> R.string.friday
            DayOfWeek.Saturday -> R.string.saturday
        },
        when (dayTradingTime) {
            is Instrument.DayTradingTime.Limited ->
                "${dayTradingTime.openTimeMinutes.toHours()}" +
                        ":${dayTradingTime.openTimeMinutes.toMinutes()}" +
                        " — ${dayTradingTime.closeTimeMinutes.toHours()}" +
                        ":${dayTradingTime.closeTimeMinutes.toMinutes()}"
            Instrument.DayTradingTime.Holiday -> "—"
            is Instrument.DayTradingTime.AllDayLong -> "00:00 — 24:00"
        }
    )
}.sortedBy { it.dayOfWeekNumber }

/**
 * The reordering is applied only when the default locale language is "ru" or "fa". Any other
 * language gets the same list back.
 */
fun List<TradingTime>.sortForLocale(): List<TradingTime> {
    val locale = Locale.getDefault().language
    return if (locale == "ru" || locale == "fa") {
        // Works on a copy, so the list passed in is never changed.
        toMutableList()
            .apply {
                // Moves the entry with the lowest day ordinal from the front to the end of the
                // list. An empty list is left as it is.
                val monday = removeFirstOrNull() ?: return@apply
                apply { add(monday) }
            }
    } else this
}

/**
 * Both helpers take minutes since midnight, and hours use integer division, e.g. 1050 gives "17"
 * hours and "30" minutes.
 */
fun Int.toHours() = (this / 60).addLeadingZeros()
fun Int.toMinutes() = (this % 60).addLeadingZeros()
/**
 * One-digit values get a leading zero, so 5 becomes "05", while longer ones are kept as they are.
 */
private fun Int.addLeadingZeros(): String {
    return when (toString().length) {
        0 -> String.format("00")
        1 -> String.format("0%s", this)
        else -> String.format("%s", this)
    }
}

/**
 * A string that URLUtil rejects is treated as a path and prefixed with the icon base from
 * WebViewUrlHelper; a valid URL is returned unchanged.
 */
private fun String.getValidImageUrl(): String {
    if (!URLUtil.isValidUrl(this)) {
        return WebViewUrlHelper.getUrlsForInstrumentIcons() + this
    }
    return this
}
