/*
 * Decides what a tap on a subscription does, based on the trading flag and the account data in the
 * fragment's arguments. It either requests the not-enough-funds dialog, requests the
 * enable-stock-trading dialog, navigates to confirmation with the account number, or does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.navigation.fragment.findNavController
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

internal class SubscriptionItemClick(
            private val isStockTradingAvailable: Boolean?,
            private val fragment: StockSubscriptionsFragment,
            private val stockSubscription: StockSubscription
        ) : () -> Unit {
            override fun invoke() {
                // A null flag counts as unavailable, so both false and null lead to the
                // enable-stock-trading request.
                if (isStockTradingAvailable == true) {
                    val tradingAccountData = fragment.args.tradingAccountData
                    // Balance is compared with price only when currencies match; for example,
                    // balance 50 against price 100 in the same currency requests the funds dialog.
                    if (tradingAccountData != null &&
                        tradingAccountData.currency == stockSubscription.priceCurrency &&
                        tradingAccountData.balance < stockSubscription.price
                    ) {
                        fragment.viewModel.showHideNotEnoughFundsDialog(true)
                    } else if (tradingAccountData?.balance == 0.0) {
                        // Reached for a zero balance whatever the currency, even when currencies
                        // differ.
                        fragment.viewModel.showHideNotEnoughFundsDialog(true)
                    } else if (tradingAccountData != null) {
                        // If the flag is true but the account data is null, no branch runs and the
                        // tap does nothing.
                        fragment.findNavController().navigate(
                            StockSubscriptionsFragmentDirections.actionStockSubscriptionsFragmentToStockSubscriptionConfirmationFragment(
                                stockSubscription, tradingAccountData.number
                            )
                        )
                    }
                } else {
                    fragment.viewModel.showHideEnableStockTradingDialog(true)
                }
            }
        }
