/*
 * Holds the immutable state of an instrument list screen: loading and error flags, group tabs,
 * instrument rows with formatted quote and day change, favorite names, search text and the sort
 * and multi-select menu. The nested types are plain value holders.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.ui.text.AnnotatedString
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.SortDirection

/**
 * Every field has a default, so InstrumentListUiState() is an empty, non-loading screen; as a data
 * class it can be changed with copy.
 */
data class InstrumentListUiState(
    val isLoading: Boolean = false,
    val instrumentGroups: List<InstrumentGroup> = emptyList(),
    val instrumentList: List<Instrument> = emptyList(),
    val favoritesInstrumentsNames: Set<String> = setOf(),
    val searchText: String? = null,
    val selectedGroupName: String = "",
    val menuOptions: MenuOptions = MenuOptions(),
    val selectedInstrumentsCount: String = "",
    val isFavoritesGroupSelected: Boolean = false,
    val isTodayChangeFeatureEnabled: Boolean = true,
    val isRealQuotes: Boolean = false,
    val isStockTradingEnabledForCountry: Boolean = false,
    val isStockTradingEnabled: Boolean = false,
    val hasError: Boolean = false
) {
    data class InstrumentGroup(
        val name: String,
        val isSelected: Boolean,
    )

    /**
     * isSelected defaults to false, so rows start unselected; quotation is an AnnotatedString and
     * can carry styled spans.
     */
    data class Instrument(
        val name: String,
        val localizedName: String,
        val groupName: String?,
        val fromUrl: String?,
        val toUrl: String?,
        val quotation: AnnotatedString,
        val dayDifference: String,
        val isDayDifferencePositive: Boolean,
        val isSelected: Boolean = false
    )

    /**
     * selectedSortType starts as null, so no sort option is chosen, while the direction already
     * defaults to Descending.
     */
    data class MenuOptions(
        val isMultiSelectEnabled: Boolean = false,
        val sortTypes: List<InstrumentSortOption> = emptyList(),
        val selectedSortType: InstrumentSortOption? = null,
        val sortDirection: SortDirection = SortDirection.Descending
    )
}
