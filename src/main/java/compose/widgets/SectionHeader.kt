/*
 * Renders a section title as one text line in the tertiary content color and headline02 style,
 * with fixed side and bottom padding.
 */
package compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles

/**
 * The padding is fixed and callers can't override it, since the function takes no modifier.
 */
@Composable
fun SectionHeader(sectionHeader: String) {
    Text(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        text = sectionHeader,
        color = AppColors.contentTertiary,
        style = AppTextStyles.headline02
    )
}

/**
 * Preview with sample text for checking the style and padding.
 */
@Preview
@Composable
private fun SectionHeaderPreview() {
    SectionHeader(sectionHeader = "Section header")
}
