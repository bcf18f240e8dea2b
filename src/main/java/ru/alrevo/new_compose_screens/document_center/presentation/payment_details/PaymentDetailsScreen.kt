/*
 * Shows one document type: a top bar with back and add actions, then an error state, a loading
 * spinner, or the type's name, expandable description, uploaded documents and, when there are
 * none, an upload button. PaymentDetailsScreen applies the theme, calls viewModel.onInit on entry,
 * collects uiState and passes each snapshot to ScreenContent. ScreenContent draws from that state
 * and sends user actions back out. Every way of refreshing goes through onInit with the same
 * alias, name and description: the error screen's refresh button, and both upload entry points
 * when their callback reports true. Tapping a document navigates to a detail route built from its
 * type alias and id.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.document_center.presentation.payment_details

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.icons.Add
import compose.icons.arrowBack
import compose.widgets.ErrorStateScreen
import compose.widgets.PrimaryFillMaxButton
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.presentation.Screen
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsActivity
import utils.DateFormatUtils

@Composable
fun PaymentDetailsScreen(
    navController: NavHostController,
    viewModel: PaymentDetailsViewModel,
    typeAlias: String,
    typeName: String,
    description: String,
    uploadDocumentsLauncher: ActivityResultLauncher<Intent>
) {
    AppTheme {
        // Keyed on Unit, so onInit runs once each time this composable enters composition, not on
        // recomposition. If typeAlias, typeName or description change while it stays composed,
        // this effect does not run again.
        LaunchedEffect(key1 = Unit) {
            viewModel.onInit(
                typeAlias = typeAlias,
                typeName = typeName,
                description = description,
            )
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(id = R.string.document_type_title),
                                color = AppColors.contentPrimary,
                                style = AppTextStyles.screenTitle
                            )
                            // clickable comes before padding in the chain, so the tappable area
                            // includes the 16dp padding around the icon, not just the glyph.
                            Icon(
                                imageVector = Add,
                                modifier = Modifier
                                    .clickable {
                                        UploadDocumentsActivity.startUploadDocumentsFlow(
                                            context = navController.context,
                                            documentTypeAlias = typeAlias,
                                            documentTypeName = typeName,
                                        ) {
                                            // The flow's callback gets a Boolean. Only true
                                            // triggers a reload through onInit; false leaves the
                                            // current state as it is.
                                            if (it) {
                                                viewModel.onInit(
                                                    typeAlias = typeAlias,
                                                    typeName = typeName,
                                                    description = description,
                                                )
                                            }
                                        }
                                    }
                                    .padding(16.dp),
                                contentDescription = "",
                                tint = AppColors.contentSecondary
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(imageVector = arrowBack, contentDescription = "", tint = AppColors.contentSecondary)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = paddingValues.calculateStartPadding(layoutDirection = LayoutDirection.Ltr),
                            top = paddingValues.calculateTopPadding(),
                            end = paddingValues.calculateEndPadding(layoutDirection = LayoutDirection.Ltr),
                            bottom = paddingValues.calculateBottomPadding()
                        )
                ) {
                    // Reading .value here makes this block recompose on each new uiState emission
                    // and hand ScreenContent a plain snapshot rather than the flow.
                    val uiState = viewModel.uiState.collectAsState().value
                    ScreenContent(
                        uiState = uiState,
                        navController = navController,
                        viewModel = viewModel,
                        typeAlias = typeAlias,
                        typeName = typeName,
                        description = description,
                        uploadDocumentsLauncher = uploadDocumentsLauncher
                    )

                }
            }
        )

    }
}

/**
 * Every dependency except uiState defaults to null or an empty string, so the preview can render
 * from PaymentDetailsPreview alone. All actions use safe calls and do nothing when their
 * dependency is null.
 */
