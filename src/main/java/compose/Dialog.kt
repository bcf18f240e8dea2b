/*
 * Shows a modal dialog made of an image, an optional title, a message and an optional
 * caller-supplied button area, stacked in a padded column on a themed surface. Both the platform's
 * dismiss request and the close icon call the same onDismiss callback.
 */
package compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import compose.icons.close

/**
 * All three resource ids are resolved during composition. A null titleResId leaves out the title,
 * and a null buttons lambda leaves out the footer. The modifier applies to the Surface, not to the
 * inner column.
 */
@Composable
fun DefaultDialog(
    imgResId: Int,
    titleResId: Int?,
    messageResId: Int,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    buttons: @Composable (() -> Unit)? = null
) {
    // Compose keeps the dialog shown for as long as it stays in composition. The caller must stop
    // composing it inside onDismiss for it to close.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        Surface(
            modifier = modifier,
            color = AppColors.layer02
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // The Box overlays the image and the close icon in one top row. The icon sits at
                // the end, so the image stays horizontally centred.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Image(
                        painter = painterResource(imgResId),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                    Icon(
                        imageVector = close,
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { onDismiss() }
                            .align(Alignment.TopEnd),
                        tint = Color(0xFFD9D9D9)
                    )
                }

                // When the title is absent, the message follows the image directly with its own
                // 16dp top gap.
                titleResId?.let {
                    Text(
                        text = stringResource(id = it),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        color = AppColors.contentPrimary,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W600,
                        )
                    )
                }

                Text(
                    text = stringResource(id = messageResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = AppColors.contentPrimary,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 14.sp
                    )
                )

                // Buttons render last, inside the same padded column, laid out however the
                // caller's lambda arranges them.
                buttons?.invoke()
            }
        }
    }
}
