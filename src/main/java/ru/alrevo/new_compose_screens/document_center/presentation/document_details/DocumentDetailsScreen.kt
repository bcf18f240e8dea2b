/*
 * Shows the details of a single document and lets the user contact support or replace the
 * document. DocumentDetailsScreen asks the view model to load data for typeAlias once and collects
 * its uiState flow. ScreenContent turns that state into one of three views: an error screen, the
 * scrollable details with action buttons pinned below them, or a fading full-screen loader drawn
 * on top. Support links and buttons start SupportActivity. The replace button starts the upload
 * flow and, after a successful upload, calls onInit again so the screen shows the new document.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.document_center.presentation.document_details

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.ErrorStateScreen
import compose.widgets.PrimaryFillMaxButton
import compose.widgets.ProgressBarFullScreen
import compose.widgets.SecondaryFillMaxButton

import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.document_center.analytics.DocumentCenterEvent
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentStatus.ADDITIONAL_INFO_REQUIRED
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentStatus.APPROVED
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentStatus.EXPIRED
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentStatus.REJECTED
import ru.alrevo.new_compose_screens.document_center.presentation.support.SupportActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsActivity
import utils.DateFormatUtils

/**
 * Entry composable for the screen. It hosts ScreenContent inside a Scaffold whose top bar has only
 * a back button, which pops the navigation back stack, and no title.
 */
@Composable
fun DocumentDetailsScreen(
    navController: NavHostController,
    viewModel: DocumentDetailsViewModel,
    typeAlias: String,
) {
    AppTheme {
        // Keyed on Unit, so onInit runs once each time the screen enters composition and not on
        // recompositions. If typeAlias changes while the screen stays composed, onInit is not
        // called again.
        LaunchedEffect(Unit) {
            viewModel.onInit(typeAlias)
        }

        // The inner padding is applied with LayoutDirection.Ltr fixed, so the start and end insets
        // are read as left and right even when the layout direction is right-to-left.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            lambda2()
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.background,
                    ),
                )
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = padding.calculateStartPadding(LayoutDirection.Ltr),
                        top = padding.calculateTopPadding(),
                        end = padding.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = padding.calculateBottomPadding(),
                    ),
            ) {
                // Reading collectAsState().value here means each new uiState emitted by the view
                // model recomposes ScreenContent with that snapshot.
                ScreenContent(
                    uiState = viewModel.uiState.collectAsState().value,
                    navController = navController,
                    viewModel = viewModel,
                    typeAlias = typeAlias,
                )
            }
        }
    }
}

/**
 * The navigation and view model parameters default to null, and typeAlias defaults to empty, so
 * the preview can render from uiState alone. With those nulls, every click handler below does
 * nothing because each one goes through a safe call.
 */