@Composable
@DevicePreview
fun ScreenContent(
    @PreviewParameter(PaymentDetailsPreview::class) uiState: PaymentDetailsUiState,
    navController: NavHostController? = null,
    viewModel: PaymentDetailsViewModel? = null,
    typeAlias: String = "",
    typeName: String = "",
    description: String = "",
    uploadDocumentsLauncher: ActivityResultLauncher<Intent>? = null
) {
    Box(modifier = Modifier) {
        // Failure is checked before loading, so the error screen wins when both flags are set. The
        // spinner below sits outside this if chain, so it can still draw over the error screen in
        // that case.
        if (uiState.isFailedToRetrieveData) {
            ErrorStateScreen(
                errorText = stringResource(id = R.string.error_screen_error_message_description),
                refreshButtonText = stringResource(id = R.string.error_screen_refresh_button_text),
                onRefreshClick = {
                    viewModel?.onInit(
                        typeAlias = typeAlias,
                        typeName = typeName,
                        description = description,
                    )
                }
            )
        }else if (uiState.isLoading) {
            // Content is hidden when loading; loader handled by AnimatedVisibility below
        } else {
            // The outer column fills the screen. The inner column takes the remaining height with
            // weight(1f) and scrolls, which keeps the upload button below it pinned to the bottom.
            Column(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = uiState.typeName,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = AppTextStyles.body01,
                        color = AppColors.contentPrimary
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // ifBlank also catches whitespace-only descriptions, which then show the
                    // fallback string instead of an empty block.
                    ExpandableText(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = uiState.description.ifBlank { stringResource(id = R.string.document_type_empty_description) },
                        textColor = AppColors.contentSecondary,
                        style = AppTextStyles.body02,
                        showMoreText = stringResource(id = R.string.document_type_show_more),
                        showLessText = stringResource(id = R.string.document_type_show_less),
                        showMoreLessStyle = AppTextStyles.body02,
                        showMoreLessColor = AppColors.contentAccent
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The header appears only when the list is non-null and non-empty; a null list
                    // and an empty list both leave it out.
                    uiState.documents?.let {
                        if (it.isNotEmpty()) {
                            Text(
                                text = stringResource(id = R.string.document_type_uploaded),
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                style = AppTextStyles.headline02,
                                color = AppColors.contentTertiary
                            )
                        }
                    }

                    uiState.documents?.forEach {
                        // The title is documentNumber when it is non-null and non-empty. When it
                        // is null or empty, the upload time is formatted instead. dateExpire is
                        // formatted only when present; otherwise null is passed and
                        // PaymentDocument receives no expiry text.
                        PaymentDocument(
                            title = it.documentNumber?.ifEmpty {
                                // dateUpload is multiplied by 1000 before going to
                                // millisToFormattedDate, so it is treated as seconds. For example,
                                // 60 becomes 60000 milliseconds.
                                DateFormatUtils.millisToFormattedDate(
                                    it.dateUpload * 1000,
                                    DateFormatUtils.DEFAULT_DATE_TIME
                                )
                            }
                                ?: DateFormatUtils.millisToFormattedDate(it.dateUpload * 1000, DateFormatUtils.DEFAULT_DATE_TIME),
                            dateExpire = it.dateExpire?.let { date ->
                                DateFormatUtils.millisToFormattedDate(date * 1000, DateFormatUtils.DEFAULT_DATE_TIME)
                            },
                            documentStatus = it.status
                        ) {
                            // The route is Screen.PaymentDocumentDetails.route, then "/", the type
                            // alias, "&" and the document id. A type alias "abc" with id 42 gives
                            // route + "/abc&42".
                            navController?.navigate(route = Screen.PaymentDocumentDetails.route + "/" + it.type.typeAlias + "&" + it.id)
                        }
                    }

                }

// Sticky Upload button when there are no documents
                if (uiState.documents.isNullOrEmpty()) {
                        // The column is shown when documents is null or empty, which matches the
                        // no-header case above. It sits outside the weighted scrolling column, so
                        // it stays visible whatever the content height.
                        Column {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The context comes from navController, so in the preview (navController null)
                    // a click starts nothing. The upload flow is started directly here, the same
                    // way as the top-bar add icon.
                    PrimaryFillMaxButton(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(id = R.string.payment_module_photo_validation_upload_button),
                        onClick = {
                            navController?.context?.let { ctx ->
                                UploadDocumentsActivity.startUploadDocumentsFlow(
                                    context = ctx,
                                    documentTypeAlias = typeAlias,
                                    documentTypeName = typeName,
                                ) {
                                    // As with the top-bar icon, a true result reloads the screen
                                    // with the original arguments, so a successful upload shows up
                                    // in the list.
                                    if (it) viewModel?.onInit(
                                        typeAlias = typeAlias,
                                        typeName = typeName,
                                        description = description,
                                    )
                                }
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                }
            }
        }

        // This is placed after the content inside the Box, so it draws on top of it. The Box uses
        // its default top-start alignment, so the indicator appears in that corner. It fades in
        // and out as isLoading changes.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // While loading, the branch above draws no content, so this indicator is the only
            // thing visible below the top bar.
            CircularProgressIndicator()
        }
    }
}
