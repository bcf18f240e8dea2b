/*
 * Draws the quick PIN sign-in screen: a user name, four progress dots, a mode-specific hint, a 3×4
 * number keypad and a reset-or-skip button, with a loading spinner laid over them. FastAuthScreen
 * binds the screen to FastAuthViewModel once, gives it navigation and snackbar callbacks, and
 * handles system back. ScreenContent reads only the FastAuthUIState it is given, and sends each
 * key press, skip, reset or biometric request to the view model. All screen state lives in the
 * view model, so the composables here keep no state of their own apart from remembered UI helpers.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.SecondarySmallButton
import kotlinx.coroutines.launch
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

@Composable
fun FastAuthScreen(
    navController: NavHostController,
    viewModel: FastAuthViewModel,
    mode: FastAuthUIState.PinMode,
    finishAutFlowWithResultCallback: (Boolean) -> Unit,
    isAfterRegistration: Boolean = false,
) {
    // The host state and coroutine scope are remembered, so they survive recomposition;
    // showMessageCallback below uses both after this composition has finished.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // The Unit key makes this run once when the screen first enters composition, not on each
    // recomposition, so initScreen and the callback assignments happen a single time.
    LaunchedEffect(Unit) {
        // The navigation controller's context is cast to FragmentActivity, which the view model
        // receives together with the requested PIN mode.
        viewModel.initScreen(
            navController.context as FragmentActivity,
            mode,
        )
        // After registration the PIN leads to the registration's end; otherwise the flow ends.
        viewModel.successResultCallback = FastAuthCompletedAction(isAfterRegistration, navController, finishAutFlowWithResultCallback)
        // Forgotten-password handling is left to navigation; the view model only signals that it
        // is wanted.
        viewModel.showResetPasswordScreenCallback = {
            navController.navigate(Screen.ResetPassword.route)
        }
        // showSnackbar is a suspend function, and this callback is a plain lambda, so it launches
        // into the remembered scope rather than calling showSnackbar directly.
        viewModel.showMessageCallback = { message ->
            scope.launch {
                snackbarHostState.showSnackbar(message)
            }
        }
    }

    // Back is always intercepted. For sign-in outside registration, the user is logged out and the
    // whole flow ends with true. In any other mode, or after registration, the screen just pops
    // back to the previous destination.
    BackHandler(true) {
        if (mode == FastAuthUIState.PinMode.AUTH && !isAfterRegistration) {
            viewModel.logout()
            finishAutFlowWithResultCallback(true)
        } else {
            navController.popBackStack()
        }
    }

    AppTheme {
        Scaffold(
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        ) {
            // collectAsState turns the view model's state flow into Compose state, so each new
            // FastAuthUIState recomposes the content.
            ScreenContent(
                uiState = viewModel.uiState.collectAsState().value,
                controller = navController,
                model = viewModel,
            )
        }
    }
}

/**
 * controller and model are nullable so the preview can draw this with sample states only; every
 * action below goes through a safe call, so taps do nothing in the preview.
 */
