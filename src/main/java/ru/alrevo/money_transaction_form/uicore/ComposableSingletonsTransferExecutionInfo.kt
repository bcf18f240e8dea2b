/*
 * Holds one composable lambda, a ColumnScope extension that draws TransferExecutionInfo with 16 dp
 * horizontal padding, kept as a single shared instance.
 */
package ru.alrevo.money_transaction_form.uicore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsTransferExecutionInfo {
    val lambda1: @Composable (ColumnScope.() -> Unit) = {
        TransferExecutionInfo(modifier = Modifier.padding(horizontal = 16.dp))
    }
}
