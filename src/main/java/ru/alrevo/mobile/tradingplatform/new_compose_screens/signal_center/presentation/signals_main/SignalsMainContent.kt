/*
 * Lays out the main signals screen body. The column applies the scaffold's padding and stacks
 * content from the top-start corner. Inside it, the view model's UI state is collected as Compose
 * state and passed to ScreenContent together with the navigation controller, the view model and
 * the flow-finishing callback. Each new state value recomposes the column's content.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

/**
 * The callback takes a nullable SignalsResponse.Signal. It is forwarded to ScreenContent without
 * being changed.
 */
@Composable
internal fun SignalsMainContent(
    paddingValues: PaddingValues,
    viewModel: SignalCenterViewModel,
    navController: NavHostController,
    finishFlowCallback: (SignalsResponse.Signal?) -> Unit
) {
    // Top and bottom paddings do not depend on layout direction, so they are copied from
    // paddingValues as they are.
    Column(
        // Start/end paddings are always resolved for left-to-right layout
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                bottom = paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Delegating with by makes each read of uiState track the collected value. A new emission
        // from the view model therefore recomposes this block.
        val uiState by viewModel.uiState.collectAsState()
        // ScreenContent gets both the current state snapshot and the view model itself.
        ScreenContent(
            uiState = uiState,
            controller = navController,
            model = viewModel,
            finishFlowCallback = finishFlowCallback
        )
    }
}
