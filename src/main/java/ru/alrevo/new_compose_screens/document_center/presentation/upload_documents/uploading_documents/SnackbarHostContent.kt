/*
 * Composable wrapper that renders a snackbar host bound to the given state and draws each snackbar
 * with the shared uploadingDocumentsSnackbar content.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarHostContent(private val snackbarHostState: SnackbarHostState) {
    @Composable
    operator fun invoke() {
        // Snackbars shown on this same state instance, for example by SnackbarEventHandler, appear
        // here.
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = uploadingDocumentsSnackbar
        )
    }
}
