/*
 * Draws a close icon button. When tapped, it reports the multi-select state as false through the
 * supplied callback, and this class only ever passes false.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class MultiSelectTopBarNavIcon(
    private val onMultiSelectStateChanged: (state: Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { onMultiSelectStateChanged.invoke(false) },
        ) {
            // No content description is set, so accessibility services get no label for this icon.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }
    }
}
