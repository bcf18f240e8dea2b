/*
 * Shows trading history as a Compose screen inside a fragment, backed by a DealsHistoryViewModel
 * scoped to the fragment and a TradingMT5ViewModel shared with the activity. The composed content
 * collects viewModel.uiState and passes it, with a remembered SnackbarHostState, to
 * DealsHistorySnackbarContent inside AppTheme. The screen functions below draw the MT4 list, the
 * MT5 deals list with its date-range header, and the empty, failed, loading and no-results states.
 * Their view model parameter defaults to null so previews can render without one. Each activity
 * event updateDealsHistoryEvent calls onClickRefresh, and initScreen forwards to the view model's
 * own setup.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import base.fragmentViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseComposeFragment
import base.EventObserver
import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.icons.cancel
import compose.widgets.PrimaryFillMaxButton
import compose.widgets.SecondaryFillMaxButton
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class DealsHistoryFragment : BaseComposeFragment() {
    /**
     * The factory block takes the instance from the trading flow DI component; fragmentViewModels
     * decides when that block runs.
     */
    internal val viewModel: DealsHistoryViewModel by fragmentViewModels {
        getTradingFlowComponent().dealsHistoryViewModel().get()
    }
    /**
     * activityViewModels ties this instance to the activity's ViewModelStore, so it outlives the
     * fragment's view and is the same object any other fragment of that activity gets.
     */
    internal val tradingMT5ViewModel: TradingMT5ViewModel by activityViewModels()

    override fun ComposeView.setupContent() {
        setContent {
            // The State object itself is passed down, not its value, so readers further down
            // recompose when uiState changes.
            val uiState = viewModel.uiState.collectAsState()
            // remember keeps one SnackbarHostState across recompositions, so snackbars already
            // queued are not dropped on each recomposition.
            val snackbarHostState = remember { SnackbarHostState() }
            AppTheme {
                // The content object is built and then invoked at once as a composable function.
                DealsHistorySnackbarContent(this@DealsHistoryFragment, snackbarHostState, uiState)()
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @DevicePreview
    @Composable
    fun MT4HistoryScreen(
        isLoading: Boolean = true,
        isPullToRefreshLoading: Boolean = false,
        mt4HistoryModels: List<MT4HistoryModel>? = emptyList(),
        mt4HistoryFilter: MT4HistoryFilter = MT4HistoryFilter.WEEK,
        model: DealsHistoryViewModel? = null
    ) {
        // The spinner state follows isPullToRefreshLoading, and a swipe calls a
        // PullRefreshCallback built around the nullable model.
        val pullToRefreshState = rememberPullRefreshState(
            refreshing = isPullToRefreshLoading,
            onRefresh = PullRefreshCallback(model)
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullToRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // The branch order sets priority: while isLoading is true the spinner shows even if a
            // list exists. Only a null list, not an empty one, reaches the no-results view.
            when {
                isLoading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.contentAccent
                    )
                }
                // An empty but non-null list still takes this branch, so the list area renders
                // with no rows.
                mt4HistoryModels != null -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // The list content object adds its items by being invoked with this
                        // LazyListScope.
                        MT4HistoryListContent(mt4HistoryModels, this@DealsHistoryFragment)(this)
                    }
                    // It is declared after the LazyColumn in the same Box, so it draws on top of
                    // the list at the top edge. scale is false, so it does not scale as it is
                    // pulled.
                    PullRefreshIndicator(
                        refreshing = isPullToRefreshLoading,
                        state = pullToRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        backgroundColor = AppColors.background,
                        contentColor = AppColors.contentAccent,
                        scale = false,
                    )
                }
                else -> {
                    NoResultsFoundScreen()
                }
            }
            // It is declared last in the Box, so the filter row draws over whichever branch was
            // chosen, including the loading spinner, pinned to the bottom.
            MT4FilterRow(
                modifier = Modifier.align(Alignment.BottomCenter),
                filter = mt4HistoryFilter,
                onClick = MT4HistoryFilterHandler(model)
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @DevicePreview
    @Composable
    fun MT5DealsScreen(
        isLoading: Boolean = true,
        isPullToRefreshLoading: Boolean = false,
        mt5Deals: List<MT5DealModel>? = emptyList(),
        mt5HistoryFilter: MT5HistoryFilter = MT5HistoryFilter(),
        isAppendLoading: Boolean = false,
        model: DealsHistoryViewModel? = null
    ) {
        // The MT5 screen wires the swipe to PullToRefreshHandler rather than the
        // PullRefreshCallback used by the MT4 screen.
        val pullToRefreshState = rememberPullRefreshState(
            refreshing = isPullToRefreshLoading,
            onRefresh = PullToRefreshHandler(model)
        )
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header row and divider exist only while a date range is set. Inside this block
            // dateRange is smart-cast to non-null, which lets the Text read it directly.
            if (mt5HistoryFilter.dateRange != null) {
                Row(
                    modifier = Modifier
                        .height(56.dp)
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 8.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "${mt5HistoryFilter.dateRange.startDateText} \u2013 ${mt5HistoryFilter.dateRange.endDateText}",
                        modifier = Modifier
                            .weight(1f),
                        color = AppColors.contentPrimary,
                        style = AppTextStyles.headline01
                    )
                    Spacer(Modifier.width(12.dp))
                    // clickable is applied before padding, so the touch area covers the icon plus
                    // 8dp on every side. Tapping it asks the model to clear the date range, and
                    // with no model it does nothing.
                    Icon(
                        imageVector = cancel,
                        "",
                        modifier = Modifier
                            .clickable {
                                model?.clearMT5FilterDateRange()
                            }
                            .padding(8.dp),
                        tint = AppColors.contentSecondary
                    )
                }
                // A 1dp full-width line in the border colour separates the header from the list.
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(AppColors.borderRegular)
                )
            }
            // As the second child of the Column, this Box gets the height left below the optional
            // header. The pull gesture covers only this area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullToRefreshState),
                contentAlignment = Alignment.TopStart,
            ) {
                // The same rules as the MT4 screen apply: loading wins, and a null list shows
                // no-results.
                when {
                    isLoading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = AppColors.contentAccent
                        )
                    }
                    mt5Deals != null -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // isAppendLoading is passed to the list content along with the model.
                            MT5DealsLazyListContent(mt5Deals, model, this@DealsHistoryFragment, isAppendLoading)(this)
                        }
                        PullRefreshIndicator(
                            refreshing = isPullToRefreshLoading,
                            state = pullToRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter),
                            backgroundColor = AppColors.background,
                            contentColor = AppColors.contentAccent,
                            scale = false,
                        )
                    }
                    else -> {
                        NoResultsFoundScreen()
                    }
                }

                // Type and entry choices go straight to the model through safe calls. A chosen
                // date range goes through MT5DateRangeCallback.
                MT5FilterRow(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    filter = mt5HistoryFilter,
                    onTypeClick = { model?.applyMT5FilterType(it) },
                    onEntryClick = { model?.applyMT5FilterEntry(it) },
                    onDateRangeChosen = MT5DateRangeCallback(model)
                )
            }
        }
    }

    @DevicePreview
    @Composable
    fun EmptyListScreen(model: DealsHistoryViewModel? = null) {
        // The only child with weight(1f) is the Box, so it takes the height left after the button,
        // which pushes the button to the bottom of the padded column.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_history),
                        "",
                        modifier = Modifier.fillMaxWidth(),
                        tint = AppColors.contentTertiary
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.deals_empty_list_message),
                        color = AppColors.contentTertiary,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            // The button has three outcomes. An unauthorized demo session opens login, an account
            // with no props goes to account opening, and otherwise a trading action is launched.
            PrimaryFillMaxButton(
                text = stringResource(R.string.deals_place_order),
                onClick = {
                    if (tradingMT5ViewModel.isUnauthorizedDemoTrading.value == true) {
                        // Opens the account manager at the login-with-password entry point, using
                        // the fragment's context.
                        tradingMT5ViewModel.alrevoSdk.accountManager.show(
                            requireContext(),
                            EnterPoint.AUTH_LOGIN_PASS
                        )
                    } else {
                        // The cast assumes the host activity implements MainActivityInteractor;
                        // any other activity throws ClassCastException here.
                        if (tradingMT5ViewModel.accountProps.value == null) {
                            (requireActivity() as MainActivityInteractor).routeToOpenAccountScreen()
                        } else {
                            // Launched in the fragment's lifecycleScope, so the action is
                            // cancelled if the fragment is destroyed before it finishes.
                            lifecycleScope.launch { EmptyListOpenTradingAction(this@DealsHistoryFragment)() }
                        }
                    }
                }
            )
        }
    }

    @DevicePreview
    @Composable
    fun FailedScreen(model: DealsHistoryViewModel? = null) {
        // It uses the same layout as the empty-list screen: a weighted centre area with icon and
        // message above a full-width bottom button.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_quiet_night),
                        "",
                        modifier = Modifier.fillMaxWidth(),
                        tint = AppColors.contentTertiary
                    )
                    Text(
                        text = stringResource(R.string.deals_failed_retrieve_data),
                        color = AppColors.contentTertiary,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            // The retry button's click is a FailedScreenRefreshHandler built around the nullable
            // model.
            SecondaryFillMaxButton(
                text = stringResource(R.string.stocks_questionnaire_refresh),
                onClick = FailedScreenRefreshHandler(model)
            )
        }
    }

    @DevicePreview
    @Composable
    fun LoadingScreen(model: DealsHistoryViewModel? = null) {
        // A single accent spinner is centred in all the space the parent gives it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.contentAccent
            )
        }
    }

    @DevicePreview
    @Composable
    fun NoResultsFoundScreen() {
        // It fills the parent and centres an icon, the main message at 16sp and a hint to change
        // filters at 14sp. Both texts are centred horizontally within the column.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_history),
                    "",
                    modifier = Modifier.fillMaxWidth(),
                    tint = AppColors.contentTertiary
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.deals_no_results_found),
                    color = AppColors.contentTertiary,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = stringResource(R.string.deals_change_filters),
                    color = AppColors.contentTertiary,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    override fun bindObservers() {
        // It is observed with viewLifecycleOwner, so the observer detaches when the fragment's
        // view is destroyed and re-attaches with a new view. Each event it passes on reloads the
        // history.
        tradingMT5ViewModel.updateDealsHistoryEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.onClickRefresh()
        })
    }

    override fun initScreen() {
        // Screen setup is left to the view model, so any first load starts there, not in the
        // composables.
        viewModel.initScreen()
    }
}
