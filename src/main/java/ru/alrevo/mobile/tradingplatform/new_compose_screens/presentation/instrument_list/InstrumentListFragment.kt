package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import android.os.Bundle
import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import base.BaseComposeFragment
import base.EventObserver
import base.activityViewModels
import base.fragmentViewModels

import compose.AppColors
import compose.AppTheme
import compose.DevicePreview

import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel

class InstrumentListFragment : BaseComposeFragment() {

    private val viewModel: InstrumentListViewModel by fragmentViewModels()
    /**
     * Activity-scoped, so this instance is shared with other screens in the same activity.
     */
    internal val tradingMT5ViewModel: TradingMT5ViewModel by activityViewModels()
    private val args: InstrumentListFragmentArgs by navArgs()

    /**
     * Until something assigns this block, scroll-to-top events are silently dropped.
     */
    var scrollInstrumentListToTopBlock: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including when the view is rebuilt after returning
        // from the back stack.
        viewModel.onInitScreen(args)
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and
        // re-registering on each onViewCreated does not stack them.
        viewModel.navigateBackEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        viewModel.scrollInstrumentListToTopEvent.observe(viewLifecycleOwner, EventObserver {
            scrollInstrumentListToTopBlock()
        })
    }

    override fun ComposeView.setupContent() {
        setContent(content = {
            DisposableEffect(Unit) {
                onDispose {
                    // Cleared on dispose so that a scroll event arriving after the content leaves
                    // composition does nothing instead of acting on a list that is no longer
                    // shown.
                    scrollInstrumentListToTopBlock = {}
                }
            }
            val state = viewModel.uiState.collectAsState()
            InstrumentListScreen(state.value, viewModel)
        })
    }

    @Composable
    @DevicePreview
    fun InstrumentListScreen(
        @PreviewParameter(InstrumentListScreenPreview::class) uiState: InstrumentListUiState,
        viewModel: InstrumentListViewModel? = null
    ) {
        AppTheme {
            InstrumentListScreenContent(uiState, this, viewModel)
        }
    }

    internal fun openSubscriptionsFragment() {
        // Only the native subscriptions route receives the trading account data; the questionnaire
        // route takes no arguments.
        if (viewModel.isFeatureToggleNativeSubscriptionsEnabled()) {
            findNavController().navigate(
                InstrumentListFragmentDirections.actionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(
                    args.tradingAccountData
                )
            )
        } else {
            findNavController().navigate(
                InstrumentListFragmentDirections.actionInstrumentListFragmentToCfdQuestionnareNavGraph()
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(
        menuOptions: InstrumentListUiState.MenuOptions,
        onSearchOpened: () -> Unit = {},
        onMultiSelectStateChanged: (Boolean) -> Unit = {},
        onSortTypeClicked: (InstrumentSortOption) -> Unit = {}
    ) {
        // Held only in composition, so it resets to false whenever the top bar is recomposed from
        // scratch.
        var isSearchOpened by remember { mutableStateOf(false) }
        TopAppBar(colors = TopAppBarDefaults.smallTopAppBarColors(
            containerColor = AppColors.background
        ), title = {
        }, navigationIcon = {
            IconButton(onClick = { findNavController().popBackStack() }, content = {
            })
        }, actions = {
            if (menuOptions.isMultiSelectAvailable) {
                AddInstrumentsButton(onClick = {
                    onMultiSelectStateChanged(true)
                })
            }

            if (menuOptions.isSearchAvailable) {
                SearchButton(onClick = {
                    isSearchOpened = true
                    onSearchOpened()
                })
            }

            if (menuOptions.isSortAvailable) {
                SortButton(callback = { instrument ->
                    onSortTypeClicked(instrument)
                })
            }
        }
        )
    }

}
