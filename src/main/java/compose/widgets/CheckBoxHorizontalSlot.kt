/*
 * Lays out a checkbox beside caller-supplied composable content in a top-aligned row, with a 16 dp
 * gap between them. CheckBoxSlotPreview calls it with every default and empty content.
 */
package compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CheckBoxSlotPreview() {
    CheckBoxHorizontalSlot { }
}

@Composable
fun CheckBoxHorizontalSlot(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    content: @Composable (() -> Unit) = { },
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            modifier = Modifier.padding(top = 4.dp)
        )

        Spacer(Modifier.width(16.dp))

        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Starts content 14 dp below the row top, while the checkbox starts 4 dp down.
            Spacer(Modifier.height(14.dp))
            content()
        }
    }
}
