/*
 * Shows a modal dialog pinned to the bottom of the screen that slides up when it appears and
 * slides back down before it reports a close or a button press. One remembered
 * MutableTransitionState drives the animation, and every close path shares it. Each path sets its
 * target to false, waits for the exit animation in a coroutine, then calls its own callback.
 * Because every path first checks that the target is still true, only the first close acts. Back
 * press, tapping above the card and the close icon need isCancelable, while the two buttons always
 * close.
 */
package compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zensavia.core.R
import compose.AppColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds used by both slide tweens and by the delay before each callback; keeping these
 * equal is what lets the exit slide finish before the callback runs.
 */
private const val ANIMATION_DURATION = 300

/**
 * Cancelable preview with an icon, so it shows the close row, the icon, both texts and the default
 * OK and Cancel labels.
 */
@Preview
@Composable
fun DialogPreview() {
    FaceLiftDialog(
        title = "Text with dialog main point description",
        body = "Additional text with some explanations",
        imgContent = R.drawable.ic_camera,
        isCancelable = true
    )
}

/**
 * Blank title or body and a null imgContent each hide that part of the card; button labels default
 * to the platform OK and Cancel strings; each callback runs only after the exit slide finishes.
 */
@Composable
fun FaceLiftDialog(
    modifier: Modifier = Modifier,
    title: String = "",
    body: String = "",
    imgContent: Int? = null,
    iconTint: Color = AppColors.contentTertiary,
    primaryButtonText: String = stringResource(android.R.string.ok),
    secondaryButtonText: String = stringResource(android.R.string.cancel),
    isCancelable: Boolean = false,
    onDismissRequest: () -> Unit = {},
    onPrimaryButtonClicked: () -> Unit = {},
    onSecondaryButtonClicked: () -> Unit = {},
    isPrimaryButtonEnabled: Boolean = true,
    isSecondaryButtonEnabled: Boolean = true
) {
    // Starting hidden with a visible target makes AnimatedVisibility play the enter slide on first
    // composition instead of appearing at once; the target is never set back to true, so a closed
    // dialog stays inert until it leaves composition.
    val dialogVisibilityState = remember { MutableTransitionState(initialState = false).apply { targetState = true } }
    // This scope is cancelled when the dialog leaves composition, so a callback whose delay is
    // still pending at that moment does not run.
    val coroutineScope = rememberCoroutineScope()
    Dialog(
        onDismissRequest = {
            if (isCancelable && dialogVisibilityState.targetState) {
                dialogVisibilityState.targetState = false
                coroutineScope.launch {
                    delay(ANIMATION_DURATION.toLong())
                    onDismissRequest()
                }
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The slide offset is a third of the content height: for 900 px of content the enter slide
        // starts 300 px lower and rises, and the exit slide moves down 300 px over the same 300
        // ms.
        AnimatedVisibility(
            visibleState = dialogVisibilityState,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = ANIMATION_DURATION,
                    easing = LinearEasing
                ),
                initialOffsetY = { it / 3 },
            ),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = ANIMATION_DURATION,
                    easing = LinearEasing
                ),
                targetOffsetY = { it / 3 },
            )
        ) {
            // The caller's modifier is applied here; the weighted spacer takes all height left
            // over, which pushes the card to the bottom.
            Column(
                modifier = modifier.padding(8.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Tapping the empty area above the dialog dismisses it when it is cancelable
                Spacer(
                    modifier = Modifier
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = {
                                if (isCancelable && dialogVisibilityState.targetState) {
                                    // Same guard and delay as the platform dismiss path, so a tap
                                    // during the exit slide does nothing.
                                    dialogVisibilityState.targetState = false
                                    coroutineScope.launch {
                                        delay(ANIMATION_DURATION.toLong())
                                        onDismissRequest()
                                    }
                                }
                            }
                        )
                        .fillMaxWidth()
                        .weight(1f)
                )
                // Card holding the content, with rounded corners and raised tonal and shadow
                // elevation.
                Surface(
                    shape = RoundedCornerShape(28.dp),
                    modifier = Modifier,
                    color = AppColors.layer02,
                    tonalElevation = 24.dp,
                    shadowElevation = 24.dp
                ) {
                    Column(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp)
                    ) {
                        if (isCancelable)
                            // The weighted spacer pushes the close button to the end of the row.
                            Row {
                                Spacer(modifier = Modifier.weight(1f))
                                IconButton(
                                    modifier = Modifier,
                                    onClick = {
                                        if (dialogVisibilityState.targetState) {
                                            // No isCancelable check is needed here because this
                                            // button is only composed when the dialog is
                                            // cancelable.
                                            dialogVisibilityState.targetState = false
                                            coroutineScope.launch {
                                                delay(ANIMATION_DURATION.toLong())
                                                onDismissRequest()
                                            }
                                        }
                                    }
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = null,
                                        tint = AppColors.contentPrimary
                                    )
                                }
                            }
                        // Size is capped at 72 dp and the drawable is tinted with iconTint, so it
                        // draws in a single color.
                        if (imgContent != null)
                            Icon(
                                painter = painterResource(imgContent),
                                contentDescription = null,
                                modifier = Modifier
                                    .sizeIn(maxWidth = 72.dp, maxHeight = 72.dp)
                                    .align(Alignment.CenterHorizontally),
                                tint = iconTint
                            )
                        if (title.isNotEmpty())
                            // The fontWeight argument overrides the weight in style, so the title
                            // renders with the Black weight.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp, bottom = 0.dp),
                                text = title,
                                color = AppColors.contentPrimary,
                                fontWeight = FontWeight.Black,
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W600
                                ),
                            )
                        if (body.isNotEmpty())
                            // Body text uses the smaller size and tertiary color under the title.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 0.dp),
                                text = body,
                                color = AppColors.contentTertiary,
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontSize = 14.sp
                                ),
                            )
                        // Fixed gap between the text block and the buttons.
                        Spacer(modifier = Modifier.height(24.dp))
                        // This button closes the dialog even when it is not cancelable, and it
                        // calls onSecondaryButtonClicked instead of onDismissRequest.
                        SecondaryFillMaxButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = secondaryButtonText,
                            onClick = {
                                if (dialogVisibilityState.targetState) {
                                    dialogVisibilityState.targetState = false
                                    coroutineScope.launch {
                                        delay(ANIMATION_DURATION.toLong())
                                        onSecondaryButtonClicked()
                                    }
                                }
                            },
                            enabled = isSecondaryButtonEnabled
                        )
                        // Works like the secondary button, with onPrimaryButtonClicked as its
                        // callback; the enabled flags only affect whether each button can be
                        // pressed.
                        PrimaryFillMaxButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = primaryButtonText,
                            onClick = {
                                if (dialogVisibilityState.targetState) {
                                    dialogVisibilityState.targetState = false
                                    coroutineScope.launch {
                                        delay(ANIMATION_DURATION.toLong())
                                        onPrimaryButtonClicked()
                                    }
                                }
                            },
                            enabled = isPrimaryButtonEnabled,
                        )
                    }

                }
            }
        }
    }
}
