/*
 * Keeps three shared icon lambdas: a tinted cancel vector icon and two drawables for a closed and
 * an open eye. Because they are object properties, each lambda is created once and the same
 * instance is reused on every call.
 */
package compose.widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zensavia.core.R
import compose.AppColors
import compose.icons.cancel

internal object `ComposableSingletons$TextInputsKt` {
    /**
     * The tint is fixed to the app's tertiary content colour rather than inherited.
     */
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = cancel,
            contentDescription = "",
            tint = AppColors.contentTertiary
        )
    }
    /**
     * No tint is given, so this icon and lambda_3 take Material3's default, the surrounding
     * content colour.
     */
    val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_eye_close),
            contentDescription = "Description"
        )
    }
    val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_eye_open),
            contentDescription = "Description"
        )
    }
}
