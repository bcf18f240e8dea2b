/*
 * Renders the registration step where the user checks or edits the transliterated first and last
 * names before asking for a confirmation code. NameTranscriptionScreen sets up the view model
 * once: it passes in the registration data, starts the captcha, then installs callbacks that show
 * snackbars or navigate to the code-entry route. It collects uiState and hands it to
 * ScreenContent, which draws the description, two editable fields, a continue button and a loader
 * overlay. Edits and the continue tap go back to the view model, which produces the next state.
 * ScreenContent takes a nullable controller and model so the preview can draw it from sample state
 * alone.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.authorization.presentation.name_transcription

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.gson.Gson
import compose.AppTheme
import compose.DevicePreview
import compose.icons.edit
import compose.widgets.CommonLoader
import compose.widgets.PrimaryButton
import compose.widgets.TextInputTrailingIcon
import kotlinx.coroutines.launch
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.authorization.presentation.Screen
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.RegistrationData

@Composable
fun NameTranscriptionScreen(
    navController: NavHostController,
    viewModel: NameTranscriptionViewModel,
    data: RegistrationData?
) {
    // Remembered so the same host state survives recomposition; it is shared by the Scaffold's
    // SnackbarHost and the callbacks below.
    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends, so the callbacks launch it on this scope, which is tied to the
    // composition and cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so this block runs once when the screen enters composition, not on every
    // recomposition. The callbacks are assigned only after initScreen and initGeeTestCaptcha have
    // returned.
    LaunchedEffect(Unit) {
        viewModel.initScreen(data)
        viewModel.initGeeTestCaptcha(navController.context)
        viewModel.showTimerToastMessage = {
            scope.launch {
                // The callback's argument is turned into text with toString and filled into the
                // code_sending_desc format string.
                snackbarHostState.showSnackbar(navController.context.getString(R.string.code_sending_desc, it.toString()))
            }
        }
        viewModel.showMessage = {
            scope.launch { snackbarHostState.showSnackbar(it) }
        }
        viewModel.showReceiveCodeScreenBlock = {
            navController.navigate("${Screen.ReceiveCodeOnRegistration.route}/${Uri.encode(Gson().toJson(it))}")
        }
    }
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(title = {}, navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                })
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            }) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = it.calculateStartPadding(LayoutDirection.Ltr),
                        top = it.calculateTopPadding(),
                        end = it.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = it.calculateBottomPadding()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Collecting here makes only this Column recompose when the view model emits a new
                // state.
                val uiState by viewModel.uiState.collectAsState()
                // This runs during composition, so the keyboard is hidden on every recomposition
                // that sees isLoading set, not just once per load.
                if (uiState.isLoading) keyboardController?.hide()
                ScreenContent(
                    uiState,
                    navController,
                    viewModel
                )
            }
        }
    }
}

@DevicePreview
@Composable
fun ScreenContent(
    @PreviewParameter(NameTranscriptionPreview::class) uiState: NameTranscriptionUiState,
    controller: NavHostController? = null,
    model: NameTranscriptionViewModel? = null,
) {
    // Each field keeps one remembered requester across recompositions; its trailing lambda calls
    // requestFocus on it.
    val firstNameFocus = remember { FocusRequester() }
    val lastNameFocus = remember { FocusRequester() }
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenDescription(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            )
            // Shows firstNameOriginal and forwards each edit to the model; in the preview the
            // model is null, so edits are dropped.
            TextInputTrailingIcon(
                Modifier
                    .fillMaxWidth()
                    .focusRequester(firstNameFocus)
                    .padding(horizontal = 16.dp, vertical = 26.dp),
                uiState.firstNameOriginal,
                stringResource(R.string.auth_module_registration_name),
                onValueChange = { model?.onFirstNameChanged(it) },
                isError = uiState.firstNameError,
                trailingIcon = edit
            ) { firstNameFocus.requestFocus() }
            // Mirrors the first-name field, using the last-name value, error flag, change handler
            // and focus requester.
            TextInputTrailingIcon(
                Modifier
                    .fillMaxWidth()
                    .focusRequester(lastNameFocus)
                    .padding(horizontal = 16.dp, vertical = 26.dp),
                uiState.lastNameOriginal,
                stringResource(R.string.auth_module_registration_last_name),
                onValueChange = { model?.onLastNameChanged(it) },
                isError = uiState.lastNameError,
                trailingIcon = edit
            ) { lastNameFocus.requestFocus() }
            // Enabled only when the state allows continuing and no load is running. This keeps the
            // button from starting another requestCode while one is in progress.
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 26.dp),
                stringResource(R.string.auth_module_continue),
                { model?.requestCode() },
                uiState.continueButtonEnabled && !uiState.isLoading
            )
        }
        // The Box stacks this on top of the form at the top-start corner; it fades in and out as
        // isLoading changes.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CommonLoader(
                Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                color = MaterialTheme.colorScheme.secondary
            )
        }
    }
}

@Composable
private fun ScreenDescription(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = stringResource(R.string.auth_module_registration_translit_descr)
    )
}
