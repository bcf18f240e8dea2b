/*
 * Shows one document's details with Compose. The entry composable asks the view model to load the
 * document by type alias and id, then draws a top bar and the content inside the app theme.
 * ScreenContent builds overline/value rows only for fields that have values, adds a status row
 * with an icon, and pins the support and replace buttons to the bottom. Each button logs an
 * analytics event and starts another activity through the nav controller's context. A finished
 * replacement is reported back to the view model.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import compose.AppColors
import compose.AppTheme
import compose.widgets.PrimaryFillMaxButton
import compose.widgets.SecondaryFillMaxButton
import java.util.Locale
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.document_center.analytics.DocumentCenterEvent
import ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details.DocumentsListModel.StatusType
import ru.alrevo.new_compose_screens.document_center.presentation.support.SupportActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsActivity

@Composable
fun PaymentDocumentDetailsScreen(
    navController: NavHostController,
    viewModel: PaymentDocumentDetailsViewModel,
    typeAlias: String,
    id: Long,
    uploadDocumentsLauncher: ActivityResultLauncher<Intent>,
) {
    AppTheme {
        // The key is the constant Unit, so onInit runs once when the screen enters composition and
        // is not rerun on recomposition. A new typeAlias or id passed while the screen stays shown
        // does not reload the data.
        LaunchedEffect(key1 = Unit) { viewModel.onInit(typeAlias, id) }
        Scaffold(
            topBar = { PaymentDocumentDetailsTopBar(navController) }
        ) { paddingValues ->
            PaymentDocumentDetailsContent(
                paddingValues,
                viewModel,
                navController,
                uploadDocumentsLauncher,
                typeAlias,
                id
            )
        }
    }
}

@Preview
@Composable
fun ScreenContentPreview(@PreviewParameter(DocumentInfoPreview::class) uiState: DocumentInfoUiState) {
    AppTheme {
        // Only the state is passed here, so model, controller and launcher stay null. Button taps
        // in the preview still call the tracker but start no activity.
        Scaffold(
            topBar = { PaymentDocumentDetailsTopBar(rememberNavController()) }
        ) { _ ->
            ScreenContent(uiState)
        }
    }
}

@Composable
internal fun ScreenContent(
    state: DocumentInfoUiState,
    model: PaymentDocumentDetailsViewModel? = null,
    controller: NavHostController? = null,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    // Each row is skipped when its value is null or empty, so rows appear only for fields that
    // have values, in a fixed order. For example, a state with only a type and a status shows two
    // rows.
    Column(modifier = Modifier.fillMaxSize()) {
        if (!state.documentType.isNullOrEmpty())
            TextListItem(R.string.document_info_type, state.documentType)
        if (!state.documentNumber.isNullOrEmpty())
            TextListItem(R.string.document_info_document_number, state.documentNumber)
        if (!state.dateUploadFormatted.isNullOrEmpty())
            TextListItem(R.string.document_info_uploaded_at, state.dateUploadFormatted)
        if (!state.dateExpireFormatted.isNullOrEmpty())
            TextListItem(R.string.document_info_expiration_date, state.dateExpireFormatted)
        if (state.status != null)
            StatusListItem(R.string.document_info_status, state.status)
        // The comment row needs both a REJECTED status and a non-empty comment. An APPROVED
        // document that has a comment shows no comment row.
        if (state.status == StatusType.REJECTED) {
            if (!state.comment.isNullOrEmpty())
                TextListItem(R.string.document_info_comment, state.comment)
        }
        // The hint text below the rows appears only when there is a status and that status has a
        // description resource.
        state.status?.description?.let { description ->
            Text(
                stringResource(description),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 4.dp),
                style = TextStyle(color = AppColors.contentTertiary, fontSize = 12.sp)
            )
        }
        // In a fillMaxSize column, the weighted spacer takes all the height left over, which
        // pushes the buttons to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // When both flags are false, ScreenButtons is not called at all, so its bottom 16dp spacer
        // is not added either.
        if (state.showGetSupportButton || state.showReplaceButton)
            ScreenButtons(state, model, controller)
    }
}

/**
 * Every visible button gets an 8dp spacer above it. With a null viewModel or navController, a tap
 * only sends the tracking event.
 */
