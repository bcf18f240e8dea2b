/*
 * Holds everything the confirmation screen shows: the subscription's fields flattened next to the
 * account number, plus a loading flag.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation

import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscriptionPeriod

data class StockSubscriptionConfirmationUiState(
    val subscriptionId: Long,
    val name: String,
    val period: StockSubscriptionPeriod,
    val periodCustom: Long?,
    val price: Double,
    val priceCurrency: String,
    val accountNumber: String,
    val isLoading: Boolean,
) {
    companion object {
        /**
         * Copies each subscription field one to one and pairs it with the account; isLoading is
         * false because the data is complete once the arguments are known.
         */
        fun fromNavigationArgs(
            args: StockSubscription,
            account: String,
        ) = StockSubscriptionConfirmationUiState(
            subscriptionId = args.id,
            name = args.name,
            period = args.period,
            periodCustom = args.periodCustom,
            price = args.price,
            priceCurrency = args.priceCurrency,
            accountNumber = account,
            isLoading = false,
        )

        /**
         * Used before arguments arrive: zero id and price, empty strings, period ONCE with no
         * custom value, and isLoading true so the screen can show a loader.
         */
        fun empty() = StockSubscriptionConfirmationUiState(
            subscriptionId = 0L,
            name = "",
            period = StockSubscriptionPeriod.ONCE,
            periodCustom = null,
            price = 0.0,
            priceCurrency = "",
            accountNumber = "",
            isLoading = true,
        )
    }
}
