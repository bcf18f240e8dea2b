/*
 * Wraps the content in a Material 3 theme built from a dark colour scheme whose roles are taken
 * from AppColors, then draws the content on a Surface.
 */
package compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's Material theme, its colours taken from [AppColors]; the content sits on
 * [backgroundColor].
 */
@Composable
fun AppTheme(backgroundColor: Color = AppColors.background, content: @Composable () -> Unit) {
    // darkColorScheme fills each role not named here with its dark default, so only the roles
    // listed here follow AppColors.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppColors.buttonPrimary,
            onPrimary = AppColors.contentOnColorPrimary,
            secondary = AppColors.contentAccent,
            onSecondary = AppColors.contentOnColorPrimary,
            background = AppColors.background,
            onBackground = AppColors.contentPrimary,
            surface = AppColors.layer01,
            onSurface = AppColors.contentPrimary,
            error = AppColors.contentError
        )
    ) {
        // The Surface paints backgroundColor behind the content; a non-default colour changes only
        // this layer and leaves the scheme's background role as it is.
        Surface(color = backgroundColor, content = content)
    }
}
