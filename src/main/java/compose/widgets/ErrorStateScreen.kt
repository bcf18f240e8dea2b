/*
 * Draws full-screen error and empty states: a tinted illustration above a message, centred in
 * whatever height the screen leaves free. Both composables share one layout: an outer padded
 * column holds a weighted box, and an inner column is centred inside that box. The error state
 * adds a full-width refresh button after the box. The previews render each state inside
 * ScreenPreview.
 */
package compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zensavia.core.R
import compose.AppColors
import compose.AppTextStyles

@Composable
@Preview
fun ErrorStateScreenPreview() = ScreenPreview {
    ErrorStateScreen()
}

@Composable
@Preview
fun EmptyStateScreenPreview() = ScreenPreview {
    EmptyStateScreen(errorText = "Test")
}

/**
 * Every parameter has a default, so the preview can call it with no arguments. The default click
 * handler does nothing, so the button has no effect unless the caller passes onRefreshClick.
 */
@Composable
fun ErrorStateScreen(
    errorText: String = "Something went wrong",
    refreshButtonText: String = "Refresh",
    onRefreshClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this box all the column height the button does not use, so the button
        // ends up after the message area at the column's end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_quiet_night),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    tint = AppColors.contentTertiary
                )

                // Only the Text block is centred horizontally; with no textAlign, the lines of a
                // wrapped message stay start-aligned.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    text = errorText,
                    style = AppTextStyles.headline01,
                    color = AppColors.contentSecondary,
                )
            }
        }
        SecondaryFillMaxButton(
            onClick = onRefreshClick,
            text = refreshButtonText,
        )
    }
}

/**
 * Uses the same layout with no button, so the weighted box takes the whole height.
 */
@Composable
fun EmptyStateScreen(
    errorText: String = "Something went wrong"
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_quiet_night),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    tint = AppColors.contentTertiary
                )

                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    text = errorText,
                    style = AppTextStyles.headline01,
                    color = AppColors.contentSecondary,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
