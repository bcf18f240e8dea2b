/*
 * Shows the upload step for a payment method and sends the user into the document upload flow. It
 * collects the view model's state, picks a bank card or e-wallet layout from the state's payment
 * method type, and hands that layout a click handler. The handler records an analytics event and
 * then starts the upload flow with the type's name, its localized label and the external method
 * id. When the flow reports success, the view model is told first and the screen then pops one
 * back-stack entry, or two for e-wallets.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import compose.AppColors
import compose.AppTheme
import compose.icons.EWallet
import compose.widgets.ScreenPreview

import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsActivity
import ru.alrevo.new_compose_screens.payment_methods.analytics.PaymentMethodsEvent
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details.BankCardDetailsHeader
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details.EWalletDetailsHeader
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details.SupportingText
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentMethodAddCard

/**
 * Reads state only through the collected value, so each new emission from the view model
 * recomposes the whole screen, including the label lookup and the click handler that captures it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodUploadScreen(
    navController: NavController,
    viewModel: PaymentMethodUploadViewModel
) {
    // The delegate reads the current state on each access, so the click lambda and the result
    // callback below see the value at the moment they run rather than at composition.
    val uiState: PaymentMethodUploadUiState by viewModel.uiState.collectAsState()
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            // Only pops the back stack, so the upload flow is never started and
                            // the view model is not notified when leaving this way.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "backButton"
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.background
                    )
                )
            }
        ) { paddingValues ->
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
                // Resolved here because stringResource can only be called during composition, not
                // inside the click lambda below. The name is passed as documentTypeName. This when,
                // like the one in ScreenContent, must cover every PaymentMethodType.
                val paymentMethodName = when (uiState.paymentMethodType) {
                    // The bank card label string is resolved here, and the same text goes to the
                    // upload flow as the document type name.
                    PaymentMethodType.BankCard -> stringResource(id = R.string.payment_methods_credit_or_debit_card)
                    PaymentMethodType.EWallet -> stringResource(id = R.string.payment_methods_main_screen_electronic_valet)
                }
                // The click handler records the analytics event before starting the flow. The
                // event carries the type name under the payment method type key, so it is logged
                // even if the flow later fails or is cancelled.
                ScreenContent(
                    state = uiState,
                    onUploadDocumentsClicked = {
                        ATrack.track(
                            TrackerEvent(PaymentMethodsEvent.CATEGORY, PaymentMethodsEvent.UPLOAD_BUTTON_CLICKED, EPriority.HIGH)
                                .withValues(PaymentMethodsEvent.PAYMENT_METHOD_TYPE, uiState.paymentMethodType.typeName)
                        )
                        UploadDocumentsActivity.startUploadDocumentsFlow(
                            context = navController.context,
                            documentTypeAlias = uiState.paymentMethodType.typeName,
                            documentTypeName = paymentMethodName,
                            externalMethodId = uiState.externalMethodId,
                            useAlternativeUploadEndpoint = true,
                            resultCallback = { result ->
                                if (result) {
                                    // Runs only for a true result. A false result leaves the
                                    // screen in place with no view model call. The view model is
                                    // notified before any navigation, so it handles success while
                                    // this screen is still on the back stack.
                                    viewModel.onPaymentMethodUploadSuccess()
                                    // Leaves the upload screen; for e-wallets also the screen before it
                                    navController.popBackStack()
                                    if (uiState.paymentMethodType == PaymentMethodType.EWallet) {
                                        navController.popBackStack()
                                    }
                                }
                            }
                        )
                    }
                )
            }
        }
    }
}

/**
 * Renders ScreenContent once for each state the provider supplies. The click handler is left at
 * its no-op default, so the preview needs no NavController or view model.
 */
@Composable
@Preview
private fun ScreenContentPreview(
    @PreviewParameter(PaymentMethodUploadUiStateProvider::class) state: PaymentMethodUploadUiState
) {
    ScreenPreview {
        ScreenContent(
            state = state
        )
    }
}

/**
 * Picks a layout only from the payment method type. The bank card branch uses no other state
 * field, while the e-wallet branch reads the name, image and document description.
 */
@Composable
private fun ScreenContent(
    state: PaymentMethodUploadUiState,
    onUploadDocumentsClicked: () -> Unit = {},
) {
    when (state.paymentMethodType) {
        PaymentMethodType.BankCard -> CardUploadScreen(onUploadDocumentsClicked = onUploadDocumentsClicked)
        PaymentMethodType.EWallet -> EWalletUploadScreen(
            state = state,
            onUploadDocumentsClicked = onUploadDocumentsClicked
        )
    }
}

/**
 * A null name or document description is shown as an empty string, so a partly filled state still
 * renders. The image is passed through unchanged.
 */
@Composable
private fun EWalletUploadScreen(
    state: PaymentMethodUploadUiState,
    onUploadDocumentsClicked: () -> Unit = {},
) {
    EWalletDetailsHeader(state.name.orEmpty(), imageUri = state.image)
    PaymentMethodAddCard(
        leadingIcon = EWallet,
        title = stringResource(id = R.string.payment_methods_upload_screenshot),
        subTitle = state.documentDescription.orEmpty(),
        clickHandler = onUploadDocumentsClicked
    )
}

/**
 * Built entirely from string resources, with no state at all. Its upload tile uses the same
 * EWallet leading icon as the e-wallet layout.
 */
@Composable
private fun CardUploadScreen(onUploadDocumentsClicked: () -> Unit = {}) {
    BankCardDetailsHeader(
        title = stringResource(id = R.string.payment_methods_method_info_card_caption)
    )
    PaymentMethodAddCard(
        leadingIcon = EWallet,
        title = stringResource(id = R.string.payment_methods_upload_photos),
        subTitle = stringResource(id = R.string.payment_methods_bank_cards_upload_instructions),
        clickHandler = onUploadDocumentsClicked
    )
    // Draws a one-pixel-high divider. Because padding comes before background in the modifier
    // chain, the colour fills only the area after the 16dp start inset, so the line begins 16dp in
    // from the leading edge and runs to the end.
    Box(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .padding(start = 16.dp)
            .background(color = AppColors.borderRegular)
    )
    // Extra instructions placed below the divider, under the upload tile.
    SupportingText(
        text = stringResource(id = R.string.payment_methods_bank_cards_upload_additional_instructions)
    )
}
