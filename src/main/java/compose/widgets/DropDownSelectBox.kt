/*
 * A dropdown select box: a tappable row shows the current value with an arrow, and a menu of
 * options opens beneath it. Only the open or closed state lives here. The chosen value belongs to
 * the caller, who passes it in as value and is told of changes through onItemSelected. Tapping the
 * row toggles the menu, picking an option reports it and closes the menu, and dismissing closes it
 * without reporting anything.
 */
package compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import compose.AppColors

/**
 * Sample list with one long name, to check how a long option lays out in the menu.
 */
@Preview
@Composable
fun DropDownSelectBoxPreview() {
    DropDownSelectBox(
        valuesOptions = listOf(
            "Vietnam",
            "Yemen",
            "Zambia",
            "Russia",
            "Democratic republic of congo"
        ),
        value = "Vietnam"
    )
}

/**
 * No selection is stored here, so the shown text changes only when the caller recomposes with a
 * new value after onItemSelected.
 */
@Composable
fun DropDownSelectBox(
    modifier: Modifier = Modifier,
    valuesOptions: List<String> = listOf(),
    value: String = "",
    onItemSelected: (String) -> Unit = {},
) {
    // Starts closed and is kept across recompositions by remember.
    var expanded by remember { mutableStateOf(false) }


    Column {
        // The caller's modifier comes first in the chain, so anything it adds sits outside the
        // highlighted, clickable, padded area.
        Row(
            modifier = modifier
                .background(
                    if (expanded) {
                        AppColors.inputFocused
                    } else {
                        AppColors.input
                    }
                )
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) takes the remaining width, which keeps the arrow at the right edge. The
            // value is shown as given, even if it is not one of the options.
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                color = AppColors.contentPrimary
            )
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.rotate(if (expanded) 180f else 0f),
                tint = if (expanded) {
                    AppColors.buttonPrimary
                } else {
                    AppColors.contentTertiary
                }
            )
        }
        // onDismissRequest covers closing without a choice, and it never calls onItemSelected.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(AppColors.inputFocused)
                .fillMaxWidth()
                .width(20.dp)
        ) {
            // Options appear in list order. An empty list gives an empty menu, and duplicate
            // strings become separate items that report the same value.
            valuesOptions.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            color = AppColors.contentPrimary
                        )
                    },
                    onClick = {
                        onItemSelected(option)
                        expanded = false
                    },
                    colors = MenuDefaults.itemColors(
                        textColor = AppColors.contentPrimary
                    )
                )
            }
        }
    }
}
