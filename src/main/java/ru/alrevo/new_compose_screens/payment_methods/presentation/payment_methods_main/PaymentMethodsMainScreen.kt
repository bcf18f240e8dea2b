/*
 * Builds the payment methods screen in Compose and connects it to two view models.
 * PaymentMethodsMainScreen collects one-off events (navigation, error snackbar, upload success)
 * and the UI state, then hands the state holder to a Scaffold with a top bar, a snackbar host and
 * the content. ScreenContent chooses between an error screen, the methods screen and a loading
 * overlay. PaymentMethodsScreen chooses an empty state or a list, both with pull to refresh. The
 * list renders bank card and e-wallet sections, and each item maps the method's status to a
 * subtitle, color, icon and clickability.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import compose.AppColors
import compose.AppTheme
import compose.utils.SnackBarEvent
import compose.widgets.ErrorStateScreen
import compose.widgets.ScreenPreview
import extensions.collectAsEffect
import extensions.conditional
import kotlinx.coroutines.flow.collectLatest
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.payment_methods.domain.mappers.toContentPrimaryColor
import ru.alrevo.new_compose_screens.payment_methods.domain.mappers.toIconOrNull
import ru.alrevo.new_compose_screens.payment_methods.domain.mappers.toLocalizedNameResourceId
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload.PaymentMethodUploadViewModel
import utils.DateFormatUtils

@Composable
fun PaymentMethodsMainScreen(
    navController: NavController,
    viewModel: PaymentMethodsMainViewModel,
    uploadViewModel: PaymentMethodUploadViewModel,
    finishFlowCallback: () -> Unit,
) {
    // Remembered so the same host, and any snackbar it is showing, persists across recompositions
    // instead of being recreated on every one.
    val snackBarHostState = remember { SnackbarHostState() }
    // Resolved during composition so the effect block below can use the plain string, since
    // stringResource is a composable call.
    val snackBarMessage =
        stringResource(id = R.string.document_center_snackbar_message_network_error)
    // The Unit key starts this collector once while the screen is in composition. collectLatest
    // drops the handling of an earlier navigation event if a newer one arrives first.
    LaunchedEffect(Unit) {
        viewModel.navigateToRegFull.collectLatest {
            NavigateToRegFullEffect(navController)()
        }
    }
    viewModel.errorSnackBarEvent.collectAsEffect {
        snackBarHostState.showSnackbar(
            SnackBarEvent(
                isError = true,
                message = snackBarMessage
            )
        )
    }
    // The State holder itself is passed on to the top bar and the content, while the delegated
    // uiState is only read here for the back handler.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    // The handler is active only while the alternative add-methods screen is showing. Back then
    // closes that screen instead of leaving, and in every other state the back press passes to the
    // next handler.
    BackHandler(enabled = uiState.isAlternativeAddMethodsScreenShowed) {
        viewModel.setAddMethodVisibility(isVisible = false)
    }

    // After a successful upload, the ?.let body runs only when getContentIfNotHandled returns
    // non-null. It closes the add-methods view and then refetches, so the new method appears in
    // the list.
    uploadViewModel.paymentMethodUploadSuccessEvent.collectAsEffect {
        it.getContentIfNotHandled()?.let {
            viewModel.hideAddMethodsIfOpened()
            viewModel.fetchData()
        }
    }

    AppTheme {
        Scaffold(
            topBar = {
                TopBarContent(
                    uiState = uiStateHolder,
                    viewModel = viewModel,
                    navController = navController,
                    finishFlowCallback = finishFlowCallback
                )()
            },
            snackbarHost = {
                SnackbarHostContent(snackBarHostState)()
            },
            content = { paddingValues ->
                PaymentMethodsMainScreenContent(
                    paddingValues = paddingValues,
                    uiState = uiStateHolder,
                    viewModel = viewModel,
                    uploadViewModel = uploadViewModel,
                    navController = navController,
                )
            }
        )
    }
}

/**
 * Renders ScreenContent alone, with states from PaymentMethodsUiStatePreview and every handler
 * left at its no-op default.
 */
@Composable
@Preview
fun ScreenContentPreview(
    @PreviewParameter(PaymentMethodsUiStatePreview::class) uiState: PaymentMethodsUiState,
) {
    ScreenPreview(
        toolbarTitle = stringResource(id = R.string.payment_methods_main_screen_toolbar_title),
    ) {
        ScreenContent(state = uiState)
    }
}

/**
 * Every handler defaults to a no-op, so callers such as the preview can pass only a state.
 */
@Composable
internal fun ScreenContent(
    state: PaymentMethodsUiState,
    refreshHandler: () -> Unit = {},
    pullToRefreshHandler: () -> Unit = {},
    onBankCardAddClickHandler: () -> Unit = {},
    onEWalletAddClickHandler: () -> Unit = {},
    navigateToDetailsHandler: (Long) -> Unit = {},
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Failure is checked first, so it wins over the other flags. If isFailedToRetrieveData is
        // false and isLoading is true, neither branch matches and only the spinner below is drawn.
        when {
            state.isFailedToRetrieveData -> {
                ErrorStateScreen(
                    refreshButtonText = stringResource(id = R.string.error_screen_refresh_button_text),
                    errorText = stringResource(id = R.string.error_screen_error_message_description),
                    onRefreshClick = refreshHandler
                )
            }

            !state.isLoading -> {
                PaymentMethodsScreen(
                    state = state,
                    pullToRefreshHandler = pullToRefreshHandler,
                    onBankCardAddClickHandler = onBankCardAddClickHandler,
                    onEWalletAddClickHandler = onEWalletAddClickHandler,
                    navigateToDetailsHandler = navigateToDetailsHandler
                )
            }
        }
        // Placed after the when block in the Box, so it draws over whatever that block rendered.
        // For example, with both isFailedToRetrieveData and isLoading true, the spinner fades in
        // above the error screen.
        AnimatedVisibility(
            visible = state.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = AppColors.contentAccent)
            }
        }
    }
}

