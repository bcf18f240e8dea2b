/*
 * Three Material 3 button composables that share one layout: at least ButtonDefaults.MinWidth
 * wide, 48 dp tall, 28 dp rounded corners, 16 dp horizontal padding and a 14 sp medium-weight
 * label. Each takes an optional clickDelay. When it is non-null, a remembered SingleClick receives
 * onClick through process on every tap; when it is null, onClick runs directly. The three differ
 * only in container, border and label colours. Each composable picks its label colour from enabled
 * itself instead of leaving it to the button's colour set.
 */
package compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.AppColors
import compose.utils.SingleClick

/**
 * Filled button on AppColors.buttonPrimary. The default clickDelay of 500L creates the SingleClick
 * wrapper, and passing null turns it off.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String = "Button Text",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    clickDelay: Long? = 500L,
) {
    // Clicks are debounced only when a delay is given
    val singleClick = clickDelay?.let { remember { SingleClick(it) } }
    Button(
        onClick = {
            if (singleClick != null) {
                // The SingleClick is kept by remember with no keys, so the same instance handles
                // every tap across recompositions, and a later change to the clickDelay value does
                // not replace it.
                singleClick.process(onClick)
            } else {
                onClick()
            }
        },
        modifier = modifier
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth)
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.buttonPrimary,
            disabledContainerColor = AppColors.buttonDisabled
        ),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // The label colour is given explicitly from enabled, so a disabled button shows
        // contentDisabled text on the buttonDisabled container.
        Text(
            text = text,
            color = if (enabled) AppColors.contentOnColorPrimary else AppColors.contentDisabled,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            ),
        )
    }
}

/**
 * Outlined variant with a transparent container and a 2 dp border, using the same click handling
 * and default delay as PrimaryButton.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String = "Button Text",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    clickDelay: Long? = 500L,
) {
    val singleClick = clickDelay?.let { remember { SingleClick(it) } }
    // first is the border colour and second is the label colour. Each branch sets both to the same
    // value, so enabled gives buttonSecondaryBorder for border and text, and disabled gives
    // contentTertiary for both.
    val colors = when {
        enabled -> Pair(AppColors.buttonSecondaryBorder, AppColors.buttonSecondaryBorder)
        else -> Pair(AppColors.contentTertiary, AppColors.contentTertiary)
    }
    // Only containerColor is overridden in outlinedButtonColors; the border and label colours come
    // from the pair above.
    OutlinedButton(
        onClick = {
            if (singleClick != null) {
                singleClick.process(onClick)
            } else {
                // With clickDelay = null, singleClick is null and each tap reaches onClick
                // directly.
                onClick()
            }
        },
        modifier = modifier
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth)
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(2.dp, colors.first),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        Text(
            text = text,
            color = colors.second,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            ),
        )
    }
}

/**
 * Filled button on AppColors.layer02 with a contentAccent label, sharing PrimaryButton's size,
 * shape and click handling.
 */
@Composable
fun CancelSubscriptionButton(
    modifier: Modifier = Modifier,
    text: String = "Button Text",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    clickDelay: Long? = 500L,
) {
    val singleClick = clickDelay?.let { remember { SingleClick(it) } }
    Button(
        onClick = {
            if (singleClick != null) {
                singleClick.process(onClick)
            } else {
                onClick()
            }
        },
        modifier = modifier
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth)
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.layer02,
            disabledContainerColor = AppColors.buttonDisabled
        ),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Unlike the other two labels, this one sets no textAlign, so a label that wraps onto
        // several lines keeps Text's default alignment.
        Text(
            text = text,
            color = if (enabled) AppColors.contentAccent else AppColors.contentDisabled,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            ),
        )
    }
}
