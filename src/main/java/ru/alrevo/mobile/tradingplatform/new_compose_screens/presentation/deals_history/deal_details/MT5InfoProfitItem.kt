/*
 * Builds a lazy-list item lambda for the profit row, which composes only when the list places it.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lazy list item with the deal profit, shown only when a profit value is present
fun DealDetailsFragment.MT5InfoProfitItem(
    info: ScreenState.MT5DealInfo
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This 16dp and the trailing 24dp always render, so an empty profit still leaves a 40dp
        // gap.
        Spacer(Modifier.height(16.dp))

        val profitValue = info.profitValue
        // valueSign is passed to ProfitItem unchanged.
        val colorSackValueTax = info.valueSign
        if (profitValue.isNotEmpty()) {
            // With a profit, there are 40dp above the row and 24dp below it.
            Spacer(Modifier.height(24.dp))
            ProfitItem(
                profitValue,
                colorSackValueTax
            )
        }

        Spacer(Modifier.height(24.dp))
    }
}
