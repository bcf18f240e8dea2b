/*
 * Renders a two-factor sign-in screen where the user types a six-digit code that is sent to the
 * view model for login once all digits are entered. TwoFactorAuthScreen runs the view model's
 * setup once. It then hands the view model callbacks that show a snackbar and navigate to the
 * SetupPin route on success. After that it collects the view model's UI state and passes it down
 * to ScreenContent. ScreenContent draws the code field, the help texts, a resend button and a
 * loading overlay. The view model and UI share state through callback fields that each side
 * assigns: showMessage, loginVia2FASuccessBlock and clearOtp.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.compose.ui.graphics.Color
import compose.AppColors
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.OtpTextField
import compose.widgets.SecondaryButton
import kotlinx.coroutines.launch
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

/**
 * Owns the snackbar state, coroutine scope and keyboard controller that the view model callbacks
 * close over.
 */
@Composable
fun TwoFactorAuthScreen(
    navController: NavHostController,
    viewModel: TwoFactorAuthViewModel
) {
    val scaffoldState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    // The two init calls run before the callbacks below are assigned.
    LaunchedEffect(key1 = Unit) {
        viewModel.initScreen()
        viewModel.initGeeTestCaptcha(navController.context)
        // showSnackbar suspends until the snackbar is dismissed, so it is launched in the
        // remembered scope. The view model and the click handler can then call this lambda from
        // ordinary, non-suspending code.
        viewModel.showMessage = {
            scope.launch {
                scaffoldState.showSnackbar(it)
            }
        }
        // A plain navigate without popUpTo leaves this screen on the back stack under SetupPin.
        viewModel.loginVia2FASuccessBlock = {
            navController.navigate(Screen.SetupPin.route)
        }
    }
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                navController.popBackStack()
                            }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = "",
                                tint = Color.Black
                            )

                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.background
                    )
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = scaffoldState)
            },
        ) { paddingValue: PaddingValues ->
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(
                        start = paddingValue.calculateStartPadding(LayoutDirection.Ltr),
                        top = paddingValue.calculateTopPadding(),
                        end = paddingValue.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = paddingValue.calculateBottomPadding()
                    ),
            ) {
                // Each new state emission recomposes this Column's content.
                val uiState by viewModel.uiState.collectAsState()
                if (uiState.isLoading) {
                    // This runs during composition, so hide is called on every recomposition while
                    // isLoading is true, keeping the keyboard closed during the request.
                    keyboardController?.hide()
                }
                ScreenContent(
                    uiState = uiState,
                    navController = navController,
                    viewModel = viewModel
                )
            }
        }
    }
}

/**
 * The preview supplies uiState. navController and viewModel default to null, and every viewModel
 * call goes through ?., so the preview renders with no view model and all actions do nothing.
 */
@DevicePreview
@Composable
fun ScreenContent(
    @PreviewParameter(
        TwoFactorAuthPreview::class
    ) uiState: TwoFactorAuthUIState,
    navController: NavHostController? = null,
    viewModel: TwoFactorAuthViewModel? = null
) {
    Box {
        // Takes 80% of the height and spaces the code group and resend button evenly within it.
        Column(
            modifier = Modifier.fillMaxHeight(0.8f),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Column {
                // The entered code lives only in this composition, not in uiState. remember keeps
                // it across recompositions.
                val otpCode = remember { mutableStateOf("") }
                // This is reassigned on each recomposition, but remember(otpCode) returns the same
                // lambda while otpCode is the same state object. It gives the view model a way to
                // empty the field.
                viewModel?.clearOtp = remember(otpCode) {
                    {
                        otpCode.value = ""
                    }
                }
                // The callback receives the full current text and whether all six positions are
                // filled.
                OtpTextField(
                    Modifier.fillMaxWidth(),
                    otpText = otpCode.value,
                    otpCount = 6,
                    isError = uiState.isOtpError
                ) { pin, isFull ->
                    otpCode.value = pin
                    // Login fires every time the field reports itself full. For example, typing
                    // the sixth digit of 123456 gives pin "123456" and isFull true, so
                    // login("123456") is called.
                    if (isFull) {
                        viewModel?.login(pin)
                    }
                }

                Text(
                    text = stringResource(id = R.string.auth_module_second_step_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 32.dp),
                    color = AppColors.contentSecondary,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 14.sp)
                )

                // stringResource is composable, so the message is resolved here, outside the
                // non-composable clickable lambda.
                val unavailableInfoMessage =
                    stringResource(id = R.string.auth_module_confirm_code_phone_unavailable_message)
                Text(
                    text = stringResource(id = R.string.auth_module_confirm_code_phone_unavailable),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 32.dp)
                        .clickable {
                            // This goes through showMessage, which TwoFactorAuthScreen set to show
                            // a snackbar; in the preview it does nothing.
                            viewModel?.showMessage?.invoke(
                                unavailableInfoMessage
                            )
                        },
                    color = AppColors.contentAccent,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 14.sp)
                )
            }
            // timerLeftSec is appended right after the resource text with no separator added in
            // code. Whether the button can be pressed comes only from uiState.
            SecondaryButton(
                text = stringResource(id = R.string.verification_code_resend) + uiState.timerLeftSec,
                onClick = { viewModel?.requestCode() },
                enabled = uiState.isResendButtonEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }

        // Declared after the Column inside the Box, so the overlay is drawn on top of the content
        // while loading.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The 60dp bottom padding shrinks the area, so the centred spinner sits 30dp above the
            // Box's true centre.
            Box(
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .fillMaxSize()
                    .background(color = Color.Transparent)
            ) {
                // 40dp sets only the height; the width comes from the indicator's own default
                // size.
                CircularProgressIndicator(
                    modifier = Modifier
                        .height(40.dp)
                        .align(Alignment.Center),
                    color = colorResource(id = R.color.gold)
                )
            }
        }
    }
}
