/*
 * Lays out a dialog's two action buttons side by side as a composable function object. The
 * subscription id given at construction is bound into the secondary button's callback, while the
 * primary button is wired straight to the dismiss callback.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import compose.widgets.PrimaryButton
import compose.widgets.SecondaryButton

import ru.alrevo.mobile.tradingplatform.R

/**
 * Because it implements the composable function type, an instance can go wherever a composable
 * lambda is expected; the id is fixed per instance.
 */
internal class CancelSubscriptionDialogButtons(
    private val onClickSecondaryButton: (subscriptionId: Long) -> Unit,
    private val subscriptionId: Long,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons take weight 1f, so they split the row's width equally after the 8 dp
            // gap.
            SecondaryButton(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f),
                text = stringResource(R.string.cancel_stock_subscription_secondary_action_label),
                onClick = { onClickSecondaryButton(subscriptionId) }
            )
            // onDismiss is passed through unchanged, so this button's click never receives the
            // subscription id.
            PrimaryButton(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f),
                stringResource(R.string.cancel_stock_subscription_primary_action_label),
                onClick = onDismiss
            )
        }
    }

}
