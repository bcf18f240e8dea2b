/*
 * Draws the header and footer text for a list section. Each one resolves a string resource id and
 * renders it with its own style: the header uses 14 sp in the secondary color, and the footer uses
 * 12 sp normal weight in the tertiary color.
 */
package compose.widgets

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import compose.AppColors

@Composable
fun ListHeader(
    @StringRes textResId: Int,
    modifier: Modifier = Modifier,
) {
    val text = stringResource(textResId)
    // Only fontSize is set here, so every other text attribute keeps the TextStyle default.
    val style = TextStyle(fontSize = 14.sp)
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.contentSecondary,
        style = style,
    )
}

@Composable
fun ListFooter(
    @StringRes textResId: Int,
    modifier: Modifier = Modifier,
) {
    val text = stringResource(textResId)
    val style = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.contentTertiary,
        style = style,
    )
}
