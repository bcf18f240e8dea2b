/*
 * Navigation destinations of the upload flow, each carrying its route string.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

sealed class Screen(val route: String) {
    object UploadingDocuments : Screen("UploadingDocuments")
    object Camera : Screen("Camera")
    object DocumentUploaded: Screen("DocumentUploaded")
}
