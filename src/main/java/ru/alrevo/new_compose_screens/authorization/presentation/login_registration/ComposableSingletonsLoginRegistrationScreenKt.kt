/*
 * Holds ready-made composable lambdas used by the login and registration screen: a close icon
 * tinted with the secondary content color, a 5 dp vertical gap, and a full-screen progress bar.
 * The fields are internal vars, so code elsewhere in the module can reassign them.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.icons.close
import compose.widgets.ProgressBarFullScreen

object `ComposableSingletons$LoginRegistrationScreenKt` {
    /**
     * The empty content description gives screen readers no label for this icon.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = close,
            contentDescription = "",
            tint = AppColors.contentSecondary
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(5.dp))
    }

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight in as the content
     * of an AnimatedVisibility block.
     */
    internal var `lambda-3`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressBarFullScreen()
    }
}
