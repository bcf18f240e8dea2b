/*
 * Shows the list of e-wallet types held in EWalletsListViewModel's state and hands the picked one
 * to the upload flow. EWalletsListScreen collects the state and wires callbacks, ScreenContent
 * chooses between an error screen and the list and lays a fading spinner over either, and
 * MethodsList renders the rows or an empty-state message. Picking a row writes its name, id,
 * description and image into PaymentMethodUploadViewModel as an EWallet type and then navigates to
 * the upload route. Refresh from the error screen calls fetchData on the list view model.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.navigation.NavController
import compose.AppColors
import compose.AppTheme
import compose.widgets.EmptyStateScreen
import compose.widgets.ErrorStateScreen
import compose.widgets.ScreenPreview
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.payment_methods.data.models.EWalletsTypeResponse
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType
import ru.alrevo.new_compose_screens.payment_methods.presentation.PaymentMethodsScreens
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload.PaymentMethodUploadViewModel
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentMethodItem
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentSystemIcon

/**
 * Wraps the content in the app theme and a scaffold whose top bar pops the back stack, and turns
 * view model state into ScreenContent callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EWalletsListScreen(
    navController: NavController,
    viewModel: EWalletsListViewModel,
    uploadMethodsViewModel: PaymentMethodUploadViewModel
) {
    // collectAsState recomposes this screen on every new uiState emission.
    val listState by viewModel.uiState.collectAsState()
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.payment_methods_e_wallets_title))
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            // A null contentDescription leaves the back icon without an
                            // accessibility label; the IconButton still handles the click.
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding(),
                        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                        end = paddingValues.calculateEndPadding(LayoutDirection.Ltr)
                    )
            ) {
                // The selection is written into the upload view model before navigate is called,
                // so it is already in place when the upload route opens.
                ScreenContent(
                    uiState = listState,
                    onRefreshClickedHandler = { viewModel.fetchData() },
                    onItemSelectedHandler = {
                        uploadMethodsViewModel.updatePaymentMethodUploadType(
                            paymentMethodType = PaymentMethodType.EWallet,
                            name = it.name,
                            externalMethodId = it.externalMethodId,
                            documentDescription = it.documentDescription,
                            image = it.image
                        )
                        navController.navigate(PaymentMethodsScreens.PaymentMethodUpload.route)
                    }
                )
            }
        }
    }
}

/**
 * Renders ScreenContent once per state from EWalletsListUiStatePreview; the handlers fall back to
 * their no-op defaults.
 */
@Preview
@Composable
fun ScreenContentPreview(
    @PreviewParameter(provider = EWalletsListUiStatePreview::class)
    uiState: EWalletsListUiState
) {
    ScreenPreview { ScreenContent(uiState = uiState) }
}

@Composable
fun ScreenContent(
    uiState: EWalletsListUiState,
    onRefreshClickedHandler: () -> Unit = {},
    onItemSelectedHandler: (item: EWalletsTypeResponse) -> Unit = {}
) {
    // The Box stacks its children, so the loading overlay, drawn last, sits above the error screen
    // or the list.
    Box(contentAlignment = Alignment.TopStart) {
        // The failure flag wins over the data: with isFailedToRetrieveData true, no rows are shown
        // even if eWalletTypes has items.
        if (uiState.isFailedToRetrieveData) {
            ErrorStateScreen(
                refreshButtonText = stringResource(id = R.string.error_screen_refresh_button_text),
                errorText = stringResource(id = R.string.error_screen_error_message_description),
                onRefreshClick = onRefreshClickedHandler
            )
        } else {
            MethodsList(
                state = uiState,
                onItemSelectedHandler = onItemSelectedHandler
            )
        }
        // Visibility depends only on isLoading, so the spinner can appear over the error screen as
        // well as over the list.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun MethodsList(
    state: EWalletsListUiState,
    onItemSelectedHandler: (item: EWalletsTypeResponse) -> Unit,
) {
    val scrollState = rememberScrollState()
    // The empty message is suppressed while loading, so an empty list during a fetch shows only
    // the spinner; the Column below is still composed but has no rows.
    if (state.eWalletTypes.isEmpty() && !state.isLoading) {
        EmptyStateScreen(
            errorText = stringResource(R.string.payment_methods_no_e_wallets_available),
        )
    }
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every item is composed at once inside a scrolling Column rather than a lazy list, so the
        // whole list is built regardless of what is on screen.
        for (item in state.eWalletTypes) {
            // The click passes the full EWalletsTypeResponse upward, so the caller can read all of
            // its fields.
            PaymentMethodItem(
                title = item.name,
                leadingContent = {
                    PaymentSystemIcon(uri = item.image)
                },
                onClick = {
                    onItemSelectedHandler(item)
                }
            )
        }
    }
}
