/*
 * Supplies a ripple theme that matches PrimaryButtonRippleTheme except for its color:
 * AppColors.contentPrimary, with the same fixed 0.12 alpha for every interaction state.
 */
@file:Suppress("DEPRECATION_ERROR")

package compose.widgets

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import compose.AppColors

internal object SecondaryButtonRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = AppColors.contentPrimary
    /**
     * Passing identical values makes the order of the RippleAlpha arguments irrelevant.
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
