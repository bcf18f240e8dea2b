/*
 * Shows an indeterminate circular progress indicator, 24dp across with a 2dp stroke, centred in a
 * Box that takes the caller's modifier.
 */
package compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.AppColors

/**
 * A small spinning loader, centred in the space [modifier] gives it.
 */
@Composable
fun CommonLoader(modifier: Modifier = Modifier, color: Color = AppColors.contentAccent) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The indicator keeps its fixed size, so a modifier that makes the Box larger only adds
        // space around it.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = color, strokeWidth = 2.dp)
    }
}
