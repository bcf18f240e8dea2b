/*
 * Shows the confirmation-code step shared by registration, password reset, leverage change and
 * trading-password change, and connects it to ReceiveCodeViewModel. ReceiveCodeScreen hands the
 * flow data to the view model once, then gives it callbacks for snackbars, navigation and closing
 * the flow, so the view model drives the UI through these lambdas. ScreenContent draws the
 * collected ReceiveCodeUIState and sends user input back through onInputCode, onClickResendCode
 * and onClickContinue. The view model also gets a clearOtp lambda and emits requestFocusEvent,
 * which reset and refocus the code field.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.NavHostController

import compose.AppColors
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.AppSnackBar
import compose.widgets.OtpTextField
import compose.widgets.ProgressBarFullScreen
import compose.widgets.RegularTopAppBar
import compose.widgets.SecondaryFillMaxButton
import compose.widgets.SectionHeader

import extensions.collectAsEffect

import kotlinx.coroutines.launch

import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.authorization.presentation.Screen
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.RegistrationData
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordData

// Both flows end on the login/registration screen, the nav graph's only login entry.
private val AUTHORIZATION_TYPE_CHOOSE = Screen.LoginRegistration.route
/**
 * Holds the same route as AUTHORIZATION_TYPE_CHOOSE, so code that picks between the two reaches
 * the same destination either way.
 */
private val AUTHORIZATION_CHANGE_PASS = Screen.LoginRegistration.route

/**
 * clearRegistration drops the earlier LoginRegistration entry, so the back stack keeps one copy.
 */
private fun NavHostController.navigate(route: String, clearRegistration: Boolean) =
    navigate(route) { if (clearRegistration) popUpTo(Screen.LoginRegistration.route) { inclusive = true } }

/**
 * Screen for entering a 4-digit confirmation code. Which of the optional data objects is non-null
 * decides the title and the back action. With none of them set, it behaves as
 * the authorization flow.
 */
@Composable
fun ReceiveCodeScreen(
    navController: NavHostController,
    viewModel: ReceiveCodeViewModel,
    finishAutFlowWithResultCallback: (success: Boolean) -> Unit = { _ -> },
    registrationData: RegistrationData? = null,
    resetPasswordData: ResetPasswordData? = null,
    changeLeverageData: ChangeLeverageData? = null,
    changeTradingPasswordData: ChangeTradingPasswordData? = null,
) {
    // Remembered so the same host survives recomposition; the showMessage lambda below and the
    // Scaffold's SnackbarHost must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope is tied to this composable, so a snackbar coroutine started from it is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Unit key runs this block once per entry into composition, not on every recomposition.
    // The view model is given its data and callbacks here before any user action can reach it.
    LaunchedEffect(Unit) {
        viewModel.initScreen(
            registrationData,
            resetPasswordData,
            changeLeverageData,
            changeTradingPasswordData
        )
        // The captcha setup receives the NavController's Context rather than an Activity taken
        // from the composition.
        viewModel.initGeeTestCaptcha(navController.context)
        // showSnackbar suspends until the snackbar is dismissed or times out, so each message gets
        // its own coroutine. SnackbarHostState shows one snackbar at a time, so quick repeated
        // calls queue instead of overlapping.
        viewModel.showMessage = { message ->
            coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Short
                )
            }
        }

        // A new client goes on to set a PIN, then to the registration's end.
        viewModel.registrationSuccessBlock = NavigateToSetupPin(navController)

        // After a successful reset, the earlier LoginRegistration entry is removed and a fresh one
        // is pushed, so backing out does not return to this screen.
        viewModel.resetPasswordSuccessBlock = {
            navController.navigate(
                AUTHORIZATION_CHANGE_PASS,
                clearRegistration = true
            )
        }

        // Forwards the view model's success flag unchanged to the caller; with the default
        // callback, closing does nothing.
        viewModel.closeAuthFlowBlock = { success ->
            finishAutFlowWithResultCallback.invoke(success)
        }
    }

    AppTheme {
        Scaffold(
            topBar = {
                RegularTopAppBar(
                    title = stringResource(when {
                        // Leverage is checked first, so if both change data objects are set, the
                        // leverage title wins. Registration and reset fall through to the generic
                        // title.
                        changeLeverageData != null -> R.string.leg_setting_receive_code_tab
                        // In the two settings flows, back only pops this screen. In every other
                        // case it finishes the auth flow, and it reports true even though the user
                        // only pressed back.
                        changeTradingPasswordData != null -> R.string.tsetting_receive_code_tab
                        else -> R.string.verification_code_button
                    }),
                    onBackClick = {
                        if (changeLeverageData != null || changeTradingPasswordData != null) navController.navigateUp()
                        else finishAutFlowWithResultCallback.invoke(true)
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState) { data ->
                    AppSnackBar(snackbarData = data)
                }
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .imePadding()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                        .navigationBarsPadding()
                ) {
                    // The header sits outside ScreenContent, so the preview of ScreenContent
                    // renders without it.
                    SectionHeader(stringResource(R.string.auth_module_password_recovery_before_panel_2))
                    Spacer(modifier = Modifier.height(32.dp))
                    // collectAsState is read in this lambda, so each new state recomposes
                    // ScreenContent with the latest value.
                    ScreenContent(
                        uiState = viewModel.uiState.collectAsState().value,
                        navController = navController,
                        viewModel = viewModel
                    )
                }
            }
        )
    }
}

