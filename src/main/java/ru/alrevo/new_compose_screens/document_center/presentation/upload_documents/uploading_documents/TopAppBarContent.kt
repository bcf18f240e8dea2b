/*
 * Composable top bar that shows the shared title and a close icon button over the app background
 * color, routing the close tap to the view model.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

import compose.AppColors

import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel

internal class TopAppBarContent(private val viewModel: UploadDocumentsViewModel) {
    /**
     * TopAppBar is marked experimental in Material 3, so this opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Passing true to showHideQuitDialog asks the view model to show the quit dialog, so the
        // tap never navigates by itself.
        TopAppBar(
            title = uploadingDocumentsTitle,
            navigationIcon = {
                IconButton(
                    onClick = { viewModel.showHideQuitDialog(true) },
                    content = uploadingDocumentsCloseIcon
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.background
            )
        )
    }
}
