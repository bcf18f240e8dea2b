/*
 * Wraps the deals-history body in a Scaffold whose snackbar host shows errors collected while this
 * content is on screen.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

class DealsHistorySnackbarContent(
    private val fragment: DealsHistoryFragment,
    private val snackHostState: SnackbarHostState,
    private val uiState: State<DealsHistoryUIState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With the constant Unit key, collection starts once on entering composition, is cancelled
        // on leaving and is not restarted by recomposition.
        LaunchedEffect(Unit) {
            collectSnackBarErrors(fragment, snackHostState)
        }
        Scaffold(
            snackbarHost = { SnackbarHostContent(snackHostState)() },
            content = { DealsHistoryBoxContent(fragment, uiState)(it) }
        )
    }
}
