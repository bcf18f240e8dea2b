/*
 * Keeps one shared composable lambda that draws the back-arrow vector icon in the secondary
 * content colour, created once and reused.
 */
package compose.widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import compose.AppColors
import compose.icons.arrowBack

internal object `ComposableSingletons$TopAppBarKt` {
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = arrowBack,
            contentDescription = "iconBack",
            tint = AppColors.contentSecondary
        )
    }
}