@DevicePreview
@Composable
fun ScreenContent(
    @PreviewParameter(FastAuthPreview::class) uiState: FastAuthUIState,
    controller: NavHostController? = null,
    model: FastAuthViewModel? = null
) = Box(contentAlignment = Alignment.TopStart) {
    // The column fills the height, and SpaceEvenly spreads the leftover height equally around its
    // children.
    Column(verticalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxHeight()) {
        Spacer(modifier = Modifier.height(24.dp))

        // Name or login that is shown at top of screen
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = uiState.userName,
                style = AppTextStyles.title02,
                color = AppColors.contentPrimary
            )
        }

        // A zero-height spacer still counts as a child under SpaceEvenly, so it adds one more
        // equal gap between the name and the dots.
        Spacer(modifier = Modifier.height(0.dp))

        // PIN progress dots
        PinDots(state = uiState)

        // Hint to user below PIN progress dots
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The when covers all four PinMode values, so every mode maps to exactly one hint
            // string.
            val reasonTextId = when (uiState.pinMode) {
                FastAuthUIState.PinMode.AUTH -> R.string.auth_module_passcode_lock_enter_description
                FastAuthUIState.PinMode.INSTALL_PIN -> R.string.auth_module_passcode_lock_set_description
                FastAuthUIState.PinMode.CONFIRM_PIN -> R.string.auth_module_passcode_lock_confirm_description
                FastAuthUIState.PinMode.CODE_MISMATCH -> R.string.auth_module_passcode_lock_mismatch_description
            }
            Text(
                text = stringResource(reasonTextId),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.contentSecondary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.caption
            )
        }

        // PIN keyboard
        Row(
            modifier = Modifier.padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PinKeyboard(model, uiState, controller)
        }

        // Reset PIN button or skip button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Only sign-in mode offers a PIN reset. The three PIN-setup modes (install, confirm
            // and mismatch) all show a skip label instead.
            SecondarySmallButton(
                text = stringResource(
                    id = when (uiState.pinMode) {
                        FastAuthUIState.PinMode.AUTH -> R.string.auth_module_reset_pin_btn_descr
                        FastAuthUIState.PinMode.INSTALL_PIN,
                        FastAuthUIState.PinMode.CONFIRM_PIN,
                        FastAuthUIState.PinMode.CODE_MISMATCH -> R.string.auth_module_skip_pin_btn_descr
                    }
                ),
                onClick = {
                    when (uiState.pinMode) {
                        // Resetting the PIN means going back to the login or registration screen,
                        // not to a view model action.
                        FastAuthUIState.PinMode.AUTH -> {
                            controller?.navigate(Screen.LoginRegistration.route)
                        }

                        FastAuthUIState.PinMode.INSTALL_PIN,
                        FastAuthUIState.PinMode.CONFIRM_PIN,
                        FastAuthUIState.PinMode.CODE_MISMATCH -> {
                            model?.onSkipClicked()
                        }
                    }
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }

    // The spinner is drawn after the column inside the top-start Box, so it sits over the content
    // rather than pushing it down. It fades in and out as isLoading changes.
    AnimatedVisibility(
        visible = uiState.isLoading,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        CircularProgressIndicator()
    }
}

/**
 * A single keypad cell. The whole cell is the touch target, and it passes its own code to onClick,
 * so one callback shape serves digits and special keys alike.
 */
@Composable
private fun ScreenContentKeyboardButton(
    modifier: Modifier,
    code: Int,
    text: String? = null,
    @DrawableRes iconRes: Int? = null,
    enabled: Boolean = true,
    onClick: (code: Int) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is unbounded with a fixed 36 dp radius, so it draws a circle around the cell's
    // centre instead of filling the cell's rectangle.
    val indication = ripple(bounded = false, radius = 36.dp)
    // The click lambda is remembered per onClick and code pair, so a new wrapper is built only
    // when one of those two changes.
    val onClickMethod = remember(onClick, code) { { onClick(code) } }

    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClickMethod,
            ),
        contentAlignment = Alignment.Center
    ) {
        // Text and icon are independent; a cell given both draws both, centred on top of each
        // other, and a cell given neither is an empty tap area.
        if (text != null) {
            Text(
                text = text,
                fontSize = 34.sp,
                color = AppColors.contentSecondary,
                style = AppTextStyles.title01,
            )
        }

        if (iconRes != null) {
            Icon(
                modifier = Modifier.size(24.dp, 24.dp),
                painter = painterResource(id = iconRes),
                contentDescription = "Description",
                tint = AppColors.contentPrimary,
            )
        }
    }
}

/**
 * The keypad is fixed at 400 dp tall. Each of the four rows has weight 1, so each row gets 100 dp,
 * and each button's weight of 1 splits its row into equal thirds.
 */
