/*
 * Describes what the stock subscriptions screen shows: one content state for the main area,
 * account details that start as null, and flags that open dialogs. The fields change
 * independently, so a dialog can be set on top of any content state.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

/**
 * All account fields default to null and all dialog flags to false. The cancel-subscription field
 * is a Long rather than a Boolean, with null as its default.
 */
data class StockSubscriptionsUiState(
    val contentState: ContentState = ContentState.Loading,
    val isAccountActive: Boolean? = null,
    val accountCurrency: String? = null,
    val minDepositAmount: Long? = null,
    val isStockTradingAvailable: Boolean? = null,
    val isAccountApproved: Boolean? = null,
    val isStockCFDFilled: Boolean? = null,
    val isShowErrorDialog: Boolean = false,
    val isShowEnableStockTradingDialog: Boolean = false,
    val isShowNotEnoughFundsDialog: Boolean = false,
    val isShowCancelSubscriptionDialog: Long? = null,
) {
    sealed interface ContentState {
        object Loading : ContentState

        data class SubscriptionsResult(
            val subscriptions: List<StockSubscription> = emptyList()
        ) : ContentState

        object EmptySubscriptions : ContentState

        /**
         * Has its own isLoading value, separate from the top-level Loading object, so this variant
         * can show progress while it stays selected.
         */
        data class DifferentTradingAccount(val isLoading: Boolean) : ContentState
    }
}
