/*
 * Renders one lazy-list item: a 10 dp spacer, then the fragment's deposit card built from the
 * given account currency and minimum deposit.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DepositItem(
    private val fragment: StockSubscriptionsFragment,
    private val accountCurrency: String,
    private val minDeposit: Long
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(10.dp))
        with(fragment) {
            // with(fragment) makes the fragment the receiver, so DepositCard resolves on it.
            DepositCard(accountCurrency, minDeposit)
        }
    }
}
