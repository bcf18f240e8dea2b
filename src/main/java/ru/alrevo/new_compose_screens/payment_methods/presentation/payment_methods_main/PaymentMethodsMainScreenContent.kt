/*
 * Lays out the main payment-methods screen as a full-size Column padded by the given insets, with
 * ScreenContent inside, and connects that content's callbacks to view models, analytics and
 * navigation. Pull-to-refresh and plain refresh go to PaymentMethodsMainViewModel. Adding a bank
 * card logs an add-payment-method event tagged with the card type, sets BankCard as the upload
 * view model's type and then opens the upload route. Adding an e-wallet logs the same event with
 * the e-wallet type and opens the e-wallet list without touching the upload view model. Opening
 * details appends the callback's argument to the details route as a path segment.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.payment_methods.analytics.PaymentMethodsEvent
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType
import ru.alrevo.new_compose_screens.payment_methods.presentation.PaymentMethodsScreens
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload.PaymentMethodUploadViewModel

@Suppress("FunctionName", "FunctionNaming")
@Composable
internal fun PaymentMethodsMainScreenContent(paddingValues: PaddingValues,
        uiState: State<PaymentMethodsUiState>,
        viewModel: PaymentMethodsMainViewModel,
        uploadViewModel: PaymentMethodUploadViewModel,
        navController: NavController,
) {
    // The start and end insets are computed with an explicit LayoutDirection.Ltr, not the
    // composition's current direction, so the start padding always takes the left inset and the
    // end padding the right.
    Column(modifier = Modifier
            .fillMaxSize()
            .padding(start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = paddingValues.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // Reading uiState.value here subscribes this composable to the State, so each new
        // PaymentMethodsUiState recomposes it. In the bank-card handler the upload type is set
        // before navigate, so the upload view model already holds BankCard when that route opens.
        // Detail routes are built by string concatenation, e.g. an argument of 42 yields the
        // details route followed by "/42".
        ScreenContent(state = uiState.value,
                pullToRefreshHandler = viewModel::runPulToRefresh,
                refreshHandler = viewModel::fetchData,
                onBankCardAddClickHandler = {
                    ATrack.track(
                        TrackerEvent(
                            category = PaymentMethodsEvent.CATEGORY,
                            action = PaymentMethodsEvent.ADD_PAYMENT_METHOD_BUTTON_CLICKED,
                            priority = EPriority.HIGH
                        )
                            .withValues(
                                PaymentMethodsEvent.PAYMENT_METHOD_TYPE,
                                PaymentMethodType.BankCard.typeName
                            )
                    )
                    uploadViewModel.updatePaymentMethodUploadType(PaymentMethodType.BankCard)
                    navController.navigate(PaymentMethodsScreens.PaymentMethodUpload.route)
                },
                onEWalletAddClickHandler = {
                    ATrack.track(
                        TrackerEvent(
                            category = PaymentMethodsEvent.CATEGORY,
                            action = PaymentMethodsEvent.ADD_PAYMENT_METHOD_BUTTON_CLICKED,
                            priority = EPriority.HIGH
                        )
                            .withValues(
                                PaymentMethodsEvent.PAYMENT_METHOD_TYPE,
                                PaymentMethodType.EWallet.typeName
                            )
                    )
                    navController.navigate(PaymentMethodsScreens.EWalletsList.route)
                },
                navigateToDetailsHandler = {
                    navController.navigate(PaymentMethodsScreens.Details.route + "/$it")
                },
        )
    }
}