@Composable
private fun PinKeyboard(
    model: FastAuthViewModel?,
    state: FastAuthUIState,
    controller: NavHostController?,
) = Column(Modifier.height(400.dp)) {
    Row(Modifier.weight(1f).fillMaxHeight(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        // Digit keys pass their own digit, 0 to 9, to onEnterPin.
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 1, text = "1", onClick = { model?.onEnterPin(it) })
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 2, text = "2", onClick = { model?.onEnterPin(it) })
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 3, text = "3", onClick = { model?.onEnterPin(it) })
    }
    Row(Modifier.weight(1f).fillMaxHeight(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 4, text = "4", onClick = { model?.onEnterPin(it) })
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 5, text = "5", onClick = { model?.onEnterPin(it) })
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 6, text = "6", onClick = { model?.onEnterPin(it) })
    }
    Row(Modifier.weight(1f).fillMaxHeight(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 7, text = "7", onClick = { model?.onEnterPin(it) })
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 8, text = "8", onClick = { model?.onEnterPin(it) })
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 9, text = "9", onClick = { model?.onEnterPin(it) })
    }
    Row(Modifier.weight(1f).fillMaxHeight(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        // The fingerprint cell is kept even when biometrics are unavailable. It then shows no icon
        // and is disabled, so the 0 key stays in the middle column.
        ScreenContentKeyboardButton(
            modifier = Modifier.weight(1f),
            code = -2,
            iconRes = if (state.isBiometricAvailable) R.drawable.ic_finger_print else null,
            enabled = state.isBiometricAvailable,
            onClick = { model?.invokeBiometric(controller?.context as FragmentActivity) }
        )
        ScreenContentKeyboardButton(modifier = Modifier.weight(1f), code = 0, text = "0", onClick = { model?.onEnterPin(it) })
        // The backspace cell's code of -1 is never read, because its handler calls
        // onPressBackSpace instead of using the code.
        ScreenContentKeyboardButton(
            modifier = Modifier.weight(1f),
            code = -1,
            iconRes = R.drawable.ic_keyboard_back,
            onClick = { model?.onPressBackSpace() }
        )
    }
}

/**
 * Progress of PIN entering should be shown like dots in this function.
 * While bouncePinDots is set, the dots shake horizontally.
 */
@Composable
private fun PinDots(state: FastAuthUIState) {
    // The infinite transition swings between -10 and 10 every 50 ms and reverses each time. It
    // runs all the time, but its value is only used while bouncePinDots is set.
    val hiccup by rememberInfiniteTransition(label = "").animateFloat(
        initialValue = -10f, targetValue = 10f,
        animationSpec = infiniteRepeatable(
            animation = tween(50),
            repeatMode = RepeatMode.Reverse,
        ), label = ""
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .offset(x = if (state.bouncePinDots) hiccup.dp else 0.dp),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
    ) {
        // Returns the colour of the dot at position threshold (1 to 4). For example, with 2 digits
        // entered, dots 1 and 2 get the accent colour, and dots 3 and 4 get the negative colour
        // while bouncing, or layer02 otherwise. An empty PIN gives the same result as the later
        // branches would, because no threshold is reached.
        fun enteredPinColor(threshold: Int) = if (state.enteredPin.isEmpty()) {
            if (state.bouncePinDots) AppColors.contentNegative
            else AppColors.layer02
        } else if (state.enteredPin.size >= threshold) {
            AppColors.contentAccent
        } else if (state.bouncePinDots) {
            AppColors.contentNegative
        } else {
            AppColors.layer02
        }
        // There are exactly four dots, so a PIN with four or more entries shows all of them in the
        // accent colour.
        Box(
            modifier = Modifier
                .padding(9.dp)
                .size(16.dp)
                .clip(CircleShape)
                .background(enteredPinColor(1))
        )
        Box(
            modifier = Modifier
                .padding(9.dp)
                .size(16.dp)
                .clip(CircleShape)
                .background(enteredPinColor(2))
        )
        Box(
            modifier = Modifier
                .padding(9.dp)
                .size(16.dp)
                .clip(CircleShape)
                .background(enteredPinColor(3))
        )
        Box(
            modifier = Modifier
                .padding(9.dp)
                .size(16.dp)
                .clip(CircleShape)
                .background(enteredPinColor(4))
        )
    }
}
