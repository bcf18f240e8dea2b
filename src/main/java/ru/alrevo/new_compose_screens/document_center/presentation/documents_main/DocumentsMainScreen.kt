/*
 * Renders the document-center main screen, which lists the documents for profile verification and
 * other documents, and supports pull-to-refresh, an error state with retry and a full-screen
 * loading overlay. DocumentsMainScreen subscribes to the view model's snackbar and navigation
 * flows and reloads data when the screen is resumed. It then passes the collected uiState to
 * ScreenContent. ScreenContent draws the lists from that state alone and sends each tap to a nav
 * route, UploadDocumentsActivity or SupportActivity, logging an analytics event first. The view
 * model is the only owner of state: the screen reads uiState and reports actions by calling onInit
 * and onPullToRefresh.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.documents_main

import android.content.Intent
import android.net.Uri

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController

import com.google.gson.Gson

import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.AppSnackBar
import compose.widgets.ErrorStateScreen

import kotlinx.coroutines.flow.collectLatest

import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.document_center.analytics.DocumentCenterEvent
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentStatus
import ru.alrevo.new_compose_screens.document_center.presentation.Screen
import ru.alrevo.new_compose_screens.document_center.presentation.support.SupportActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsActivity

/**
 * Stateful entry point that connects the view model's one-shot flows, lifecycle-driven reloads and
 * the scaffold chrome around the stateless ScreenContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentsMainScreen(
    navController: NavHostController,
    viewModel: DocumentsMainViewModel,
    finishFlowCallback: () -> Unit,
) {
    // Remembered so that recomposition does not replace the host and drop a snackbar that is
    // showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here, during composition, because stringResource is composable and cannot be called
    // inside the LaunchedEffect coroutine below.
    val networkErrorMessage = stringResource(R.string.document_center_snackbar_message_network_error)

    // Keyed on Unit, so it starts once per composition lifetime. The message is handed to the view
    // model before collection starts. collectLatest cancels a showSnackbar call that is still
    // suspended when a newer message arrives, so only the latest message stays on screen.
    LaunchedEffect(Unit) {
        viewModel.networkErrorMessage = networkErrorMessage
        viewModel.showSnackbar.collectLatest {
            snackbarHostState.showSnackbar(it)
        }
    }

    // The emitted value is ignored; every emission navigates to the full-registration route.
    LaunchedEffect(Unit) {
        viewModel.navigateToRegFull.collectLatest {
            navController.navigate(Screen.NavigateToRegFull.route)
        }
    }

    AppTheme {
        // The lifecycle owner of the hosting screen; its RESUMED transitions drive the reloads
        // below.
        val runWhenResumed = LocalLifecycleOwner.current
        LaunchedEffect(Unit) {
            // Load once up front; the first RESUMED pass is skipped so it does not load twice
            var wasResumedThisTime = false
            viewModel.onInit()
            wasResumedThisTime = true
            // The block restarts every time the lifecycle reaches RESUMED and is cancelled when it
            // drops below. Trace: onInit runs and the flag becomes true. On the first resume the
            // block sees true, skips loading and resets the flag to false. Every later resume,
            // such as returning from the upload or support activity, calls onInit again.
            runWhenResumed.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                // Only the first pass is suppressed, because the flag is never set back to true
                // after this.
                if (!wasResumedThisTime) viewModel.onInit()
                wasResumedThisTime = false
            }
        }
        // In the top bar, the back arrow pops the nav stack. If popBackStack returns false because
        // nothing is left to pop, finishFlowCallback ends the whole flow instead.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.document_center_title)) },
                    navigationIcon = {
                        IconButton(onClick = {
                            if (!navController.popBackStack()) finishFlowCallback.invoke()
                        }) {
                            Icon(Icons.Default.ArrowBack, "")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.background,
                    )
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState) { snackbarData: SnackbarData ->
                    AppSnackBar(snackbarData)
                }
            }
        ) { paddingValues ->
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = paddingValues.calculateBottomPadding(),
                )) {
                // The scaffold insets above are applied with LayoutDirection.Ltr, so start and end
                // are resolved as left and right whatever the locale. collectAsState recomposes
                // this call on every new uiState.
                ScreenContent(
                    uiState = viewModel.uiState.collectAsState().value,
                    controller = navController,
                    model = viewModel
                )
            }
        }
    }
}

/**
 * Also serves as a device preview, with states supplied by DocumentsMainPreview. controller and
 * model default to null, so every callback uses safe calls and does nothing in preview.
 */
