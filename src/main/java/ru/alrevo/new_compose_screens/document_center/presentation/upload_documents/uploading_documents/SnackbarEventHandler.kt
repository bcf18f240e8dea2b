/*
 * Suspending callback that shows each incoming snackbar event on the given host state.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals

import compose.utils.SnackBarEvent

internal class SnackbarEventHandler(private val snackbarHostState: SnackbarHostState) : suspend (SnackBarEvent) -> Unit {
    override suspend fun invoke(event: SnackBarEvent) {
        // The cast throws ClassCastException for any event that is not SnackbarVisuals;
        // showSnackbar suspends until that snackbar is dismissed.
        snackbarHostState.showSnackbar(event as SnackbarVisuals)
    }
}
