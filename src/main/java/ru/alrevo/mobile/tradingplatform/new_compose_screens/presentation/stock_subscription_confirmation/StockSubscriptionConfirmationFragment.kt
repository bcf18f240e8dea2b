/*
 * Shows a confirmation screen for a stock data subscription and, on confirmation, hands the chosen
 * subscription id to the shared subscriptions view model. initScreen passes the navigation
 * arguments into the confirmation view model, and setupContent collects that view model's uiState
 * and renders StockSubscriptionConfirmationScreen from it. The screen shows a full-screen spinner
 * while isLoading is set; otherwise it shows a header, three detail rows and a footer. Both view
 * models are scoped to the activity, so they are shared with other fragments of that activity. The
 * close and confirm buttons both pop the back stack, and confirm calls onSubscribeClick first.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import base.BaseComposeFragment

import compose.AppColors
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.ListFooter
import compose.widgets.ListHeader
import compose.widgets.PrimaryButton
import compose.widgets.ProgressBarFullScreen

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscriptionPeriod
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.StockSubscriptionsViewModel
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class StockSubscriptionConfirmationFragment : BaseComposeFragment() {

    /**
     * The factory ignores modelClass and returns the instance from the trading flow component's
     * provider, cast to T. The unchecked cast holds only because this delegate requests
     * StockSubscriptionsViewModel. With activity scope, the factory runs only when the activity's
     * store has no instance yet.
     */
    private val subscriptionViewModel: StockSubscriptionsViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().stockSubscriptionsViewModel().get() as T
        }
    }

    /**
     * This uses the same factory pattern as above. Because the instance is activity-scoped it can
     * outlive this fragment, so the screen shows whatever state initStateFromNavArgs last set.
     */
    private val viewModel: StockSubscriptionConfirmationViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getTradingFlowComponent().stockSubscriptionsConfirmationViewModel().get() as T
        }
    }

    /**
     * The arguments are read lazily from the fragment's arguments bundle, so the first access must
     * come after the arguments are attached.
     */
    private val args: StockSubscriptionConfirmationFragmentArgs by navArgs<StockSubscriptionConfirmationFragmentArgs>()

    override fun initScreen() {
        // Passes the subscription and account number from navigation into the view model; uiState
        // reflects them only after this call.
        viewModel.initStateFromNavArgs(args.subscription, args.accountNumber)
    }

    override fun ComposeView.setupContent() {
        setContent {
            // collectAsState recomposes the screen each time uiState emits a new value.
            val state by viewModel.uiState.collectAsState()
            StockSubscriptionConfirmationScreen(uiState = state)
        }
    }

    /**
     * For previews, StockSubscriptionPreviewProvider supplies sample states. At runtime the state
     * comes from setupContent.
     */
    @DevicePreview
    @Composable
    fun StockSubscriptionConfirmationScreen(
        @PreviewParameter(StockSubscriptionPreviewProvider::class)
        uiState: StockSubscriptionConfirmationUiState
    ) {
        AppTheme {
            Scaffold(
                topBar = {
                    TopBar(R.string.confirm_data, onCloseClick = { findNavController().popBackStack() })
                },
                bottomBar = {
                    BottomBar {
                        // The subscribe request goes to the activity-scoped view model before the
                        // pop, so it stays alive after this fragment is removed from the back
                        // stack.
                        subscriptionViewModel.onSubscribeClick(subscriptionId = uiState.subscriptionId)
                        findNavController().popBackStack()
                    }
                }
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.contentOnColorPrimary40)
                        .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    if (uiState.isLoading) {
                        // The spinner takes weight 1f, so it claims the column's remaining height
                        // in place of the content.
                        ProgressBarFullScreen(modifier = Modifier.weight(1f))
                    } else {
                        ScreenContent(state = uiState)
                    }
                }
            }
        }
    }

    @Composable
    private fun ScreenContent(state: StockSubscriptionConfirmationUiState) {
        ListHeader(
            R.string.stock_subscription_item_header,
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )

        // For CUSTOM, labelResId is used as a format string and periodCustom fills its argument. A
        // null periodCustom is passed as an empty string. Every other period uses the label as is,
        // with no arguments.
        val description = if (state.period != StockSubscriptionPeriod.CUSTOM) stringResource(state.period.labelResId)
        else stringResource(state.period.labelResId, state.periodCustom ?: "")

        StockSubscriptionDetailItem(
            R.string.stock_subscription_data_provider,
            state.name
        )

        // Price and currency are joined with a single space, so a price of 500 and a currency of
        // "RUB" display as "500 RUB". The period description sits under the amount.
        StockSubscriptionDetailItem(
            R.string.stock_subscription_cost,
            "${state.price} ${state.priceCurrency}",
            description
        )

        // The same period description is repeated under the account number. The provider row above
        // passes none and shows only its value.
        StockSubscriptionDetailItem(
            R.string.stock_subscription_account,
            state.accountNumber,
            description
        )

        ListFooter(
            R.string.stock_subscription_item_footer,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(titleResId: Int, onCloseClick: () -> Unit) {
        // Only the container color is overridden to the theme background; all other top bar colors
        // keep their defaults.
        val topBarColors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background
        )

        TopAppBar(
            title = {
                Text(
                    stringResource(titleResId),
                    fontWeight = FontWeight.Medium,
                    style = TextStyle(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 20.sp
                    )
                )
            },
            navigationIcon = {
                IconButton(onClick = { onCloseClick() }) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(R.string.cd_close_button)
                    )
                }
            },
            colors = topBarColors
        )
    }

    @Composable
    fun BottomBar(onClick: () -> Unit) {
        // The confirm button is centered with a fixed width of 156dp and lifted 16dp above the
        // bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            PrimaryButton(
                modifier = Modifier.width(156.dp),
                text = stringResource(R.string.stock_subscription_confirm_button),
                onClick = onClick
            )
        }
    }

    @Composable
    fun StockSubscriptionDetailItem(titleResId: Int, value: String, description: String? = null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the title take all width the value column leaves, which pushes
                // the value to the end.
                Text(
                    text = stringResource(titleResId),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp
                    )
                )
                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = value,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontSize = 16.sp
                        )
                    )
                    // The secondary line is drawn only for a non-null, non-empty description, so
                    // rows without one show just the value.
                    if (!description.isNullOrEmpty()) {
                        Text(
                            text = description,
                            color = AppColors.contentSecondary,
                            style = TextStyle(
                                fontWeight = FontWeight.Normal,
                                fontSize = 12.sp
                            )
                        )
                    }
                }
            }
            // The divider is inset by the column's 16dp start padding. The end padding applies
            // only to the inner Row, so the divider runs to the right edge.
            Divider(
                modifier = Modifier
                    .padding(top = 12.dp),
                thickness = 1.dp,
                color = AppColors.divider
            )
        }
    }

}
