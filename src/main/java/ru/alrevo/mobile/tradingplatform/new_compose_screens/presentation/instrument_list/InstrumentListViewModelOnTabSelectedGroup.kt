/*
 * Loads and shows the instruments of the selected tab group on the view model. A group's
 * instruments are fetched only when its cached list is empty, and the result is written back into
 * instrumentGroups. The real-quotes and stock-trading flags are then set depending on whether the
 * group holds stocks, and tick subscription starts for the group index. Last, the UI state gets
 * the list filtered and sorted by the current search and menu options, along with favorites, with
 * loading and error cleared.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import kotlinx.coroutines.flow.update

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.isRealQuotesEnabled
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.InstrumentInfoGroup

internal suspend fun InstrumentListViewModel.onTabSelectedGroup(
    selectedGroup: InstrumentInfoGroup,
    isGroupContainStocks: Boolean,
    selectedIndex: Int,
) {
    val instrumentInfoList =
        selectedGroup.instrumentsInfo.ifEmpty {
            val infoList = getInstrumentsInfoUseCase
                .getInstrumentsInfo(selectedGroup.instrumentNames.toSet())
            // The cached copy goes to selectedIndex, so that index must be the group's position in
            // instrumentGroups.
            instrumentGroups[selectedIndex] = selectedGroup.copy(instrumentsInfo = infoList)
            infoList
        }
    if (isGroupContainStocks) {
        // Only the first instrument's subscription level decides real quotes for the whole group;
        // an empty list leaves the flags and state as they were.
        instrumentInfoList.firstOrNull()?.id?.let { id ->
            val instrumentLevel =
                getInstrumentSubscriptionsUseCase.getInstrumentSubscriptions(
                    fromCache = true,
                )[id]
            isRealQuotesEnabled = instrumentLevel.isRealQuotesEnabled
            _uiState.update {
                it.copy(
                    isRealQuotes = isRealQuotesEnabled,
                    isStockTradingEnabledForCountry = isStockTradingEnabledForCountry,
                    isStockTradingEnabled = isStockTradingEnabled,
                )
            }
        }
    } else {
        // Non-stock groups always use real quotes.
        isRealQuotesEnabled = true
        _uiState.update {
            it.copy(isRealQuotes = true, isStockTradingEnabledForCountry = false, isStockTradingEnabled = true)
        }
    }

    subscribeToGroupTicks(selectedIndex)
    _uiState.update { state ->
        val updatedList =
            instrumentInfoList.applyOptions(
                state.searchText,
                state.menuOptions.selectedSortType,
                state.menuOptions.sortDirection,
            )
        state.copy(
            isLoading = false,
            instrumentList = updatedList,
            favoritesInstrumentsNames = favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds(),
            hasError = false,
        )
    }
}
