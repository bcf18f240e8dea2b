/*
 * Puts the upload-documents screen body in a full-size column, inset by the padding the caller
 * passes, and supplies it with the view model's current UI state. The class is built once with the
 * view model, the navigation controller and the finish callback. Each time it is called as a
 * composable, it reads uiState again and passes that value, together with the three stored
 * dependencies, to ScreenContent.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel

/**
 * Содержимое экрана "Загрузка документов"
 * @param [navController] используется для навигации
 */
internal class UploadingDocumentsScreenContent(
    private val viewModel: UploadDocumentsViewModel,
    private val navController: NavHostController,
    private val finishUploadDocumentsFlowWithResult: (isUploadingFinished: Boolean) -> Unit
) {

    /**
     * Called like a function from composable code; paddingValues are the insets the caller
     * reserves, and all four sides are applied before the content is laid out.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // Start and end padding are computed with a fixed LayoutDirection.Ltr rather than the
        // current direction, then applied again as start and end by padding.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = paddingValues.calculateBottomPadding()
                )
        ) {
            // collectAsState subscribes to the StateFlow uiState and recomposes this call for
            // every new value; only the current snapshot goes down as uiState, while the view
            // model itself is passed alongside.
            ScreenContent(
                uiState = viewModel.uiState.collectAsState().value,
                viewModel = viewModel,
                navController = navController,
                finishUploadDocumentsFlowWithResult = finishUploadDocumentsFlowWithResult
            )
        }
    }
}
