/*
 * Renders one lazy-list item: a 10 dp spacer followed by the identity verification card. The card
 * is called with the fragment as receiver, so it resolves on StockSubscriptionsFragment.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class VerifyIdentityItem(
    private val fragment: StockSubscriptionsFragment
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(10.dp))
        with(fragment) { VerifyYourIdentityCard() }
    }
}
