/*
 * Wraps a possibly null navigation controller in a no-argument callback that moves to the
 * document-uploaded route each time it is invoked.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

import androidx.navigation.NavHostController

import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.Screen

internal class NavigateToDocumentUploaded(private val navController: NavHostController?) : Function0<Unit> {
    override fun invoke() {
        // With a null controller every call is a no-op rather than a failure.
        if (navController != null) {
            navController.navigate(
                route = Screen.DocumentUploaded.route
            )
        }
    }
}