@Composable
fun ScreenButtons(
    uiState: DocumentInfoUiState,
    viewModel: PaymentDocumentDetailsViewModel?,
    navController: NavHostController?
) {
    Column {
        if (uiState.showGetSupportButton) {
            Spacer(modifier = Modifier.height(8.dp))
            SecondaryFillMaxButton(
                Modifier.padding(horizontal = 16.dp),
                stringResource(R.string.document_info_get_support),
                {
                    ATrack.track(
                        TrackerEvent(DocumentCenterEvent.CATEGORY, DocumentCenterEvent.GET_SUPP_BUTTON_CLICKED, EPriority.MEDIUM)
                    )
                    // The activity is started only when a nav controller is present, because its
                    // context is the only one this code uses.
                    navController?.context?.let { context ->
                        val intent = Intent(context, SupportActivity::class.java)
                        intent.putExtra("has_toolbar_arrow", true)
                        // This passes a color resource id, not a resolved color value.
                        intent.putExtra("toolbar_background_color", R.color.layer_01)
                        context.startActivity(intent)
                    }
                }
            )
        }
        if (uiState.showReplaceButton) {
            Spacer(modifier = Modifier.height(8.dp))
            PrimaryFillMaxButton(
                Modifier.padding(horizontal = 16.dp),
                stringResource(R.string.document_info_replace),
                {
                    ATrack.track(
                        TrackerEvent(DocumentCenterEvent.CATEGORY, DocumentCenterEvent.REPLACE_DOC_BUTTON_CLICKED, EPriority.MEDIUM)
                    )
                    // The trailing lambda captures the uiState from the composition that built
                    // this button. onDocumentReplaced receives that snapshot, even if the state
                    // has changed since.
                    navController?.context?.let { context ->
                        UploadDocumentsActivity.startUploadDocumentsFlow(
                            context,
                            uiState.documentTypeAlias,
                            uiState.documentType
                        ) {
                            viewModel?.onDocumentReplaced(uiState)
                        }
                    }
                }
            )
        }
    }
    // This spacer sits outside the inner Column, so it is placed in the caller's column. It gives
    // a 16dp gap below the last button.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun StatusListItem(@StringRes overlineRes: Int, status: StatusType) {
    // The label is the status's string resource, or an empty string when there is none. APPROVED
    // uses the theme's positive color and a check icon. Every other status takes both its color
    // and its icon from its own resources.
    ListItem(
        overline = stringResource(overlineRes),
        text = status.status?.let { stringResource(it) } ?: "",
        textColor = if (status == StatusType.APPROVED) AppColors.contentPositive else colorResource(status.textColor)
    ) {
        if (status == StatusType.APPROVED) {
            Image(
                painter = painterResource(id = R.drawable.ic_check_24),
                contentDescription = "",
                modifier = Modifier.padding(end = 16.dp),
                colorFilter = ColorFilter.tint(AppColors.contentPositive)
            )
        } else {
            Image(
                painter = painterResource(id = status.icon),
                contentDescription = "",
                modifier = Modifier.padding(end = 16.dp),
                colorFilter = ColorFilter.tint(colorResource(status.textColor))
            )
        }
    }
}

@Composable
private fun TextListItem(
    @StringRes overlineRes: Int,
    text: String
) {
    // A plain value row: it uses the primary text color and has no trailing content.
    ListItem(
        overline = stringResource(overlineRes),
        text = text,
        textColor = AppColors.contentPrimary
    )
}

@Composable
private fun ListItem(
    overline: String,
    text: String,
    textColor: Color = AppColors.contentPrimary,
    trailingContent: @Composable (() -> Unit) = {}
) {
    // The 16dp start padding also insets the divider from the left, while each row still reaches
    // the right edge.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = overline.uppercase(Locale.ROOT),
            style = TextStyle(fontSize = 10.sp),
            color = colorResource(R.color.content_secondary),
            fontWeight = FontWeight.Medium
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The weight lets the value take the width the trailing content leaves free. A long
            // value wraps next to the icon instead of pushing it off the row.
            Text(
                text = text,
                color = textColor,
                modifier = Modifier.weight(1f),
                fontFamily = FontFamily(
                    Font(
                        R.font.roboto_medium, FontWeight.Normal
                    )
                ),
                style = TextStyle(fontSize = 16.sp),
            )
            // The default trailing content is an empty lambda, so plain text rows draw nothing
            // here.
            trailingContent.invoke()
        }

        // The divider is drawn 12dp below each row and separates it from the next one.
        Divider(
            modifier = Modifier.padding(0.dp, 12.dp, 0.dp, 0.dp),
            thickness = 1.dp,
            color = colorResource(R.color.divider)
        )
    }
}
