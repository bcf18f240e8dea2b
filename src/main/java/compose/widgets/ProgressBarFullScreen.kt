/*
 * Draws a full-screen overlay with a centered spinner. The caller's modifier comes first, then the
 * chain adds a tinted background, full size, focusability and a disabled click handler.
 */
package compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import compose.AppColors

/**
 * Previews the overlay inside ScreenPreview so it can be seen against a screen-sized frame.
 */
@Preview
@Composable
fun ProgressBarFullScreenPreview() {
    ScreenPreview {
        ProgressBarFullScreen()
    }
}


@Composable
fun ProgressBarFullScreen(
    modifier: Modifier = Modifier,
) {
    // Background is applied before fillMaxSize, yet it still covers the whole filled area, because
    // drawing uses the size that later modifiers settle on.
    Box(
        modifier = modifier
            .background(color = AppColors.contentOnColorPrimary40)
            .fillMaxSize()
            .focusable(enabled = true)
            .clickable(enabled = false) { /*do nothing*/ },
        contentAlignment = Alignment.Center,
    ) {
        // The spinner uses AppColors.contentAccent so it stands out from the
        // contentOnColorPrimary40 backdrop.
        CircularProgressIndicator(
            color = AppColors.contentAccent,
        )
    }
}
