/*
 * Shows a labeled value. A caption label sits above a row that holds the value text and optional
 * trailing content, and a full-width divider closes the item. The preview function draws one
 * sample item inside ScreenPreview.
 */
package compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles

@Composable
@Preview
fun InfoListItemPreview() {
    ScreenPreview {
        InfoListItem(modifier = Modifier, label = "Label", text = "Preview InfoListItem")
    }
}

@Composable
fun InfoListItem(
    modifier: Modifier,
    label: String,
    text: String,
    textColor: Color = AppColors.contentPrimary,
    trailingContent: @Composable () -> Unit = {},
) {
    // Padding is applied only at start and top, so there is no end or bottom padding and the
    // divider reaches the end edge.
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp)
            .fillMaxWidth()

    ) {
        Text(
            text = label,
            color = AppColors.contentSecondary,
            style = AppTextStyles.caption,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text only the width left over after trailingContent is
            // measured, so long text wraps instead of pushing the trailing content off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                color = textColor,
                style = AppTextStyles.body01,
            )
            // The default empty lambda emits nothing, so the text then fills the whole row.
            trailingContent()
        }
        // The 12 dp top padding is the only gap between the value text and the divider.
        Divider(
            modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
            color = AppColors.divider,
            thickness = 1.dp,
        )
    }
}