@Composable
private fun PaymentMethodsScreen(
    state: PaymentMethodsUiState,
    pullToRefreshHandler: () -> Unit,
    onBankCardAddClickHandler: () -> Unit,
    onEWalletAddClickHandler: () -> Unit,
    navigateToDetailsHandler: (Long) -> Unit,
) {
    val scrollState = rememberScrollState()
    // One pull-refresh state drives the indicator and both scrolling columns. Its refreshing flag
    // comes from isPullToRefreshLoading, which is separate from the full-screen isLoading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isPullToRefreshLoading,
        onRefresh = pullToRefreshHandler
    )
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        PullRefreshIndicator(
            refreshing = state.isPullToRefreshLoading,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 15.dp),
            backgroundColor = AppColors.background,
            contentColor = AppColors.contentAccent
        )
        // This block and the next use opposite visibility conditions on isMethodsListVisible, so
        // switching between the empty state and the list cross-fades one into the other.
        AnimatedVisibility(
            visible = !state.isMethodsListVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .conditional(!state.isAlternativeAddMethodsScreenShowed) {
                        pullRefresh(pullRefreshState)
                    }
                    .verticalScroll(rememberScrollState())
            ) {
                PaymentMethodsEmptyScreen(
                    onBankCardAddClickHandler = onBankCardAddClickHandler,
                    onEWalletAddClickHandler = onEWalletAddClickHandler
                )
            }
        }
        AnimatedVisibility(
            visible = state.isMethodsListVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(scrollState)
            ) {
                PaymentMethodsList(
                    state = state,
                    navigateToDetailsHandler = navigateToDetailsHandler
                )
            }
        }
    }
}

@Composable
private fun PaymentMethodsList(
    state: PaymentMethodsUiState,
    navigateToDetailsHandler: (Long) -> Unit,
) {
    // Each section, with its header, is emitted only when it has items. If both lists are empty,
    // nothing is drawn here.
    if (state.bankCards.isNotEmpty()) {
        PaymentMethodsHeader(
            text = stringResource(id = R.string.payment_methods_main_screen_bank_cards)
        )
        state.bankCards.forEach { bankCard ->
            BankCardItem(
                method = bankCard,
                navigateToDetailsHandler = navigateToDetailsHandler,
            )
        }
    }
    // The 24 dp gap appears only when both sections are present, so a single section has no
    // trailing space.
    if (state.bankCards.isNotEmpty() && state.eWallets.isNotEmpty()) {
        Spacer(modifier = Modifier.height(24.dp))
    }
    if (state.eWallets.isNotEmpty()) {
        PaymentMethodsHeader(
            text = stringResource(id = R.string.payment_methods_main_screen_electronic_valets)
        )
        state.eWallets.forEach { eWallet ->
            EWalletItem(
                method = eWallet,
                navigateToDetailsHandler = navigateToDetailsHandler
            )
        }
    }
}

@Composable
private fun BankCardItem(
    method: PaymentMethod,
    navigateToDetailsHandler: (Long) -> Unit,
) {
    // Without a card number the upload date is shown instead
    val numberText = if (method.number.isNullOrEmpty()) {
        // uploadTs is multiplied by 1000, which treats it as seconds and converts it to
        // milliseconds. For example, 1_700_000_000 becomes 1_700_000_000_000 before formatting
        // with DEFAULT_DATE_TIME.
        DateFormatUtils.millisToFormattedDate(method.uploadTs * 1000, DateFormatUtils.DEFAULT_DATE_TIME)
    } else {
        "•••• ${method.number}"
    }
    val statusText = stringResource(id = method.status.toLocalizedNameResourceId())
    val buttonColor = method.status.toContentPrimaryColor()
    val buttonIcon = method.status.toIconOrNull()
    // A revoked card is drawn disabled and gets a null onClick, so it cannot open details. Every
    // other status navigates with the method's id.
    val isDisabled = method.status == PaymentMethodStatus.REVOKED
    PaymentMethodItem(
        title = numberText,
        subTitle = statusText,
        disabled = isDisabled,
        supportContentColor = buttonColor,
        trailingIcon = buttonIcon,
        onClick = if (method.status != PaymentMethodStatus.REVOKED) {
            { navigateToDetailsHandler(method.id) }
        } else null
    )
}

@Composable
private fun EWalletItem(
    method: PaymentMethod,
    navigateToDetailsHandler: (Long) -> Unit,
) {
    // Unlike bank cards, e-wallets fall back to the method name and show the number without
    // masking.
    val numberText = if (method.number.isNullOrEmpty())
        method.name
    else
        method.number
    val statusText = stringResource(id = method.status.toLocalizedNameResourceId())
    val buttonColor = method.status.toContentPrimaryColor()
    val buttonIcon = method.status.toIconOrNull()
    val isDisabled = method.status == PaymentMethodStatus.REVOKED
    // The rules for status, color, icon and revoked cards match BankCardItem. The difference is a
    // leading PaymentSystemIcon built from imageUri.
    PaymentMethodItem(
        title = numberText,
        subTitle = statusText,
        disabled = isDisabled,
        supportContentColor = buttonColor,
        leadingContent = { PaymentSystemIcon(method.imageUri) },
        trailingIcon = buttonIcon,
        onClick = if (method.status != PaymentMethodStatus.REVOKED) {
            { navigateToDetailsHandler(method.id) }
        } else null
    )
}
