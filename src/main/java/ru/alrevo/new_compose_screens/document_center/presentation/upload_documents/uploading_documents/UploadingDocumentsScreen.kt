/*
 * Lists the files picked for upload and lets the user delete one, add another page through the
 * camera route, or start the upload, with a confirmation dialog before leaving.
 * UploadingDocumentsScreen wires back handling, snackbar messages from the view model and the
 * Scaffold slots. ScreenContent draws dialogs, file rows, buttons and a loading overlay from an
 * UploadDocumentsUiState and sends each user action back to the view model. Because its viewModel
 * and navController are nullable, ScreenContent also renders in device previews fed by
 * UploadingDocumentsScreenPreview. File size limits use the binary megabyte and gigabyte constants
 * declared here.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.icons.close
import compose.icons.delete
import compose.icons.help
import compose.icons.image
import compose.icons.insertDriveFile
import compose.utils.SnackBarEvent
import compose.widgets.CommonBottomSheetDialog
import compose.widgets.CommonSnackBar
import compose.widgets.PrimaryFillMaxButton
import compose.widgets.ProgressBarFullScreen
import compose.widgets.SecondaryFillMaxButton
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.collectLatest
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.Screen
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsUiState
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadingDocumentsScreenPreview

@Suppress("TopLevelPropertyNaming")
internal val uploadingDocumentsTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.document_center_uploading_documents),
        color = AppColors.contentPrimary,
        style = AppTextStyles.screenTitle
    )
}

/**
 * The empty contentDescription means accessibility services get no label for this icon.
 */
@Suppress("TopLevelPropertyNaming")
internal val uploadingDocumentsCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = close,
        contentDescription = "",
        tint = AppColors.contentSecondary
    )
}

/**
 * The 120 dp bottom padding lifts the snackbar above the two bottom buttons. Only visuals that are
 * a SnackBarEvent can mark a message as an error; any other visuals fall back to false.
 */
@Suppress("TopLevelPropertyNaming")
val uploadingDocumentsSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
    CommonSnackBar(
        modifier = Modifier.padding(bottom = 120.dp),
        message = snackbarData.visuals.message,
        isError = (snackbarData.visuals as? SnackBarEvent)?.isError ?: false
    )
}

/**
 * Declared with an AnimatedVisibilityScope receiver so it can be called directly inside the
 * AnimatedVisibility block at the end of ScreenContent.
 */
@Suppress("TopLevelPropertyNaming")
val uploadingDocumentsProgress: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressBarFullScreen()
}

/**
 * 1024 × 1024 bytes, so the sizes shown are binary megabytes.
 */
const val ONE_MB_IN_BYTES = 1048576L
/**
 * 1073741824 bytes.
 */
const val ONE_GB_IN_BYTES = ONE_MB_IN_BYTES * 1024L
/**
 * 5242880 bytes, the largest size a document may have. A file of exactly this size still passes,
 * because the checks below use a strict greater-than.
 */
const val FIVE_MB_IN_BYTES = ONE_MB_IN_BYTES * 5L

@Composable
fun UploadingDocumentsScreen(
    navController: NavHostController,
    viewModel: UploadDocumentsViewModel,
    finishUploadDocumentsFlowWithResult: (Boolean) -> Unit = {},
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // System back does not leave the flow. It only asks the view model to show the quit dialog,
    // and the flow ends only when that dialog is confirmed.
    BackHandler { viewModel.showHideQuitDialog(true) }

    // init snackbar messages
    val successDeleteMessage = stringResource(id = R.string.document_center_snackbar_message_deleted)
    // stringResource can only be called during composition, so both messages are resolved here and
    // captured by the effect below.
    val networkErrorMessage = stringResource(id = R.string.document_center_snackbar_message_network_error)
    // Keyed on Unit, the effect runs once while the screen stays in composition. The messages are
    // therefore assigned from the first composition's strings, before collection starts.
    LaunchedEffect(Unit) {
        viewModel.successDeleteMessage = successDeleteMessage
        viewModel.networkErrorMessage = networkErrorMessage
        // collectLatest suspends for as long as the effect lives. Any work placed after it would
        // never run, and a new event cancels the handling of the previous one.
        viewModel.showSnackbar.collectLatest { event ->
            SnackbarEventHandler(snackbarHostState)(event)
        }
    }

    AppTheme {
        Scaffold(
            topBar = { TopAppBarContent(viewModel = viewModel)() },
            snackbarHost = { SnackbarHostContent(snackbarHostState = snackbarHostState)() },
            content = { padding ->
                UploadingDocumentsScreenContent(
                    viewModel = viewModel,
                    navController = navController,
                    finishUploadDocumentsFlowWithResult = finishUploadDocumentsFlowWithResult,
                )(padding)
            },
        )
    }
}


