/*
 * Supplies Compose previews with a fixed sequence of nine UI states, so each content variant and
 * each dialog can be drawn without a view model. Each entry sets only the fields it needs and
 * leaves the rest at their defaults.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class StockSubscriptionsUiStatePreview : PreviewParameterProvider<StockSubscriptionsUiState> {
    /**
     * The dialog entries leave contentState at its default of Loading, so those previews show the
     * dialog over loading content. SubscriptionsResult uses the default empty list, so it shows
     * the list state with no items. The cancel dialog entry sets its Long to 1, and
     * DifferentTradingAccount appears twice, once with isLoading false and once with it true.
     */
    override val values: Sequence<StockSubscriptionsUiState> = sequenceOf(
        StockSubscriptionsUiState(
            contentState = StockSubscriptionsUiState.ContentState.Loading
        ),
        StockSubscriptionsUiState(
            contentState = StockSubscriptionsUiState.ContentState.EmptySubscriptions,
            isAccountActive = false,
            accountCurrency = "USD",
            minDepositAmount = 500,
            isStockTradingAvailable = false,
            isAccountApproved = false,
        ),
        StockSubscriptionsUiState(
            contentState = StockSubscriptionsUiState.ContentState.DifferentTradingAccount(
                isLoading = false
            )
        ),
        StockSubscriptionsUiState(
            contentState = StockSubscriptionsUiState.ContentState.DifferentTradingAccount(
                isLoading = true
            )
        ),
        StockSubscriptionsUiState(
            contentState = StockSubscriptionsUiState.ContentState.SubscriptionsResult(),
            isAccountActive = false,
            accountCurrency = "USD",
            minDepositAmount = 500,
            isStockTradingAvailable = false,
            isAccountApproved = false,
        ),
        StockSubscriptionsUiState(
            isShowErrorDialog = true
        ),
        StockSubscriptionsUiState(
            isShowEnableStockTradingDialog = true
        ),
        StockSubscriptionsUiState(
            isShowNotEnoughFundsDialog = true
        ),
        StockSubscriptionsUiState(
            isShowCancelSubscriptionDialog = 1
        ),
    )
}