@DevicePreview
@Composable
@OptIn(
    ExperimentalMaterialApi::class,
)
fun ScreenContent(
    @PreviewParameter(DocumentsMainPreview::class) uiState: DocumentsMainUiState,
    controller: NavHostController? = null,
    model: ru.alrevo.new_compose_screens.document_center.presentation.documents_main.DocumentsMainViewModel? = null,
) {
    // The spinner's refreshing flag comes from uiState, so the view model alone decides when a
    // pull-refresh starts and ends.
    val rememberPullRefreshState =
        rememberPullRefreshState(
            refreshing = uiState.isPullToRefreshLoading,
            onRefresh = { model?.onPullToRefresh() },
        )
    // Box stacks its children in order: content, then the refresh indicator, then the loading
    // overlay. Later children draw above earlier ones.
    Box(Modifier.pullRefresh(rememberPullRefreshState)) {
        // A failure takes precedence over loading. The document list is built only when the fetch
        // has not failed and isLoading is false, while the loading overlay below can still cover
        // the error screen.
        if (uiState.isFailedToRetrieveData) {
            val buttonText = stringResource(R.string.error_screen_refresh_button_text)
            ErrorStateScreen(
                errorText = stringResource(R.string.error_screen_error_message_description),
                refreshButtonText = buttonText,
            ) {
                // Retry reuses the same full load that runs on first display.
                model?.onInit()
            }
        } else if (!uiState.isLoading) {
            // verticalScroll gives pullRefresh nested-scroll events to react to, so the pull
            // gesture works even when the list is short.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(R.string.document_center_profile_verification),
                    modifier =
                        Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 8.dp,
                            bottom = 8.dp,
                        ),
                    style = AppTextStyles.headline02,
                    color = AppColors.contentTertiary
                )
                // A null list draws no items but still leaves the section header. isActive falls
                // back to true when the server omits it.
                uiState.profileVerificationDocuments?.forEach { item ->
                    ProfileVerificationDocument(
                        isActive = item.isActive ?: true,
                        title = item.typeName,
                        subtitle = item.description,
                        typeAlias = item.typeAlias,
                        documentStatus = item.document?.status,
                    ) {
                        // The tap is logged with the document type alias before any navigation
                        // happens.
                        ATrack.track(
                            TrackerEvent(
                                DocumentCenterEvent.CATEGORY,
                                DocumentCenterEvent.PROFILE_VERIFICATION_DOC_CLICKED,
                                EPriority.MEDIUM
                            ).withValues(
                                mapOf(
                                    DocumentCenterEvent.DOC_TYPE to item.typeAlias
                                )
                            )
                        )
                        // A document that already has a status opens its details screen, with the
                        // alias appended as a path segment. A document with no status (including a
                        // missing document) starts the upload flow instead, and the data is
                        // reloaded only when that flow reports success.
                        if (item.document?.status != null) {
                            controller?.navigate("${Screen.DocumentDetails.route}/${item.typeAlias}")
                        } else {
                            controller?.context?.let { context ->
                                UploadDocumentsActivity.startUploadDocumentsFlow(
                                    context = context,
                                    documentTypeAlias = item.typeAlias,
                                    documentTypeName = item.typeName,
                                    resultCallback = { status -> if (status) model?.onInit() }
                                )
                            }
                        }
                    }
                    when {
                        // The first matching branch wins. A document that is present with any
                        // other status, or with a null status, falls through to the else branch
                        // and shows no hint.
                        item.document?.status == DocumentStatus.ADDITIONAL_INFO_REQUIRED ->  {
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = stringResource(R.string.document_center_status_additional_info_required_message),
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                                style = AppTextStyles.caption,
                                color = AppColors.contentTertiary,
                            )
                        }
                        item.document?.status == DocumentStatus.EXPIRED || item.document?.status == DocumentStatus.REJECTED -> {
                            Spacer(Modifier.height(8.dp))
                            // The same block serves both statuses; only the message resource
                            // differs.
                            val statusText = stringResource(
                                if (item.document?.status == DocumentStatus.EXPIRED) R.string.document_center_status_expired_message else R.string.document_center_status_declined_message,
                            )
                            val clickableText = stringResource(
                                R.string.document_center_customer_support,
                            )
                            // Finds the support phrase inside the localized message. Example: if
                            // the message is 40 characters long and contains a 10-character phrase
                            // at index 25, the accent style and the tap area cover offsets 25 to
                            // 35.
                            val startCursorClickableText =
                                statusText.indexOf(clickableText)
                            val endCursorClickableText =
                                startCursorClickableText + clickableText.length
                            val annotatedStatusText = buildAnnotatedString {
                                append(statusText)
                                // The base caption style spans the whole text. The accent span
                                // added next overrides only its color over the phrase.
                                addStyle(
                                    SpanStyle(
                                        color = AppColors.contentTertiary,
                                        fontSize = 12.sp,
                                        letterSpacing = 0.4.sp,
                                    ),
                                    0, statusText.length,
                                )
                                addStyle(
                                    SpanStyle(
                                        color = AppColors.contentAccent,
                                    ),
                                    startCursorClickableText,
                                    endCursorClickableText,
                                )
                            }
                            // onClick receives the character offset of the tap. Only offsets
                            // inside the phrase range open the support screen; taps elsewhere do
                            // nothing.
                            ClickableText(
                                text = annotatedStatusText,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                ),
                                onClick = { onTextClick ->
                                    if (onTextClick in startCursorClickableText..endCursorClickableText)
                                        controller?.context?.let { context ->
                                            val intent = Intent(
                                                context,
                                                SupportActivity::class.java
                                            ).apply {
                                                // Toolbar options are sent as extras. The color is
                                                // passed as a resource id, R.color.layer_01, not as
                                                // a resolved color value.
                                                putExtra("has_toolbar_arrow", true)
                                                putExtra("toolbar_background_color", R.color.layer_01)
                                            }
                                            // Started from the NavHostController's context, so the
                                            // activity is not launched in preview, where
                                            // controller is null.
                                            context.startActivity(intent)
                                        }
                                },
                            )
                        }
                        // A document type with no uploaded document gets a not-sent hint.
                        item.document == null -> {
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = stringResource(R.string.document_center_status_not_sent_message),
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                                style = AppTextStyles.caption,
                                color = AppColors.contentTertiary,
                            )
                        }
                        else ->  Unit
                    }
                    // Fixed gap after each verification item, whichever hint branch ran.
                    Spacer(Modifier.height(12.dp))
                }
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.document_center_other_documents),
                    modifier =
                        Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 8.dp,
                            bottom = 8.dp,
                        ),
                    style = AppTextStyles.headline02,
                    color = AppColors.contentTertiary
                )
                Spacer(Modifier.height(8.dp))
                // Other documents always have an empty subtitle. A tap logs a separate analytics
                // event and then opens payment details.
                uiState.otherDocuments?.forEach { item ->
                    OtherDocument(
                        title = item.typeName,
                        subtitle = "",
                    ){
                        ATrack.track(
                            TrackerEvent(
                                DocumentCenterEvent.CATEGORY,
                                DocumentCenterEvent.DOC_BUTTON_CLICKED,
                                EPriority.MEDIUM
                            ).withValues(
                                mapOf(
                                    DocumentCenterEvent.DOC_TYPE to item.typeAlias
                                )
                            )
                        )
                        // typeAlias is inserted without encoding, while typeName and description
                        // are Uri-encoded. Description is first serialized by Gson as a JSON
                        // string literal. For example, a b becomes "a b" with quotes, then
                        // %22a%20b%22. A null description serializes to null without quotes.
                        controller?.navigate(
                            "${Screen.PaymentDetails.route}?typeAlias=${item.typeAlias}&typeName=${Uri.encode(item.typeName)}&description=${
                                Uri.encode(Gson().toJson(item.description, String::class.java))
                            }"
                        )
                    }
                }

                // Trailing informational caption, shown after both lists.
                Text(
                    text = stringResource(R.string.document_center_info),
                    modifier =
                        Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 8.dp,
                            bottom = 8.dp,
                        ),
                    style = AppTextStyles.caption,
                    color = AppColors.contentTertiary
                )
            }
        }
        // Drawn after the content so that it overlays the list at the top center. scale = false
        // keeps its size fixed while it is pulled.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            refreshing = uiState.isPullToRefreshLoading,
            state = rememberPullRefreshState,
            backgroundColor = AppColors.background,
            contentColor = AppColors.contentAccent,
            scale = false,
        )

        // Fades an opaque full-size layer in and out as isLoading changes. Because the list is not
        // built while loading, the layer covers either empty space or the error screen.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The maximum zIndex keeps this layer above its siblings in the enclosing Box.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(AppColors.background)
                    .zIndex(Float.MAX_VALUE),
                contentAlignment = Alignment.Center,
            ) {
                // Centered 40dp spinner drawn in the accent color.
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = AppColors.contentAccent,
                )
            }
        }
    }
}
