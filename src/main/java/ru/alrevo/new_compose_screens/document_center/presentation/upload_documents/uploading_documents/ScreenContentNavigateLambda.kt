/*
 * Navigation-options block that clears the camera route from the back stack during a navigate
 * call.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

import androidx.navigation.NavOptionsBuilder

import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.Screen

internal object ScreenContentNavigateLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // Setting inclusive pops the camera entry itself too, so back does not return to it.
        navOptions.popUpTo(Screen.Camera.route) { inclusive = true }
    }
}
