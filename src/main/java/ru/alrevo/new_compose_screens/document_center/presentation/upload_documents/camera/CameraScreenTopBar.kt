/*
 * Draws the camera screen's black top app bar, whose title and close button appear only once a
 * photo has been taken, that is, while takenPhotoUri is non-null. Because both slots read
 * uiState.value, they recompose as soon as the photo is set or removed. Closing first discards the
 * photo in the view model and then goes back one screen. If there is nothing to go back to, it
 * ends the whole upload flow with a false result.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.camera

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import compose.AppColors
import compose.AppTextStyles
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsUiState
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel

/**
 * The opt-in is needed because Material3's TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CameraScreenTopBar(
    uiState: State<UploadDocumentsUiState>,
    viewModel: UploadDocumentsViewModel,
    navController: NavHostController,
    finishUploadDocumentsFlowWithResult: (Boolean) -> Unit
) {
    // With no photo taken, both slots stay empty and only the black container is drawn.
    TopAppBar(
        title = {
            if (uiState.value.takenPhotoUri != null) {
                Text(
                    text = stringResource(R.string.upload_documents_camera_app_bar_title),
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.screenTitle
                )
            }
        },
        navigationIcon = {
            if (uiState.value.takenPhotoUri != null) {
                // The photo is removed before navigating, so it is cleared whether the user
                // returns to a previous screen or the flow is finished.
                IconButton(
                    onClick = {
                        viewModel.removeTakenPhoto()
                        // No previous screen to return to: leave the upload flow
                        if (!navController.popBackStack()) {
                            // popBackStack returns false when no back-stack entry could be popped;
                            // the flow then closes, reporting false rather than success.
                            finishUploadDocumentsFlowWithResult(false)
                        }
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = AppColors.contentPrimary
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF000000))
    )
}
