/*
 * Lays out the payment document details screen inside the padding passed in, and picks between an
 * error view with a retry button and the normal content based on the view model's current state.
 * The state comes from viewModel.uiState and is collected in the Column, so every new value
 * redraws the choice. The retry passes the same typeAlias and id given to this function, so it
 * reloads the same document.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

import compose.widgets.ErrorStateScreen

@Composable
fun PaymentDocumentDetailsContent(
    paddingValues: PaddingValues,
    viewModel: PaymentDocumentDetailsViewModel,
    navController: NavHostController,
    uploadDocumentsLauncher: ActivityResultLauncher<Intent>,
    typeAlias: String,
    id: Long
) {
    // Start and end insets are worked out for left-to-right layout whatever the current locale's
    // direction.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                bottom = paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // collectAsState recomposes this Column on each new value of uiState, so the branch below
        // re-evaluates whenever isFailedToRetrieveData changes.
        val uiState by viewModel.uiState.collectAsState()
        if (uiState.isFailedToRetrieveData) {
            // Retry calls onInit again with the screen's own typeAlias and id, the same load that
            // PaymentDocumentDetailsInitEffect starts.
            ErrorStateScreen(
                errorText = stringResource(ru.alrevo.accountComponent.R.string.error_screen_error_message_description),
                refreshButtonText = stringResource(ru.alrevo.accountComponent.R.string.error_screen_refresh_button_text),
                onRefreshClick = { viewModel.onInit(typeAlias, id) }
            )
        } else {
            // On success the whole state is handed on with the view model, navigation and upload
            // launcher.
            ScreenContent(uiState, viewModel, navController, uploadDocumentsLauncher)
        }
    }
}