/**
 * navController and viewModel are nullable so the preview can render from a ReceiveCodePreview
 * state alone. Every use below goes through ?., which turns each action into a no-op when they are
 * null.
 */
@DevicePreview
@Composable
fun ScreenContent(
    @PreviewParameter(ReceiveCodePreview::class) uiState: ReceiveCodeUIState,
    navController: NavHostController? = null,
    viewModel: ReceiveCodeViewModel? = null,
) {
    // Must be attached to the OTP field through the focusRequester modifier before requestFocus
    // runs, otherwise the request has no target.
    val requestFocus = remember { FocusRequester() }

    // Each event the view model emits moves focus to the code field. In preview there is no view
    // model and nothing is collected.
    viewModel?.requestFocusEvent?.collectAsEffect {
        requestFocus.requestFocus()
    }

    Box {
        Column {
            Column(
                modifier = Modifier
                    .padding(
                        top = 100.dp
                    )
                    .weight(1f)
            ) {
                // Plain remember keeps the typed digits across recomposition but not across a
                // configuration change.
                var otpValue by remember { mutableStateOf("") }

                // Reassigned on each recomposition, so the view model always holds a lambda that
                // writes to this current otpValue state.
                viewModel?.clearOtp = {
                    otpValue = ""
                }

                // otpCount 4 sets the number of digit cells. isError comes from the view model's
                // state, not from local validation.
                OtpTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(requestFocus),
                    isError = uiState.isOtpError,
                    otpText = otpValue,
                    otpCount = 4,
                    onOtpTextChange = { value, completed ->
                        otpValue = value
                        if (completed) {
                            // Partial input only updates otpValue. The view model receives the
                            // code only when the field reports it complete.
                            viewModel?.onInputCode(value)
                        }
                    }
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 32.dp,
                            end = 16.dp
                        ),
                    text = stringResource(id = R.string.verification_code_sending_info),
                    color = AppColors.contentTertiary,
                    style = TextStyle(
                        fontSize = 14.sp,
                    ),
                    textAlign = TextAlign.Center
                )
            }

            // The countdown text is appended directly to the resend label. While the view model
            // keeps isResendButtonEnabled false, the button cannot trigger another send.
            SecondaryFillMaxButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.verification_code_resend)
                        + uiState.countDownText,
                onClick = { viewModel?.onClickResendCode() },
                enabled = uiState.isResendButtonEnabled
            )

            // Keeps the button off the bottom edge of the scrolled column.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Declared after the main column inside the Box, so the dialog appears over the code entry
        // whenever the state flag is set.
        if (uiState.isAlreadyClientExistDialogVisible) {
            // Back press and outside taps are disabled and onDismissRequest is empty, so the user
            // can leave the dialog only through its Continue or Cancel texts. The Inherit policy
            // takes the secure flag from the parent window.
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    securePolicy = SecureFlagPolicy.Inherit
                )
            ) {
                Column(
                    modifier = Modifier.background(Color(0xFF434554), shape = RoundedCornerShape(8.dp))
                ) {
                    Text(
                        text = uiState.alreadyClientExistDialogText,
                        modifier = Modifier
                            .padding(16.dp),
                        style = TextStyle(
                            color = AppColors.contentSecondary,
                            fontSize = 14.sp
                        ),
                        textAlign = TextAlign.Center
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Continue calls the view model, then navigates to the login route,
                        // replacing the previous LoginRegistration entry.
                        Text(
                            modifier = Modifier
                                .padding(16.dp)
                                .clickable(
                                    onClick = {
                                        val isRegistration = viewModel?.isRegistrationFlow() == true
                                        viewModel?.onClickContinue()

                                        navController?.navigate(
                                            if (isRegistration)
                                                AUTHORIZATION_TYPE_CHOOSE else
                                                AUTHORIZATION_CHANGE_PASS,
                                            clearRegistration = true
                                        )
                                    }
                                ),
                            text = stringResource(id = R.string.auth_module_continue),
                            style = TextStyle(
                                fontSize = 14.sp
                            ),
                            color = colorResource(id = R.color.sdk_primary),
                            fontWeight = FontWeight.Medium
                        )

                        // Cancel only pops the back stack and does not change
                        // isAlreadyClientExistDialogVisible.
                        Text(
                            modifier = Modifier
                                .padding(16.dp)
                                .clickable(
                                    onClick = { navController?.navigateUp() }
                                ),
                            text = stringResource(
                                id = R.string.auth_module_cancel_btn_descr
                            ),
                            style = TextStyle(
                                fontSize = 14.sp
                            ),
                            color = colorResource(id = R.color.sdk_primary),
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }

        // Placed last in the Box, so the full-screen progress bar is drawn over both the content
        // and the dialog area, fading in and out as isLoading changes.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) { ProgressBarFullScreen() }
    }
}
