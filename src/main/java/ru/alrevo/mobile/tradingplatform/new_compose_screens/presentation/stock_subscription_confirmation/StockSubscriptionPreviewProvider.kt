/*
 * Supplies three UI states to Compose previews so one preview renders per state: the empty loading
 * state, a CUSTOM period with periodCustom 2, and a MONTHLY period with no custom value.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscriptionPeriod

class StockSubscriptionPreviewProvider : PreviewParameterProvider<StockSubscriptionConfirmationUiState> {
    /**
     * Both loaded samples share id, name, price and account and differ only in period, so
     * side-by-side previews isolate how the period is displayed.
     */
    override val values = sequenceOf(
        StockSubscriptionConfirmationUiState.empty(),
        StockSubscriptionConfirmationUiState(
            subscriptionId = 5L,
            name = "Some Stock",
            period = StockSubscriptionPeriod.CUSTOM,
            periodCustom = 2L,
            price = 300.00,
            priceCurrency = "USD",
            accountNumber = "1234556",
            isLoading = false
        ),
        StockSubscriptionConfirmationUiState(
            subscriptionId = 5L,
            name = "Some Stock",
            period = StockSubscriptionPeriod.MONTHLY,
            periodCustom = null,
            price = 300.00,
            priceCurrency = "USD",
            accountNumber = "1234556",
            isLoading = false
        )
    )
}
