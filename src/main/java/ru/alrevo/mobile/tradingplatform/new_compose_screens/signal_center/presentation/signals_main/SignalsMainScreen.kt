/*
 * Builds the signal center's main screen with Jetpack Compose. SignalsMainScreen shows view model
 * messages in a snackbar, starts initialization once, and hosts a Scaffold with a top bar, a
 * content area and a snackbar host. ScreenContent picks a loading, failure or list layout from
 * SignalsMainUiState. SignalsContent draws each report group as a horizontal row of cards above a
 * fixed confidence filter bar, and gives every card the same boolean state that controls the
 * details bottom sheet. The view model is nullable in these composables, so previews can render
 * without one, and each callback then does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.SecondaryFillMaxButton

import kotlinx.coroutines.flow.collectLatest

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

/**
 * Entry composable. It owns the snackbar state, starts the one-time setup and delegates the top
 * bar, body and snackbar host to separate composables. Each of them gets the same navController
 * and finishFlowCallback.
 */
@Composable
fun SignalsMainScreen(
    navController: NavHostController,
    viewModel: SignalCenterViewModel,
    tradingViewModel: TradingMT5ViewModel,
    finishFlowCallback: (SignalsResponse.Signal?) -> Unit
) {
    // Remembered so the same host state survives recomposition; the collector below and the
    // Scaffold's snackbar host must share this instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on Unit, so collection starts when the screen enters composition and is not restarted
    // on recomposition. collectLatest cancels a still-running showSnackBarEvent when a newer
    // message arrives.
    LaunchedEffect(Unit) {
        viewModel.showSnackbar.collectLatest { message ->
            showSnackBarEvent(snackbarHostState, message)
        }
    }
    AppTheme {
        // Also keyed on Unit, so initSignalCenter runs once per entry into composition, not on
        // every recomposition of AppTheme's content.
        LaunchedEffect(Unit) {
            initSignalCenter(viewModel, tradingViewModel)
        }
        Scaffold(
            topBar = {
                SignalsMainTopBar(navController, finishFlowCallback)
            },
            content = { paddingValues ->
                SignalsMainContent(
                    paddingValues,
                    viewModel,
                    navController,
                    finishFlowCallback,
                )
            },
            snackbarHost = { SignalsMainSnackbarHost(snackbarHostState) },
        )
    }
}

/**
 * Preview-friendly switch over the UI state, fed by SignalsMainPreview. Loading is checked before
 * error, so a state with both flags set shows the spinner.
 */
@DevicePreview
@Composable
fun ScreenContent(
    @PreviewParameter(SignalsMainPreview::class)
    uiState: SignalsMainUiState,
    controller: NavHostController? = null,
    model: SignalCenterViewModel? = null,
    finishFlowCallback: (SignalsResponse.Signal) -> Unit = {}
) {
    when {
        uiState.isLoading -> LoadingScreen()
        uiState.hasError -> FailedScreen(model)
        else -> SignalsContent(uiState, controller, model, finishFlowCallback)
    }
}

