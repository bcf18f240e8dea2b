/*
 * Builds the Compose UI for the instrument list screen, which is hosted by InstrumentListFragment.
 * InstrumentListScreenContent lays out a Scaffold with a top bar and tabs, and passes the
 * Scaffold's inner padding to InstrumentListScreenBody. The body picks exactly one state to show
 * from InstrumentListUiState: loading, error, an empty-result message or the instrument list. Row
 * interactions go to the nullable view model, so with a null view model the rows still render but
 * their taps do nothing. The body also sets the fragment's scrollInstrumentListToTopBlock, so the
 * fragment can reset the list position.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.R

/**
 * Main content resolver for the instrument list screen.
 */
@Composable
internal fun InstrumentListFragment.InstrumentListScreenBody(
    uiState: InstrumentListUiState,
    viewModel: InstrumentListViewModel?,
    paddingValues: PaddingValues
) {
    // The branch order sets priority, so loading hides an error and an error hides any stale list
    // data. For example, isLoading and hasError both true shows only LoadingContent.
    when {
        uiState.isLoading -> {
            LoadingContent(modifier = Modifier.fillMaxSize().padding(paddingValues))
        }
        uiState.hasError -> {
            ErrorContent(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                onRefreshClicked = { viewModel?.onRefreshClicked() }
            )
        }
        // An empty list with no search text and the favorites group not selected falls through to
        // the empty else and draws nothing inside the Scaffold.
        uiState.instrumentList.isEmpty() -> {
            when {
                !uiState.searchText.isNullOrEmpty() -> {
                    SearchEmptyContent(
                        searchText = uiState.searchText ?: "",
                        modifier = Modifier.fillMaxSize().padding(paddingValues)
                    )
                }
                uiState.isFavoritesGroupSelected -> {
                    FavoritesEmptyContent(
                        modifier = Modifier.fillMaxSize().padding(paddingValues)
                    )
                }
                else -> {}
            }
        }
        else -> {
            // The painters are resolved once per composition of this branch and shared by every
            // row, instead of being looked up for each item.
            val infoIcon = painterResource(R.drawable.ic_info)
            val delIcon = painterResource(R.drawable.ic_delete)
            val fStarSelected = painterResource(R.drawable.ic_material_star)
            val flagStub = painterResource(R.drawable.ic_flag_stub_from)

            val coroutineScope = rememberCoroutineScope()
            val listState = rememberLazyListState()

            // The block is reassigned on each recomposition of the list branch, and it captures
            // the current remembered scope and list state. Before the list has first been shown,
            // the block is not set by this code.
            scrollInstrumentListToTopBlock = {
                coroutineScope.launch {
                    // scrollToItem jumps to the top without animation, and it runs in a coroutine
                    // because it suspends.
                    listState.scrollToItem(0)
                }
            }

            LazyColumn(
                state = listState,
                contentPadding = paddingValues
            ) {
                // Items are keyed by instrument.name, so names must be unique within the list.
                // Compose rejects duplicate keys at runtime.
                itemsIndexed(
                    items = uiState.instrumentList,
                    key = { _, instrument -> instrument.name }
                ) { index, instrument ->

                    // Promo cards are shown above the first item for real (non-demo) accounts only
                    if (index == 0 &&
                        uiState.isStockTradingEnabledForCountry &&
                        !uiState.isStockTradingEnabled &&
                        viewModel?.tradingAccountPrefs?.isDemo == false
                    ) {
                        // isDemo == false is true only when the view model and prefs are present
                        // and the account is not demo. A null view model therefore hides both
                        // promo cards.
                        UnlockStockTradingCard(
                            onClick = OpenSubscriptionsAction(this@InstrumentListScreenBody)
                        )
                    } else if (index == 0 && uiState.isStockTradingEnabled) {
                        // The subscription card shows only on the first row, when stock trading is
                        // enabled but quotes are not real.
                        if (viewModel?.tradingAccountPrefs?.isDemo == false && !uiState.isRealQuotes) {
                            StockSubscriptionNeededCard(onClick = OpenSubscriptionsMenuAction(this@InstrumentListScreenBody))
                        }
                    }

                    // The header receives the row index as well as the group name, so the header
                    // output for a group can differ by position.
                    InstrumentListHeader(instrument.groupName, index)
                    InstrumentItem(
                        instrument = instrument,
                        isItemInFavorites = instrument.name in uiState.favoritesInstrumentsNames,
                        isMultiSelectEnabled = uiState.menuOptions.isMultiSelectEnabled,
                        isTodayChangeFeatureEnabled = uiState.isTodayChangeFeatureEnabled,
                        onClicked = InstrumentClickedAction(viewModel, this@InstrumentListScreenBody),
                        onInfoClicked = InstrumentInfoAction(viewModel, this@InstrumentListScreenBody),
                        onSelected = InstrumentSelectedAction(viewModel),
                        onLongClicked = { clicked -> viewModel?.onInstrumentLongClicked(clicked) },
                        onAddToFavoritesClicked = { clicked ->
                            Snackbar.make(requireView(), R.string.instrument_list_added_to_favorites, Snackbar.LENGTH_LONG).show()
                            viewModel?.onAddToFavoritesClicked(clicked)
                        },
                        onRemoveFromFavoritesClicked = { clicked ->
                            Snackbar.make(requireView(), R.string.instrument_list_removed_from_favorites, Snackbar.LENGTH_LONG).show()
                            viewModel?.onRemoveFromFavoritesClicked(clicked)
                        },
                        painterInfoIcon = infoIcon,
                        painterDeleteIcon = delIcon,
                        painterFavoriteIcon = fStarSelected,
                        painterPlaceholder = flagStub,
                        coroutineScope = coroutineScope
                    )
                }
            }
        }
    }
}

/**
 * Wraps the body in a Scaffold. The top-bar and tab helpers return composable lambdas, which are
 * invoked at once with the trailing ().
 */
@Composable
internal fun InstrumentListScreenContent(
    uiState: InstrumentListUiState,
    fragment: InstrumentListFragment,
    viewModel: InstrumentListViewModel?,
) {
        Scaffold(
            topBar = { InstrumentListTopBarContent(uiState, fragment, viewModel)() },
            bottomBar = { InstrumentTabsContent(uiState, fragment, viewModel)() },
            content = { fragment.InstrumentListScreenBody(uiState, viewModel, it) },
        )
}
