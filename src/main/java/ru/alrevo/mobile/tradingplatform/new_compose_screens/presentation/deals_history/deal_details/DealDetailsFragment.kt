/*
 * Shows one deal from the trading history as a Compose screen hosted in a fragment. The fragment
 * reads id and accountNumber from its navigation arguments and passes them to its
 * DealDetailsViewModel in initScreen. It asks for the deal again by id whenever the
 * activity-scoped TradingMT5ViewModel reports a completed trading authorization. setupContent
 * collects the view model's uiState and feeds it to DealDetailsScreen, which draws a back-button
 * top bar, then a centered spinner while loading, or else one of four layouts picked by the
 * ScreenState subtype. The MT5 layout keeps local state that opens a modal bottom sheet with one
 * deal's header, profit and detail rows.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import base.BaseComposeFragment
import base.EventObserver
import base.fragmentViewModels

import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview

import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class DealDetailsFragment : BaseComposeFragment() {

    /**
     * Navigation arguments: id is used for the first load and for every reload after
     * authorization, while accountNumber is used only for the first load.
     */
    private val args by navArgs<DealDetailsFragmentArgs>()
    /**
     * Built through the trading flow component's provider rather than a default factory.
     */
    internal val viewModel: DealDetailsViewModel by fragmentViewModels {
        getTradingFlowComponent().dealDetailsViewModel().get()
    }
    /**
     * Activity-scoped, so authorization events raised elsewhere in the same activity reach this
     * screen.
     */
    internal val tradingMT5ViewModel by activityViewModels<TradingMT5ViewModel>()

    override fun bindObservers() {
        // Bound to the view lifecycle owner, so the observer is dropped when the view is
        // destroyed; each delivered event refetches the deal by the same id.
        tradingMT5ViewModel.tradingAuthorizationCompleted.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateDealInformation(args.id)
        })
    }

    override fun ComposeView.setupContent() {
        setContent {
            // collectAsState recomposes the screen on every new uiState emission.
            val uiState by viewModel.uiState.collectAsState()
            AppTheme {
                DealDetailsScreen(uiState, viewModel)
            }
        }
    }

    /**
     * Draws the top bar, then either the loading spinner or the layout for the current state; the
     * preview supplies uiState from DealDetailsScreenPreview and leaves viewModel null.
     */
    @DevicePreview
    @Composable
    fun DealDetailsScreen(
        @PreviewParameter(DealDetailsScreenPreview::class)
        uiState: DealDetailsUIState,
        viewModel: DealDetailsViewModel? = null,
    ) {
        // One list state is created here and handed to the MT4 and MT5 lists only; the other
        // layouts are not lazy lists, so for them the index stays 0 and the title never shows.
        val listState = rememberLazyListState()
        // The top bar title appears once the list has been scrolled
        val isTopBarTextVisible by remember {
            derivedStateOf { listState.firstVisibleItemIndex > 0 }
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Pops the back stack of this fragment's nav controller; the icon has an empty
                // content description.
                IconButton(
                    onClick = { findNavController().popBackStack() },
                    modifier = Modifier.padding(8.dp),
                    content = {
                        Icon(
                            painterResource(R.drawable.ic_arrow_back), "",
                            tint = AppColors.contentPrimary
                        )
                    }
                )
                AnimatedVisibility(
                    visible = isTopBarTextVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    // The title content comes from DealDetailsScreenContentLambda, built from the
                    // current uiState and this fragment and invoked inside the visibility scope.
                    with(DealDetailsScreenContentLambda(uiState, this@DealDetailsFragment)) { invoke() }
                }
            }
            // The top bar row is already emitted at this point, so the back button stays usable
            // while loading.
            if (uiState.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = AppColors.contentAccent
                    )
                }
                // Column is inline, so this return leaves DealDetailsScreen itself and skips the
                // state branch below until loading ends.
                return
            }
            // Any other ScreenState subtype falls to the empty branch and shows only the top bar.
            when (val screenState = uiState.screenState) {
                is ScreenState.MT4DealInfo -> MT4InfoScreenContent(screenState,listState)
                is ScreenState.MT5DealInfo -> MT5InfoScreenContent(screenState,listState)
                is ScreenState.OtherDealInfo -> OtherScreenContent(screenState)
                is ScreenState.CommissionDealInfo -> CommissionScreenContent(screenState)
                else -> {}
            }


        }

    }

    @Composable
    private fun MT4InfoScreenContent(info: ScreenState.MT4DealInfo, listState: LazyListState) {

        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState
        ) {
            // MT4InfoScreenLazyContent(info) yields a function on the LazyListScope, which is
            // called here with this scope to add the list items.
            MT4InfoScreenLazyContent(info)(this)
        }
    }

    @Composable
    private fun MT5InfoScreenContent(info: ScreenState.MT5DealInfo, listState: LazyListState) {
        // Both states are remembered without keys, so they survive recompositions that bring a new
        // info; both are passed to MT5InfoScreenContentLambda together with this fragment.
        val showDealInfoSheet = remember { mutableStateOf(false) }
        val mT5DealInfo = remember { mutableStateOf<ScreenState.MT5DealInfo?>(null) }
        // The sheet shows only when a deal is stored and the flag is true; dismissing clears just
        // the flag, so the stored deal stays in place.
        mT5DealInfo.value?.run {
            if (showDealInfoSheet.value) {
                BottomSheetDialog(this) {
                    showDealInfoSheet.value = false
                }
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState
        ) {
            MT5InfoScreenContentLambda(info, this@DealDetailsFragment, showDealInfoSheet, mT5DealInfo)(this)
        }
    }

    /**
     * Header for one MT5 deal: a direction icon, the symbol, then volume and closed price with an
     * entry badge; any orderType other than BUY gets the sell icon.
     */
    @Composable
    internal fun MT5DealContentHeader(info: ScreenState.MT5DealInfo) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            Icon(
                painterResource(if (info.orderType == OrderType.BUY) R.drawable.ic_trade_buy else R.drawable.ic_trade_sell), "",
                tint = AppColors.contentTertiary,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                info.symbol,
                color = AppColors.contentPrimary,
                style = AppTextStyles.title01,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
            )
            Spacer(Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                // The IN badge goes before the volume and the OUT badge between volume and closed
                // price; any other entry value shows no badge.
                if (info.entry == DealsResponse.Entry.IN) {
                    Icon(
                        painterResource(R.drawable.ic_entry_in_badge), "",
                        tint = AppColors.contentPrimary
                    )
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    info.volume,
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption,
                )
                if (info.entry == DealsResponse.Entry.OUT) {
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painterResource(R.drawable.ic_entry_out_badge), "",
                        tint = AppColors.contentPrimary
                    )
                }
                Text(
                    info.closedPrice,
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption,
                )

            }

        }
    }

    /**
     * Date, swap and commission rows for an MT5 deal, followed by 24dp of space; the bottom sheet
     * places this under the header.
     */
    @Composable
    internal fun MT5DealContentInfo(info: ScreenState.MT5DealInfo) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DealDetailsItem(title = stringResource(R.string.deals_date), info.date)
            DealDetailsItem(title = stringResource(R.string.deals_swap), info.swap)
            DealDetailsItem(
                title = stringResource(R.string.deals_commission),
                info.commission
            )
            Spacer(Modifier.height(24.dp))
        }
    }


    /**
     * Layout for non-trading entries: an icon and title chosen by dealType, the signed change,
     * then rows for date, commission and comment.
     */
    @Composable
    private fun OtherScreenContent(info: ScreenState.OtherDealInfo) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            // Any dealType not listed here falls back to the other-transaction icon, and the title
            // below is then an empty string.
            Icon(
                painterResource(
                    when (info.dealType) {
                        DealType.BALANCE_ORDER -> R.drawable.ic_balance_order
                        DealType.CREDIT -> R.drawable.ic_credit_order
                        DealType.COMMISSION -> R.drawable.ic_comission_transaction
                        DealType.OTHER -> R.drawable.ic_other_transaction
                        else -> R.drawable.ic_other_transaction
                    }
                ), "",
                tint = AppColors.contentTertiary,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                when (info.dealType) {
                    DealType.BALANCE_ORDER -> stringResource(R.string.deals_balance_order)
                    DealType.CREDIT -> stringResource(R.string.order_item_credit_order_name)
                    DealType.COMMISSION -> stringResource(R.string.deals_commission)
                    DealType.OTHER -> stringResource(R.string.order_item_other_transaction_name)
                    else -> ""
                },
                color = AppColors.contentPrimary,
                style = AppTextStyles.title01,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(40.dp))
            // The change is shown through ProfitItem together with its valueSign, while
            // CommissionScreenContent lists its change as a plain amount row.
            ProfitItem(profitValue = info.change, valueSign = info.valueSign)
            Spacer(Modifier.height(24.dp))
                DealDetailsItem(title = stringResource(R.string.deals_date), info.date)
            DealDetailsItem(title = stringResource(R.string.deals_commission), info.commission)
            DealDetailsItem(
                title = stringResource(R.string.order_details_order_comment),
                info.comment
            )
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Commission entries use a fixed icon and title, then the change as the amount row and the
     * date.
     */
    @Composable
    private fun CommissionScreenContent(info: ScreenState.CommissionDealInfo) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            Icon(
                painterResource(
                    R.drawable.ic_comission_transaction
                ), "",
                tint = AppColors.contentTertiary,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.deals_commission),
                color = AppColors.contentPrimary,
                style = AppTextStyles.title01,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(40.dp))
            DealDetailsItem(title = stringResource(R.string.deals_amount), info.change)
            DealDetailsItem(title = stringResource(R.string.deals_date), info.date)
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Modal sheet for the selected MT5 deal with its header, an optional profit block and the info
     * rows; onDismiss runs on any dismiss request, such as a swipe down or a tap on the scrim.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BottomSheetDialog(
        mT5DealInfo: ScreenState.MT5DealInfo,
        onDismiss: () -> Unit,
    ) {
        // Fresh default sheet state each time the dialog enters composition.
        val sheetState = rememberModalBottomSheetState()

        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = AppColors.background,
            // Black at 50% alpha
            scrimColor = Color(0x80000000),
            dragHandle = { BottomSheetDefaults.DragHandle(color = AppColors.contentSecondary) },
            content = {
                MT5DealContentHeader(mT5DealInfo)
                Spacer(Modifier.height(16.dp))
                if (mT5DealInfo.profitValue.isNotEmpty()) {
                    // An empty profitValue skips this block, leaving 16 + 24 = 40dp between the
                    // header and the info rows; otherwise the profit sits 40dp below the header
                    // and 24dp above the rows.
                    Spacer(Modifier.height(24.dp))
                    ProfitItem(
                        profitValue = mT5DealInfo.profitValue,
                        valueSign = mT5DealInfo.valueSign
                    )
                }
                Spacer(Modifier.height(24.dp))
                MT5DealContentInfo(mT5DealInfo)
            }
        )
    }

    /**
     * Passes both navigation arguments to the view model; the reload in bindObservers passes
     * args.id alone.
     */
    override fun initScreen() {
        viewModel.initScreen(args.id, args.accountNumber)
    }
}
