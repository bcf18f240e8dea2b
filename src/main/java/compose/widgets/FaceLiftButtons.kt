/*
 * Provides four pill-shaped Material 3 buttons, sized either to fill the width or to wrap their
 * content, in a primary or a secondary colour scheme, followed by previews of each in its enabled
 * and disabled state. Each button wraps Button in a CompositionLocalProvider so that Button's
 * ripple is drawn with the given ripple theme. When a click delay is set, the click passes through
 * a remembered SingleClick before reaching onClick. The label is always one centred line cut off
 * with an ellipsis. The file-wide suppression of DEPRECATION_ERROR covers every reference in the
 * file, including LocalRippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package compose.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.AppColors
import compose.AppStyles
import compose.utils.SingleClick

/**
 * Full-width primary button whose disabled colours are the 40 variants of the primary container
 * and content colours. Its height is at least ButtonDefaults.MinHeight, and it has 24 dp of
 * horizontal padding.
 */
@Composable
fun PrimaryFillMaxButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: ()->Unit = {},
    enabled: Boolean = true,
    clickDelay: Long? = 500,
    containerColor: Color = AppColors.buttonPrimary,
    disabledContainerColor: Color = AppColors.buttonPrimary40,
    contentColor: Color = AppColors.contentOnColorPrimary,
    disabledContentColor: Color = AppColors.contentOnColorPrimary40
) {
    // The ripple theme applies only to content composed inside this block, so Button has to stay
    // inside it to pick up PrimaryButtonRippleTheme.
    CompositionLocalProvider(LocalRippleTheme provides PrimaryButtonRippleTheme) {
        Button(
            // Clicks are debounced through SingleClick when a delay is given
            onClick = clickDelay?.let {
                // remember has no key, so one SingleClick is kept across recompositions and its
                // state carries from click to click. A clickDelay that changes after the first
                // composition keeps the first instance and its original delay.
                remember { SingleClick(it) }
            }?.let { singleClick ->
                {
                    // The outer lambda is rebuilt on each recomposition, so it always calls the
                    // latest onClick. With the default of 500 the call goes through
                    // SingleClick(500). With null, both let calls are skipped and the elvis branch
                    // calls onClick directly on every tap.
                    singleClick.process { onClick() }
                }
            } ?: { onClick() },
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = ButtonDefaults.MinHeight
                ),
            enabled = enabled,
            shape = RoundedCornerShape(percent = 100),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            ),
            contentPadding = PaddingValues(horizontal = 24.dp),
            content = {
                Text(
                    text = text,
                    style = AppStyles.baseMedium.copy(letterSpacing = 0.1.sp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )
    }
}

/**
 * Full-width secondary button laid out like PrimaryFillMaxButton. Its disabled container colour
 * defaults to the enabled one, so by default only the content colour dims to contentAccent40 when
 * disabled.
 */
@Composable
fun SecondaryFillMaxButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: ()->Unit = {},
    enabled: Boolean = true,
    clickDelay: Long? = 500,
    containerColor: Color = AppColors.buttonSecondary,
    disabledContainerColor: Color = AppColors.buttonSecondary,
    contentColor: Color = AppColors.contentAccent,
    disabledContentColor: Color = AppColors.contentAccent40
) {
    // Uses SecondaryButtonRippleTheme in place of the primary one. This is the only part of the
    // structure that differs apart from the colour defaults.
    CompositionLocalProvider(LocalRippleTheme provides SecondaryButtonRippleTheme) {
        Button(
            // Clicks are debounced through SingleClick when a delay is given
            onClick = clickDelay?.let {
                remember { SingleClick(it) }
            }?.let { singleClick ->
                {
                    singleClick.process { onClick() }
                }
            } ?: { onClick() },
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = ButtonDefaults.MinHeight
                ),
            enabled = enabled,
            shape = RoundedCornerShape(percent = 100),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            ),
            contentPadding = PaddingValues(horizontal = 24.dp),
            content = {
                Text(
                    text = text,
                    style = AppStyles.baseMedium.copy(letterSpacing = 0.1.sp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )
    }
}

/**
 * Compact primary button. wrapContentSize lets the button measure at its own size inside any
 * larger bounds the caller sets and centres it there. Its minimum height is 28 dp instead of
 * ButtonDefaults.MinHeight, and its horizontal padding is 12 dp instead of 24.
 */
@Composable
fun PrimarySmallButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: ()->Unit = {},
    enabled: Boolean = true,
    clickDelay: Long? = 500,
    containerColor: Color = AppColors.buttonPrimary,
    disabledContainerColor: Color = AppColors.buttonPrimary40,
    contentColor: Color = AppColors.contentOnColorPrimary,
    disabledContentColor: Color = AppColors.contentOnColorPrimary40
) {
    // Same ripple scope as the full-width primary button, so both primary sizes give the same
    // touch feedback.
    CompositionLocalProvider(LocalRippleTheme provides PrimaryButtonRippleTheme) {
        Button(
            // Clicks are debounced through SingleClick when a delay is given
            onClick = clickDelay?.let {
                remember { SingleClick(it) }
            }?.let { singleClick ->
                {
                    singleClick.process { onClick() }
                }
            } ?: { onClick() },
            modifier = modifier
                .wrapContentSize()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = 28.dp
                ),
            enabled = enabled,
            shape = RoundedCornerShape(percent = 100),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            ),
            contentPadding = PaddingValues(horizontal = 12.dp),
            content = {
                Text(
                    text = text,
                    style = AppStyles.baseMedium.copy(letterSpacing = 0.1.sp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )
    }
}

/**
 * Compact secondary button combining the small layout of PrimarySmallButton with the secondary
 * colours and ripple. As in the other secondary button, the container keeps its colour when
 * disabled.
 */
@Composable
fun SecondarySmallButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: ()->Unit = {},
    enabled: Boolean = true,
    clickDelay: Long? = 500,
    containerColor: Color = AppColors.buttonSecondary,
    disabledContainerColor: Color = AppColors.buttonSecondary,
    contentColor: Color = AppColors.contentAccent,
    disabledContentColor: Color = AppColors.contentAccent40
) {
    // Every button repeats the click wiring, shape and text styling, so a change to one of them
    // must be made in all four composables to keep them alike.
    CompositionLocalProvider(LocalRippleTheme provides SecondaryButtonRippleTheme) {
        Button(
            // Clicks are debounced through SingleClick when a delay is given
            onClick = clickDelay?.let {
                remember { SingleClick(it) }
            }?.let { singleClick ->
                {
                    singleClick.process { onClick() }
                }
            } ?: { onClick() },
            modifier = modifier
                .wrapContentSize()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = 28.dp
                ),
            enabled = enabled,
            shape = RoundedCornerShape(percent = 100),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            ),
            contentPadding = PaddingValues(horizontal = 12.dp),
            content = {
                Text(
                    text = text,
                    style = AppStyles.baseMedium.copy(letterSpacing = 0.1.sp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )
    }
}

/**
 * Previews the full-width primary button with the default 500 ms click delay and no-op onClick.
 */
@Composable
@Preview
fun PrimaryButtonPreview() {
    PrimaryFillMaxButton(
        text = "Primary Button enabled",
        enabled = true
    )
}

/**
 * Uses a label longer than one line to show the maxLines = 1 ellipsis along with the dimmed
 * disabled colours.
 */
@Composable
@Preview
fun PrimaryButtonPreviewDisable() {
    PrimaryFillMaxButton(
        text = "Primary Button disable Text just one line with text ellipsis",
        enabled = false
    )
}

/**
 * Previews the full-width secondary button in its enabled colours.
 */
@Composable
@Preview
fun SecondaryButtonPreview() {
    SecondaryFillMaxButton(
        text = "Secondary Button enable ",
        enabled = true
    )
}

/**
 * Shows that the disabled secondary button keeps its container colour while the long label is cut
 * off with an ellipsis.
 */
@Composable
@Preview
fun SecondaryButtonPreviewDisable() {
    SecondaryFillMaxButton(
        text = "Secondary Button disable Text just one line with text ellipsis",
        enabled = false
    )
}

/**
 * Previews the compact primary button with a short label, so its width comes from
 * ButtonDefaults.MinWidth or the text, whichever is larger.
 */
@Composable
@Preview
fun PrimarySmallButtonPreview() {
    PrimarySmallButton(
        text = "Text",
        enabled = true
    )
}

/**
 * Disabled compact primary button, for comparison with the enabled one above.
 */
@Composable
@Preview
fun PrimarySmallButtonDisablePreview() {
    PrimarySmallButton(
        text = "Text",
        enabled = false
    )
}

/**
 * Previews the enabled compact secondary button.
 */
@Composable
@Preview
fun SecondarySmallButtonPreview() {
    SecondarySmallButton(
        text = "Text",
        enabled = true
    )
}

/**
 * Disabled compact secondary button, where only the content colour differs from the enabled
 * preview.
 */
@Composable
@Preview
fun SecondarySmallButtonDisablePreview() {
    SecondarySmallButton(
        text = "Text",
        enabled = false
    )
}
