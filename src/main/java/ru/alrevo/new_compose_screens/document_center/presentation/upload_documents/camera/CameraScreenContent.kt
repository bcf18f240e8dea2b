/*
 * Lays out the camera screen's body so that it fills the available space, inset on every side by
 * the padding the enclosing scaffold passes in, and forwards everything to ScreenContent. The view
 * model, navigation controller, both permission launchers and the result callback are passed
 * through unchanged, so ScreenContent drives the camera and file permission requests and any
 * navigation or finishing of the flow.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.camera

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsUiState
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel

@Composable
internal fun CameraScreenContent(
    paddingValues: PaddingValues,
    uiState: State<UploadDocumentsUiState>,
    viewModel: UploadDocumentsViewModel,
    navController: NavHostController,
    cameraPermissionLauncher: ActivityResultLauncher<String>,
    filesPermissionLauncher: ActivityResultLauncher<String>,
    finishUploadDocumentsFlowWithResult: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        // Reading uiState.value here subscribes this composable to the state, so each new
        // UploadDocumentsUiState recomposes it and ScreenContent receives the fresh plain value.
        ScreenContent(
            uiState.value,
            viewModel,
            navController,
            cameraPermissionLauncher,
            filesPermissionLauncher,
            finishUploadDocumentsFlowWithResult
        )
    }
}