@Composable
@DevicePreview
fun ScreenContent(
    @PreviewParameter(UploadingDocumentsScreenPreview::class) uiState: UploadDocumentsUiState,
    viewModel: UploadDocumentsViewModel? = null,
    navController: NavHostController? = null,
    finishUploadDocumentsFlowWithResult: (Boolean) -> Unit = {},
) {
    // Both dialogs are driven only by flags in the UI state, so hiding one means asking the view
    // model to clear its flag.
    if (uiState.showDeletePageBottomSheetDialog) {
        CommonBottomSheetDialog(
            topIcon = delete,
            title = stringResource(id = R.string.document_center_delete_dialog_header),
            subtitle = stringResource(id = R.string.document_center_delete_dialog_description),
            topButtonText = stringResource(id = R.string.document_center_delete_dialog_confirm),
            bottomButtonText = stringResource(id = R.string.document_center_quit_dialog_cancel),
            onTopButtonClick = {
                if (viewModel?.deleteFile() == true) {
                    // Only when deleteFile returns true is the back stack cleared (popUpTo the
                    // camera, inclusive) on the way to the camera, so back from the camera cannot
                    // return to this list.
                    navController?.navigate(
                        route = Screen.Camera.route,
                        builder = ScreenContentNavigateLambda,
                    )
                }
            },
            onBottomButtonClick = {
                viewModel?.showHideDeletePageDialog(false)
            },
        )
    }

    // Confirming quit calls onQuitFromScreen first and then finishes the flow with false, unlike
    // the success screen, which finishes with true.
    if (uiState.showQuitBottomSheetDialog) {
        CommonBottomSheetDialog(
            topIcon = help,
            title = stringResource(id = R.string.document_center_quit_dialog_header),
            subtitle = stringResource(id = R.string.document_center_quit_dialog_description),
            topButtonText = stringResource(id = R.string.document_center_quit_dialog_confirm),
            bottomButtonText = stringResource(id = R.string.document_center_quit_dialog_cancel),
            onTopButtonClick = {
                viewModel?.onQuitFromScreen()
                finishUploadDocumentsFlowWithResult(false)
            },
            onBottomButtonClick = {
                viewModel?.showHideQuitDialog(false)
            },
        )
    }

    // Box draws its children in order, so the progress overlay declared last sits on top of the
    // list and buttons while it is visible.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weight makes the list column take all the height the button column does not
            // need, which keeps the buttons at the bottom.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each row is followed by its own divider, including the last one.
                uiState.addedFiles.forEach { file ->
                    Row(
                        modifier = Modifier.height(64.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Documents get a file icon and everything else an image icon; only
                        // documents are checked against the size limit below.
                        Icon(
                            imageVector = if (file.isDocument) insertDriveFile else image,
                            contentDescription = "",
                            modifier = Modifier.padding(start = 16.dp, end = 12.dp),
                            tint = AppColors.contentTertiary,
                        )
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = file.fileName,
                                color = AppColors.contentPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTextStyles.body01,
                            )
                            // Worked example: 6,000,000 bytes is 6000000 / 1048576 = 5.722… MB.
                            // The double goes through its string into BigDecimal, and scale 1 with
                            // RoundingMode.UP gives "5.8Mb". From 1 GB up, Long division drops the
                            // fraction, so 1,610,612,736 bytes shows "1Gb".
                            if (file.isDocument && file.fileSizeInBytes > FIVE_MB_IN_BYTES) {
                                val fileSize =

                                    if (file.fileSizeInBytes < ONE_GB_IN_BYTES)
                                        "${
                                            BigDecimal("${file.fileSizeInBytes.div(ONE_MB_IN_BYTES.toDouble())}")
                                                .setScale(1, RoundingMode.UP)
                                        }Mb"
                                    else
                                        "${file.fileSizeInBytes.div(ONE_GB_IN_BYTES)}Gb"
                                Text(
                                    text = stringResource(id = R.string.upload_document_files_size_exceeded, fileSize),
                                    color = AppColors.contentNegative,
                                    style = AppTextStyles.caption,
                                )
                            }
                        }
                        // The file is passed along with true so the view model knows which entry
                        // the later delete confirmation should remove.
                        Icon(
                            imageVector = delete,
                            contentDescription = "",
                            modifier = Modifier.clickable(
                                    onClick = { viewModel?.showHideDeletePageDialog(true, file) },
                            ).padding(12.dp),
                            tint = AppColors.contentNegative,
                        )
                        Spacer(Modifier.width(4.dp))
                    }
                    Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        thickness = 1.dp,
                        color = AppColors.divider,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.upload_document_files_dialog_subtitle),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.caption,
                )
            }

            // Holds the two action buttons; it is not weighted, so it takes only the height it
            // needs.
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The count check keeps this button enabled for 0, 1 or 2 files and disables it
                // once 3 are listed.
                SecondaryFillMaxButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.document_center_add_page),
                    onClick = {
                        navController?.navigate(route = Screen.Camera.route)
                    },
                    enabled = uiState.addedFiles.size < 3,
                )

                // Upload needs at least one file and no document over the 5 MB limit. An empty
                // list, or one 5.8 MB document among small images, disables the button.
                val addDocumentButtonEnabled =
                    uiState.addedFiles.isNotEmpty() && !uiState.addedFiles.any { it.isDocument && it.fileSizeInBytes > FIVE_MB_IN_BYTES }
                PrimaryFillMaxButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.document_center_upload),
                    onClick = {
                        viewModel?.onUploadDocumentsClicked {
                            // This navigation runs inside the callback handed to
                            // onUploadDocumentsClicked, so it happens only when the view model
                            // invokes that callback.
                            NavigateToDocumentUploaded(navController)()
                        }
                    },
                    enabled = addDocumentButtonEnabled,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // The fade in and fade out are driven only by isUploadingDocumentsScreenLoading in the UI
        // state.
        AnimatedVisibility(
            visible = uiState.isUploadingDocumentsScreenLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            uploadingDocumentsProgress()
        }
    }
}
