/*
 * Supplies a ripple theme whose color is AppColors.contentOnColorPrimary, at 0.12 alpha in every
 * interaction state; the file-wide suppression lets it use RippleTheme where that API is
 * deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package compose.widgets

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import compose.AppColors

internal object PrimaryButtonRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = AppColors.contentOnColorPrimary
    /**
     * All four RippleAlpha arguments are 0.12f, so dragged, focused, hovered and pressed ripples
     * look identical.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleAlpha(
            0.12f,
            0.12f,
            0.12f,
            0.12f
        )

}