/**
 * Draws the grouped signal list with pull-to-refresh, plus a filter bar pinned below it. A card
 * can open the details sheet by setting showBottomSheetDialog, and the sheet shows
 * uiState.signalDetails.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SignalsContent(
    uiState: SignalsMainUiState,
    controller: NavHostController? = null,
    model: SignalCenterViewModel? = null,
    finishFlowCallback: (SignalsResponse.Signal) -> Unit
) {
    // The spinner follows uiState.isRefreshing rather than local state, so it stops only when the
    // view model clears the flag. With a null model, the pull gesture triggers nothing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.isRefreshing,
        onRefresh = { model?.onPullToRefresh() })
    // Remembered only while SignalsContent stays composed. If ScreenContent switches to loading or
    // failure, the flag resets to false.
    val showBottomSheetDialog = remember { mutableStateOf(false) }
    if (showBottomSheetDialog.value) {
        // Closing the sheet both hides it and clears the selected signal in the view model, so the
        // stale details are not shown when the sheet opens again.
        BottomSheetDialog(
            signal = uiState.signalDetails,
            onDismiss = {
                showBottomSheetDialog.value = false
                model?.setSignalDetail(null)
            },
            finishFlowCallback = finishFlowCallback
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
    ) {
        // Основной контент
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
        ) {
            // True only when reports is non-null and no group has signals; an empty report list
            // also counts, because all on an empty list is true. For example, [A with 0 signals, B
            // with 2] gives false. Null reports give false, so only the bottom spacer is drawn.
            val isEmptyList = uiState.reports?.all { it.signals.isEmpty() } == true
            if (isEmptyList) {
                EmptyListScreen()
            } else {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    // Groups with no signals are skipped entirely, so no header or spacer appears
                    // for them.
                    uiState.reports?.forEach { report ->
                        if (report.signals.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = report.groupName,
                                modifier = Modifier.padding(16.dp),
                                color = AppColors.contentPrimary,
                                style = AppTextStyles.body01
                            )
                            // The horizontal LazyRow scrolls on its own axis inside the vertically
                            // scrolling Column, giving one swipeable card row per group.
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                items(report.signals) { signal ->
                                    SignalCard(
                                        signal = signal,
                                        finishFlowCallback = finishFlowCallback,
                                        model = model,
                                        showBottomSheetDialog = showBottomSheetDialog,
                                    )
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // Aligned to the top of the Box and drawn over the list. With scale = false it
                // keeps full size while being pulled.
                PullRefreshIndicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    refreshing = uiState.isRefreshing,
                    state = pullRefreshState,
                    backgroundColor = AppColors.background,
                    contentColor = AppColors.contentAccent,
                    scale = false
                )
            }
        }

        // Горизонтальный LazyRow в нижней части
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
                .background(AppColors.layer02, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, AppColors.divider, RoundedCornerShape(16.dp))
                .padding(vertical = 12.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The filter header comes first in the bottom bar and receives the same state and
            // model as the chips.
            item {
                SignalsFilterHeader(uiState, model)
            }
            item(content = ComposableSingletons.lambda_4)
            // Fixed set of four confidence levels in descending order. Each chip gets the whole
            // uiState and the view model, not a precomputed selection flag.
            items(
                listOf(
                    Confidence.C_80,
                    Confidence.C_60,
                    Confidence.C_40,
                    Confidence.C_20
                )
            ) { confidence ->
                ConfidenceChip(
                    confidence = confidence,
                    uiState = uiState,
                    viewModel = model,
                )
            }
        }
    }
}

/**
 * Full-size box with a centered accent-coloured spinner, used while uiState.isLoading is true.
 */
@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.contentAccent
        )
    }
}

/**
 * Error layout. The weighted Box takes the height left above the refresh button, which keeps the
 * button at the bottom and the icon and text centered. With a null model, the button does nothing.
 */
@Composable
fun FailedScreen(model: SignalCenterViewModel? = null) {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        // weight(1f) makes this Box take the leftover height after the button has been measured.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_quiet_night),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    tint = AppColors.contentTertiary
                )
                Text(
                    text = stringResource(R.string.signals_failed_retrieve_data),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.contentTertiary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        SecondaryFillMaxButton(
            text = stringResource(R.string.stocks_questionnaire_refresh),
            onClick = { model?.onClickRefresh() }
        )
    }
}

/**
 * Same centered icon-and-text layout as FailedScreen, but without a button. It is shown when every
 * report group is empty.
 */
@Composable
fun EmptyListScreen() {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_history),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    tint = AppColors.contentTertiary
                )
                // Adds 8dp between the icon and the message, a gap the error layout does not have.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.signals_no_signals),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.contentTertiary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Modal sheet with the details of one signal. Every dismissal, whether by swipe, scrim tap or
 * back, goes through onDismiss, which the caller uses to hide the sheet and clear the selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetDialog(
    signal: SignalsResponse.Signal?,
    onDismiss: () -> Unit,
    finishFlowCallback: (SignalsResponse.Signal) -> Unit
) {
    // Default sheet state, remembered while the sheet is composed. It is created again each time
    // showBottomSheetDialog turns true.
    val sheetState = rememberModalBottomSheetState()
    // Обработчики закрытия
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppColors.background,
        scrimColor = Color(0x80000000),
        dragHandle = ComposableSingletons.lambda_5
    ) {
        // A null signal leaves the sheet body empty, while the sheet itself still opens and can be
        // dismissed.
        signal?.let {
            // The fill-order action gets the dismiss handler, the finish callback and the non-null
            // signal together, so it has both the means to close the sheet and the signal to pass
            // on.
            SignalItemDetails(
                signal = it,
                onClickFillOrder = BottomSheetDismissAction(onDismiss, finishFlowCallback, it)
            )
        }
    }
}
