/*
 * Shows a modal bottom sheet holding a rounded card with an optional icon, a title, a subtitle and
 * two stacked buttons. CommonBottomSheetDialog owns the sheet state and a coroutine scope, and
 * passes wrapped click handlers to CommonBottomSheetDialogContent, which only lays out the card
 * and forwards clicks. The wrapped handlers hide the sheet before reporting dismissal. A dismiss
 * request from the sheet itself calls onDismiss directly. Preview renders the card alone with
 * sample text, outside any sheet.
 */
package compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.DevicePreview
import compose.icons.Delete

import kotlinx.coroutines.launch

/**
 * Only the card is rendered here, so the sheet's scrim, transparent container and 32dp bottom gap
 * do not appear in the preview.
 */
@DevicePreview
@Composable
fun Preview() {
    Column {
        CommonBottomSheetDialogContent(topIcon = Delete,
            title = "Title",
            subtitle ="Subtitle",
            topButtonText="topButtonText",
            bottomButtonText="bottomButtonText")
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonBottomSheetDialog(
    topIcon: ImageVector? = null,
    title: String = "",
    subtitle: String = "",
    topButtonText: String = "",
    bottomButtonText: String = "",
    onTopButtonClick: () -> Unit = {},
    onBottomButtonClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Both are remembered across recompositions, and the button wrappers below use them to animate
    // the sheet away.
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // The container is transparent and has no drag handle, so only the card's own background and
    // border are visible above the scrim.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        containerColor = Color.Transparent,
        scrimColor = Color(0x80000000),
        dragHandle = null,
        content = {
            // Each button hides the sheet and reports dismissal once hiding has finished
            CommonBottomSheetDialogContent(topIcon = topIcon,
                title = title,
                subtitle = subtitle,
                topButtonText = topButtonText,
                bottomButtonText = bottomButtonText,
                onTopButtonClick = {
                    coroutineScope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                            // launch returns at once, so the caller's onTopButtonClick runs before
                            // this line. invokeOnCompletion also fires if the hide job is
                            // cancelled, so onDismiss runs in that case too.
                            onDismiss()
                        }
                    onTopButtonClick()
                },
                onBottomButtonClick ={
                    coroutineScope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                           // Same order as the top button: onBottomButtonClick runs first, and
                           // onDismiss runs once the hide job ends.
                           onDismiss() }
                    onBottomButtonClick()

                })
            Spacer(modifier= Modifier.height(32.dp))
        }
    )
}

@Composable
fun CommonBottomSheetDialogContent(
    topIcon: ImageVector? = null,
    title: String = "",
    subtitle: String = "",
    topButtonText: String = "",
    bottomButtonText: String = "",
    onTopButtonClick: () -> Unit = {},
    onBottomButtonClick: () -> Unit = {}
) {
    // Padding comes before the size and drawing modifiers, so the card sits 8dp inside the sheet
    // edges. Background and border share the 28dp shape, so the outline follows the fill.
    val modifier = Modifier
        .padding(8.dp)
        .fillMaxWidth()
        .background(AppColors.layer02, RoundedCornerShape(28.dp))
        .border(1.dp, AppColors.borderRegular, RoundedCornerShape(28.dp))

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(24.dp))

        // Without an icon, its 8dp spacer is skipped as well, so the title follows the 24dp top
        // gap directly.
        if (topIcon != null) {
            Icon(
                imageVector = topIcon,
                contentDescription = "",
                modifier = Modifier.size(72.dp),
                tint = AppColors.contentTertiary
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Title and subtitle are composed even when left at their empty defaults.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.contentPrimary,
            style = AppTextStyles.headline01,
            textAlign = TextAlign.Center
        )

        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.contentTertiary,
            style = AppTextStyles.body02,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Both buttons are composed whatever their text is, with the secondary button above the
        // primary one and each inset 16dp at the sides.
        SecondaryFillMaxButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = topButtonText,
            onClick = { onTopButtonClick() }
        )

        PrimaryFillMaxButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = bottomButtonText,
            onClick = { onBottomButtonClick() }
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}
