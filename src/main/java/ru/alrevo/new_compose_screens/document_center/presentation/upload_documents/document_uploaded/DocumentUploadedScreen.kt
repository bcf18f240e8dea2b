/*
 * Shows the confirmation screen that ends the document upload flow, reading the document type name
 * and upload time from the UploadDocumentsViewModel state shared with the earlier steps. The file
 * opts in to the experimental Material3 API because it uses TopAppBar. The top bar is built from
 * two composable lambdas kept in top-level values. The screen leaves the flow only through the
 * finishUploadDocumentsFlowWithResult callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.document_uploaded

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.widgets.PrimaryFillMaxButton

import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel

/**
 * Title slot for the top bar; it is kept private and reached only through documentUploadedTopBar.
 */
@Suppress("TopLevelPropertyNaming")
private val documentUploadedTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.upload_documents_success_title),
        color = AppColors.contentPrimary,
        style = AppTextStyles.screenTitle
    )
}

/**
 * Public, so other code can reuse it; the container color matches the screen background, so the
 * bar does not stand out as a separate band.
 */
@Suppress("TopLevelPropertyNaming")
val documentUploadedTopBar: @Composable () -> Unit = {
    TopAppBar(
        title = documentUploadedTitle,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
    )
}

/**
 * The last step of the upload flow: which document was sent and when. Done and system back both end
 * the flow as a success, so the screen that started it reloads.
 */
@Composable
fun DocumentUploadedScreen(
    navController: NavHostController,
    viewModel: UploadDocumentsViewModel,
    finishUploadDocumentsFlowWithResult: (Boolean) -> Unit = {},
) {
    // Reading .value inside composition subscribes this composable to the state flow, so a change
    // to the name or time string recomposes the texts below.
    val uiState = viewModel.uiState.collectAsState().value
    // Back is treated exactly like Done and passes true, so the caller always sees a successful
    // upload once this screen is reached.
    BackHandler { finishUploadDocumentsFlowWithResult(true) }
    AppTheme {
        Scaffold(topBar = documentUploadedTopBar) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                Text(
                    text = stringResource(R.string.upload_documents_success_message, uiState.documentTypeName),
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.body01
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = uiState.uploadedDocumentsTimeString,
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.body02
                )
                // The weighted spacer takes all the height left in the Column, which pins the Done
                // button to the bottom edge whatever the text length.
                Spacer(Modifier.weight(1f))
                PrimaryFillMaxButton(
                    text = stringResource(R.string.upload_documents_success_done),
                    onClick = { finishUploadDocumentsFlowWithResult(true) }
                )
            }
        }
    }
}
