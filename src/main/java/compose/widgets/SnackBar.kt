/*
 * Draws app-themed snack bars. AppSnackBar takes the host's SnackbarData and passes its message
 * and an error flag to CommonSnackBar. CommonSnackBar picks the background color from that flag
 * and limits the text to two ellipsized lines. The two previews show the error and non-error
 * looks.
 */
package compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.utils.SnackBarEvent

@Composable
fun AppSnackBar(snackbarData: SnackbarData) {
    // Visuals that are not a SnackBarEvent give null here, so those snack bars fall back to the
    // non-error style.
    val event = snackbarData.visuals as? SnackBarEvent
    val isError = event?.isError ?: false
    CommonSnackBar(message = snackbarData.visuals.message, isError = isError)
}

@Composable
fun CommonSnackBar(
    modifier: Modifier = Modifier,
    message: String,
    isError: Boolean
) {
    // An error uses contentNegative as the background and anything else uses layerContrast, while
    // the text color stays contentOnColorPrimary in both cases.
    Snackbar(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(4.dp),
        containerColor = if (isError) AppColors.contentNegative else AppColors.layerContrast,
        contentColor = AppColors.contentOnColorPrimary
    ) {
        Text(
            text = message,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.body02
        )
    }
}

@Preview
@Composable
fun CommonSnackBarPreviewError() {
    AppTheme {
        CommonSnackBar(message = "There was an error", isError = true)
    }
}

@Preview
@Composable
fun CommonSnackBarPreviewInfo() {
    AppTheme {
        CommonSnackBar(message = "The operation was successful", isError = false)
    }
}
