/*
 * Collects profile events from the fragment's view model while the given lifecycle is at least
 * STARTED and shows each one as a snackbar. The caller suspends here until the lifecycle is
 * destroyed, so it should be launched in its own coroutine.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import compose.utils.SnackBarEvent
import kotlinx.coroutines.flow.collectLatest
import ru.alrevo.mobile.R

internal suspend fun ProfileFragment.collectProfileEvents(lifecycle: Lifecycle, snackBarHostState: SnackbarHostState) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels a snackbar still on screen when a newer event arrives, so the
        // latest event wins.
        viewModel.getProfileEvents.collectLatest { event ->
            showProfileEvent(snackBarHostState, event)
        }
    }
}

private suspend fun ProfileFragment.showProfileEvent(
    snackBarHostState: SnackbarHostState,
    event: ProfileEvent
) {
    when (event) {
        is ProfileEvent.SnackBarEvent -> {
            // Only isError comes from the event; the text is a fixed string resource.
            snackBarHostState.showSnackbar(
                SnackBarEvent(
                    isError = event.isError,
                    message = requireContext().getString(R.string.document_center_snackbar_message_network_error),
                ) as SnackbarVisuals
            )
        }
        // Navigation events are not emitted on this flow.
        is ProfileEvent.NavigateEvent -> Unit
    }
}
