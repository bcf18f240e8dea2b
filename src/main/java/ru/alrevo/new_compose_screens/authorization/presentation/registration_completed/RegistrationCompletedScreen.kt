/*
 * Renders the screen shown once registration has finished and connects it to its view model. On
 * first composition it asks the view model to initialise, then gives it two callbacks: one that
 * ends the auth flow with success and one that shows a snackbar. A scaffold holds a top bar, a
 * snackbar host and the content. The content follows the view model's uiState flow and shows a
 * title, a build-dependent image, two action buttons and a caption, with a progress overlay that
 * fades in while loading.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.PrimaryFillMaxButton
import compose.widgets.ProgressBarFullScreen
import compose.widgets.SecondaryFillMaxButton

import extensions.isFxtmBuild

import kotlinx.coroutines.launch

import ru.alrevo.accountComponent.R

/**
 * Экран завершения регистрации.
 */
@Composable
fun RegistrationCompletedScreen(
    viewModel: RegistrationCompletedViewModel,
    finishAutFlowWithResultCallback: (isSuccess: Boolean) -> Unit
) {
    // The snackbar state is remembered across recompositions and shared by the snackbar host and
    // the showMessage callback below, so both point at the same queue.
    val state = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // With Unit as the key this runs once each time the screen enters composition. initScreen is
    // called before the callbacks are assigned, so they are not set while its synchronous part
    // runs.
    LaunchedEffect(Unit) {
        viewModel.initScreen()
        viewModel.closeScreenBlock = {
            finishAutFlowWithResultCallback.invoke(true)
        }
        // showSnackbar suspends, so it runs in the composition-bound scope.
        viewModel.showMessage = { message ->
            scope.launch { state.showSnackbar(message = message) }
        }
    }
    AppTheme {
        Scaffold(
            topBar = {
                RegistrationCompletedTopBar(finishAutFlowWithResultCallback)
            },
            snackbarHost = {
                RegistrationCompletedSnackbar(state = state)
            },
            content = { paddingValues ->
                Box(modifier = Modifier.padding(paddingValues)) {
                    // collectAsState subscribes to the view model's flow, and each new value
                    // recomposes ScreenContent with the latest loading flag.
                    ScreenContent(
                        uiState = viewModel.uiState.collectAsState().value,
                        viewModel = viewModel
                    )
                }
            }
        )
    }
}

/**
 * viewModel is nullable with a null default so the preview can draw from
 * RegistrationCompletedPreview states alone. In that case the button clicks do nothing.
 */
@Composable
@DevicePreview
fun ScreenContent(
    @PreviewParameter(RegistrationCompletedPreview::class)
    uiState: RegistrationCompletedUiState,
    viewModel: RegistrationCompletedViewModel? = null
) {
    // Box stacks its children, so the progress overlay added after the Column is drawn on top of
    // it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.reg_success_completed),
                color = AppColors.contentPrimary,
                style = AppTextStyles.title02,
            )

            // weight(1f) gives the image all the height left after the texts, buttons and spacers.
            // This pushes the buttons toward the bottom of the screen.
            Image(
                painter = painterResource(
                    if (isFxtmBuild())
                        R.drawable.registration_complete_fxtm
                    else
                        R.drawable.registration_complete_alrevo
                ),
                contentDescription = "",
                modifier = Modifier.weight(1f)
            )
            // Both buttons only forward the click to the view model, which decides what opens
            // next.
            PrimaryFillMaxButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.reg_success_start_trading),
                onClick = { viewModel?.openRegFull() }
            )
            Spacer(modifier = Modifier.height(8.dp))
            SecondaryFillMaxButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.reg_success_explore_demo),
                onClick = { viewModel?.openDemoAccount() }
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.reg_success_practice_trading),
                color = AppColors.contentTertiary,
                style = AppTextStyles.caption,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The overlay is shown only while uiState.isLoading is true. It covers the buttons during
        // loading and fades out when the flag clears.
        AnimatedVisibility(visible = uiState.isLoading, enter = fadeIn(), exit = fadeOut()) {
            ProgressBarFullScreen()
        }
    }
}
