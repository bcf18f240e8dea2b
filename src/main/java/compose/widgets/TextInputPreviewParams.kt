/*
 * Holds one input-field preview setup, and every field has a default, so callers set only what
 * differs.
 */
package compose.widgets

import androidx.compose.ui.Modifier

data class TextInputPreviewParams(
    val modifier: Modifier = Modifier,
    val value: String = "",
    val label: String = "label",
    val placeholder: String = "",
    val isError: Boolean = false,
    val supportingText: String = "",
    val isPassword: Boolean = false,
)