@DevicePreview
@Composable
fun ScreenContent(
    @PreviewParameter(DocumentDetailsPreview::class) uiState: DocumentDetailsUiState,
    navController: NavHostController? = null,
    viewModel: DocumentDetailsViewModel? = null,
    typeAlias: String = "",
) {
    // The with block exposes isFailedToRetrieveData, isLoading and document from the state without
    // a prefix.
    with(uiState) {
        Box {
            // The branch order matters. A failure shows the error screen whatever isLoading is.
            // While loading without a failure, no branch matches and only the overlay below is
            // visible.
            when {
                // Retry calls onInit with the screen's typeAlias, the same call the launch effect
                // makes.
                isFailedToRetrieveData -> {
                    ErrorStateScreen(
                        errorText = stringResource(R.string.error_screen_error_message_description),
                        refreshButtonText = stringResource(R.string.error_screen_refresh_button_text),
                        onRefreshClick = { viewModel?.onInit(typeAlias) },
                    )
                }
                // The outer column splits the screen into the scrollable details and the fixed
                // button area under them.
                !isLoading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // weight(1f) gives the scrolling details all height left over after the
                        // button column is measured, so the buttons stay at the bottom however
                        // long the details are.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState()),
                        ) {
                            // When document is null, the details area stays empty. The button
                            // column below still runs: the support button appears because a null
                            // status is not APPROVED, and the replace button is hidden.
                            document?.let { document ->
                                DocumentDetailsItem(
                                    title = stringResource(R.string.document_info_type),
                                    value = document.type.typeName,
                                )
                                // The number row appears only when the number is present and not
                                // blank; an empty or whitespace-only value skips the row.
                                document.documentNumber
                                    ?.takeIf { it.isNotBlank() }
                                    ?.let { documentNumber ->
                                        DocumentDetailsItem(
                                            title = stringResource(R.string.document_info_document_number),
                                            value = documentNumber,
                                        )
                                    }
                                // dates arrive in seconds
                                DocumentDetailsItem(
                                    title = stringResource(R.string.document_info_uploaded_at),
                                    value = DateFormatUtils.millisToFormattedDate(
                                        document.dateUpload * 1000,
                                        DateFormatUtils.DEFAULT_DATE_TIME,
                                    ),
                                )
                                // The expiry row appears only when dateExpire is set, and it is
                                // formatted as a date without time. Like the upload date, it is
                                // multiplied by 1000. For example, 1700000000 seconds becomes
                                // 1700000000000 milliseconds. The row is drawn as a warning only
                                // when the document is both replaceable and APPROVED.
                                document.dateExpire?.let { dateExpire ->
                                    DocumentDetailsItem(
                                        title = stringResource(R.string.document_info_expiration_date),
                                        value = DateFormatUtils.millisToFormattedDate(
                                            dateExpire * 1000,
                                            DateFormatUtils.DEFAULT_DATE,
                                        ),
                                        isWarning = document.isReplaceable &&
                                            document.status == APPROVED,
                                    )
                                }
                                // The reviewer comment appears only for REJECTED documents and
                                // only when it is not blank. A comment on any other status is
                                // never shown.
                                if (document.status == REJECTED) {
                                    document.comment
                                        ?.takeIf { it.isNotBlank() }
                                        ?.let { comment ->
                                            DocumentDetailsItem(
                                                title = stringResource(R.string.document_info_comment),
                                                value = comment,
                                            )
                                        }
                                }
                                // The status row is always shown when a document exists, before
                                // any status-specific explanation.
                                DocumentDetailsItemStatus(document.status)

                                // Only ADDITIONAL_INFO_REQUIRED, EXPIRED and REJECTED get an extra
                                // message under the status. Every other status falls into the
                                // empty else branch.
                                when (document.status) {
                                    ADDITIONAL_INFO_REQUIRED -> {
                                        Spacer(Modifier.height(8.dp))
                                        Text(
                                            modifier = Modifier.padding(
                                                horizontal = 16.dp,
                                            ),
                                            text = stringResource(R.string.document_center_status_additional_info_required_message),
                                            color = AppColors.contentTertiary,
                                            style = AppTextStyles.caption,
                                        )
                                    }
                                    // EXPIRED and REJECTED share one layout: a localized message
                                    // in which the support phrase becomes a tappable link.
                                    EXPIRED, REJECTED -> {
                                        Spacer(Modifier.height(8.dp))
                                        val text = if (document.status == EXPIRED) {
                                            stringResource(R.string.document_center_status_expired_message)
                                        } else {
                                            stringResource(R.string.document_center_status_declined_message)
                                        }
                                        val customerSupportText = stringResource(R.string.document_center_customer_support)
                                        // The link range is found by searching for the support
                                        // phrase inside the chosen message. For example, if the
                                        // phrase is 16 characters long and starts at index 20,
                                        // start is 20 and end is 36, and only that span is
                                        // highlighted and clickable.
                                        val start = text.indexOf(customerSupportText)
                                        val end = start + customerSupportText.length
                                        ClickableText(
                                            text = buildAnnotatedString {
                                                append(text)
                                                // The base caption style covers the whole text
                                                // first. The accent style added next overrides only
                                                // the colour on the link range, so the link keeps
                                                // the base size and letter spacing.
                                                addStyle(
                                                    style = SpanStyle(
                                                        color = AppColors.contentTertiary,
                                                        fontSize = 12.sp,
                                                        letterSpacing = 0.4.sp,
                                                    ),
                                                    start = 0,
                                                    end = text.length,
                                                )
                                                addStyle(
                                                    style = SpanStyle(
                                                        color = AppColors.contentAccent,
                                                    ),
                                                    start = start,
                                                    end = end,
                                                )
                                            },
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            onClick = { offset ->
                                                // only the highlighted support link opens support
                                                if (offset in start..end) {
                                                    // The range check above uses start..end, which
                                                    // includes end as well as start. The activity is
                                                    // started from the NavHostController's context, so
                                                    // with no controller, as in the preview, the tap
                                                    // does nothing.
                                                    navController?.context?.let {
                                                        Intent(it, SupportActivity::class.java).apply {
                                                            // These are the same two extras the Get support
                                                            // button passes, so both ways of reaching support
                                                            // open the same screen configuration.
                                                            putExtra("has_toolbar_arrow", true)
                                                            putExtra("toolbar_background_color", R.color.layer_01)
                                                        }.run {
                                                            it.startActivity(this)
                                                        }
                                                    }
                                                }
                                            },
                                        )
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                        // This column sits outside the scroll container, so its buttons remain
                        // visible while the details scroll.
                        Column {
                            // The support button is hidden only for APPROVED documents. A null
                            // document also passes this check.
                            if (document?.status != APPROVED) {
                                Spacer(Modifier.height(8.dp))
                                // The analytics event is tracked before the context check, so it
                                // is recorded even when no activity can be started.
                                SecondaryFillMaxButton(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    text = stringResource(R.string.document_info_get_support),
                                    onClick = {
                                        ATrack.track(
                                            TrackerEvent(
                                                category = DocumentCenterEvent.CATEGORY,
                                                action = DocumentCenterEvent.GET_SUPP_BUTTON_CLICKED,
                                                priority = EPriority.MEDIUM,
                                            ),
                                        )
                                        navController?.context?.let {
                                            Intent(it, SupportActivity::class.java).apply {
                                                putExtra("has_toolbar_arrow", true)
                                                putExtra("toolbar_background_color", R.color.layer_01)
                                            }.run {
                                                it.startActivity(this)
                                            }
                                        }
                                    },
                                )
                            }
                            // The explicit comparison with true treats both a null document and a
                            // false flag as not replaceable.
                            if (document?.isReplaceable == true) {
                                Spacer(Modifier.height(8.dp))
                                PrimaryFillMaxButton(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    text = stringResource(R.string.document_info_replace),
                                    onClick = {
                                        ATrack.track(
                                            TrackerEvent(
                                                category = DocumentCenterEvent.CATEGORY,
                                                action = DocumentCenterEvent.REPLACE_DOC_BUTTON_CLICKED,
                                                priority = EPriority.MEDIUM,
                                            ),
                                        )
                                        navController?.context?.let {
                                            // The upload flow receives the document's own alias
                                            // and display name. Its callback reloads the screen
                                            // with that alias only when the upload reports
                                            // success, so a cancelled or failed upload leaves the
                                            // current state unchanged.
                                            UploadDocumentsActivity.startUploadDocumentsFlow(
                                                context = it,
                                                documentTypeAlias = document.type.typeAlias,
                                                documentTypeName = document.type.typeName,
                                                resultCallback = { isDocumentUploaded ->
                                                    if (isDocumentUploaded) {
                                                        viewModel?.onInit(document.type.typeAlias)
                                                    }
                                                },
                                            )
                                        }
                                    },
                                )
                            }
                            // A bottom margin is always added under the buttons, even when neither
                            // button is shown.
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }
            }

            // The loader is declared after the content inside the same Box, so it draws on top of
            // whatever branch is visible. It fades in and out as isLoading changes, even alongside
            // the error screen.
            AnimatedVisibility(
                visible = isLoading,
                enter = fadeIn(),
                exit = fadeOut(),
            ) { ProgressBarFullScreen() }
        }
    }
}
