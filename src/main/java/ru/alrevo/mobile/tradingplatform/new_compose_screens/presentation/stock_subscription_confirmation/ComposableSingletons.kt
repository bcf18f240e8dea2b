/*
 * Defines one reusable composable lambda that draws the close icon, tinted from the current theme;
 * contentDescription is null, so accessibility services treat the icon as decorative.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import compose.icons.close

internal object `ComposableSingletons$StockSubscriptionConfirmationFragmentKt` {
    // Close icon tinted with the surface content colour
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = close,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
