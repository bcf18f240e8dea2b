@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import compose.AppColors
import compose.AppTextStyles
import ru.alrevo.accountComponent.R

/**
 * Encapsulates the logic for rendering the screen's top application bar.
 *
 * This component is responsible for:
 * 1. Dynamically updating the title based on the current UI state.
 * 2. Handling the "Back" navigation logic by interacting with the [NavController].
 * 3. Rendering the "Add" action button, managing its visibility and click behavior.
 *
 * @param uiState The current UI state used to determine toolbar content and visibility.
 * @param viewModel Used to toggle the alternative "Add Method" screen.
 * @param navController Used to pop the back stack on "Back".
 * @param finishFlowCallback Callback invoked when the back stack could not be popped.
 */
internal class TopBarContent(
    private val uiState: State<PaymentMethodsUiState>,
    private val viewModel: PaymentMethodsMainViewModel,
    private val navController: NavController,
    private val finishFlowCallback: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each slot reads uiState.value inside its own lambda, so the title and actions recompose
        // on state changes and click handlers see the state at click time, not at composition.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(
                        id = if (uiState.value.isAlternativeAddMethodsScreenShowed) {
                            // The title follows the alternative add screen, so the heading matches
                            // the content shown.
                            R.string.payment_methods_main_screen_add_toolbar_title
                        } else {
                            R.string.payment_methods_main_screen_toolbar_title
                        },
                    ),
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.screenTitle,
                )
            },
            navigationIcon = {
                IconButton(onClick = {
                    if (uiState.value.isAlternativeAddMethodsScreenShowed) {
                        // While the add screen is shown, Back only hides it and leaves the
                        // navigation back stack untouched.
                        viewModel.setAddMethodVisibility(false)
                    } else {
                        // popBackStack returns false when there is no destination to return to;
                        // the whole flow is then closed, so Back is not left doing nothing.
                        if (!navController.popBackStack()) {
                            finishFlowCallback()
                        }
                    }
                }) {
                    Icon(
                        Icons.Filled.ArrowBack,
                        ""
                    )
                }
            },
            actions = {
                AnimatedVisibility(
                    visible = uiState.value.isMethodsListVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Add is offered only while the methods list is visible, and it fades in and
                    // out rather than appearing abruptly.
                    IconButton(
                        onClick = { viewModel.setAddMethodVisibility(true) }
                    ) {
                        Icon(
                            Icons.Filled.Add,
                            ""
                        )
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.background,
            )
        )
    }
}
