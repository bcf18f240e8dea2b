/*
 * Renders the host for the given SnackbarHostState as a composable function object and replaces
 * the default snackbar with one in app colors and text style. Anything queued on that same state
 * through showSnackbar appears here. Only the message text from each snackbar's visuals is drawn,
 * so an action label on the data has no button.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles

private class SnackbarHostContent(
    private val snackbarHostState: SnackbarHostState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(
            snackbarHostState,
            snackbar = { data ->
                Snackbar(
                    modifier = Modifier.padding(16.dp),
                    shape = RoundedCornerShape(4.dp),
                    containerColor = AppColors.layerContrast,
                    contentColor = AppColors.contentOnColorPrimary,
                    content = {
                        Text(
                            text = data.visuals.message,
                            style = AppTextStyles.body02,
                        )
                    },
                )
            },
        )
    }
}
