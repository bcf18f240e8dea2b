package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import compose.AppColors

internal class SnackbarHostContent(
    private val snackHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke() {
        // Only the message text is rendered, so any action label or dismiss action in snackbarData
        // never appears. The container is black with inverted text and 8dp corners.
        SnackbarHost(hostState = snackHostState, snackbar = { snackbarData ->
                Snackbar(
                    content = {
                        Text(
                            text = snackbarData.visuals.message,
                        )
                    },
                    shape = RoundedCornerShape(8.dp),
                    containerColor = AppColors.backgroundBlack,
                    contentColor = AppColors.textInverted
                )
            })
    }
}
