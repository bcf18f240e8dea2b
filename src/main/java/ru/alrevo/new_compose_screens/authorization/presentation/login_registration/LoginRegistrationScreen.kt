/*
 * Builds the Compose login and registration screen: a scaffold whose top bar, snackbar and content
 * come from helper functions, with a two-tab body that switches between a login form and a
 * registration checklist. LoginRegistrationScreen wires the view model's callback fields to
 * navigation and snackbars once, then collects uiState and hands the State to each scaffold part.
 * ScreenContent draws the tabs, the selected form and a loading overlay from one
 * LoginRegistrationUiState. Its navigation controller and view model may be null for previews, so
 * every user action goes through null-checked calls.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.PrimaryFillMaxButton
import compose.widgets.ProgressBarFullScreen
import compose.widgets.SecondaryFillMaxButton
import compose.widgets.TextInput
import compose.widgets.TextInputPassword

import kotlinx.coroutines.launch

import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.authorization.presentation.Screen
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent

/**
 * Entry composable for the flow. The view model reports results through function-typed fields, and
 * this screen assigns those fields to navigation or snackbar actions, so the view model needs no
 * reference to Compose or navigation.
 */
@Composable
fun LoginRegistrationScreen(
    navController: NavHostController,
    viewModel: LoginRegistrationViewModel,
    finishAutFlowWithResultCallback: (Boolean) -> Unit
) {
    // Remembered so the same host survives recomposition; the callbacks set below capture this
    // instance and would show nothing if a new one were created on each pass.
    val scaffoldState = remember {
        SnackbarHostState()
    }
    // Scope tied to this composable, so the snackbar coroutines started from view model callbacks
    // are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // With a Unit key the block runs once, on first composition, and is not rerun on
    // recomposition. Captaha setup and callback assignment therefore happen exactly once per entry
    // into composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.initGeeTestCaptcha(navController.context)
        // The timer value is converted with toString and formatted into the code_sending_desc
        // resource, for example 42 becomes the resource text with "42" in its placeholder.
        viewModel.showTimerMessage = { message ->
            coroutineScope.launch {
                // showSnackbar suspends while another snackbar is shown, so dismissing the current
                // one first lets the newest message appear at once instead of waiting in line.
                scaffoldState.currentSnackbarData?.dismiss()
                scaffoldState.showSnackbar(
                    navController.context.getString(R.string.code_sending_desc, message.toString())
                )
            }
        }

        // After a successful login the pin setup screen is opened, and LoginRegistration is popped
        // along with everything above it, so Back from pin setup does not return to this form.
        viewModel.loginSuccessBlock = {
            navController.navigate(Screen.SetupPin.route) {
                popUpTo(Screen.LoginRegistration.route) {
                    inclusive = true
                }
            }
        }
        // Two-factor and reset-password screens are pushed on top, so Back returns here.
        viewModel.showTwoFactorScreenBlock = {
            navController.navigate(Screen.TwoFactorAuth.route)
        }
        viewModel.showResetPasswordScreenBlock = {
            navController.navigate(Screen.ResetPassword.route)
        }
        // These two callbacks are objects built from the controller rather than inline lambdas;
        // their behaviour lives in those classes.
        viewModel.showReceiveCodeScreenBlock = NavigateToReceiveCodeOnRegistration(navController)
        viewModel.showNameTranscriptionScreenBlock = NavigateToNameTranscription(navController)
        // Same dismiss-then-show order as the timer message, but the text is shown as given.
        viewModel.showMessage = {
            coroutineScope.launch {
                scaffoldState.currentSnackbarData?.dismiss()
                scaffoldState.showSnackbar(it)
            }
        }
    }

    // The State object, not its value, is passed to the scaffold parts, so each part reads the
    // current value itself when it recomposes.
    val uiState = viewModel.uiState.collectAsState()

    // The top bar, snackbar and content helpers each return a composable function, which is
    // invoked right away with () or, for content, with the scaffold's inner padding.
    AppTheme {
        Scaffold(
            topBar = {
                LoginRegistrationTopBar(
                    uiState = uiState,
                    viewModel = viewModel,
                    navController = navController,
                    finishAuthFlowWithResultCallback = finishAutFlowWithResultCallback
                )()
            },
            snackbarHost = {
                LoginRegistrationSnackbar(scaffoldState, uiState)()
            },
            content = { innerPadding ->

                LoginRegistrationScreenContent(
                    keyboardController = keyboardController,
                    navController = navController,
                    viewModel = viewModel,
                    uiState = uiState
                )(innerPadding)
            }
        )
    }
}

/**
 * Renders the tab body from a plain uiState, so previews can supply states through
 * LoginRegistrationPreview. Tab index 0 is login and index 1 is registration; selectedTabId
 * selects both the highlighted tab and the form shown.
 */
@DevicePreview
@Composable
fun ScreenContent(
    @PreviewParameter(LoginRegistrationPreview::class) uiState: LoginRegistrationUiState,
    navController: NavHostController? = null,
    viewModel: LoginRegistrationViewModel? = null
) {
    // Order matters: the position in this list is the tab index compared with selectedTabId.
    val tabs = listOf(
        R.string.auth_module_enter,
        R.string.auth_module_login_view_register,
    )
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PagerTabs(
                tabNames = tabs,
                model = viewModel,
                selectedTabId = uiState.selectedTabId
            )
            // A 1 dp line under the tab row, drawn here because the tab row's own divider is left
            // empty.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.borderRegular)
            )
            // Only 0 shows login; any other value shows registration.
            if (uiState.selectedTabId == 0) {
                LoginScreen(
                    model = viewModel,
                    controller = navController,
                    state = uiState
                )
            } else {
                RegistrationScreen(
                    model = viewModel,
                    controller = navController,
                    state = uiState
                )
            }
        }

        // Placed after the Column inside the Box, so the progress overlay draws over the form
        // while isLoading is true and fades in and out.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                ProgressBarFullScreen()
            }
        )
    }
}

/**
 * One tab at a fixed 40 dp height. Selection only changes the content color, accent for selected
 * and secondary for the rest.
 */
@Composable
private fun PagerTab(
    modifier: Modifier = Modifier,
    @StringRes textResourceId: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Tab(
        modifier = modifier.height(40.dp),
        selected = selected,
        onClick = onClick,
        selectedContentColor = AppColors.buttonPrimary,
        unselectedContentColor = AppColors.contentSecondary,
    ) {
        Text(
            text = stringResource(id = textResourceId),
            fontWeight = FontWeight.Medium,
            style = TextStyle(fontSize = 14.sp)
        )
    }
}

/**
 * Tab row whose tab at selectedTabId is marked selected. selectedTabId must be a valid index into
 * tabNames, since it indexes tabPositions directly.
 */
@Composable
private fun PagerTabs(
    tabNames: List<Int>,
    model: LoginRegistrationViewModel?,
    selectedTabId: Int
) {

    // The default indicator color is set to transparent, and the visible bar is drawn by its
    // modifier: inset 40 dp on each side, 3 dp tall, accent colored, with rounded top corners.
    TabRow(
        selectedTabIndex = selectedTabId,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        containerColor = AppColors.background,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = with(TabRowDefaults) {
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabId])
                }
                    .padding(horizontal = 40.dp)
                    .height(3.dp)
                    .background(
                        color = AppColors.contentAccent,
                        shape = RoundedCornerShape(
                            topStart = 3.dp,
                            topEnd = 3.dp,
                        )
                    ),
                color = Color.Transparent
            )
        },
        divider = {}
    ) {
        // Each tab's click handler is built by ScreenContentPagerTab from the view model and that
        // tab's index; with a null model it still receives null.
        tabNames.forEachIndexed { index, tabName ->

            PagerTab(
                textResourceId = tabName,
                selected = selectedTabId == index,
                onClick = ScreenContentPagerTab(model, index)
            )
        }
    }
}

/**
 * Login form. The two fields forward every change to the view model, and the shown values come
 * back through state, so typing is visible only once the model updates uiState.
 */
@Composable
private fun LoginScreen(
    model: LoginRegistrationViewModel?,
    controller: NavHostController?,
    state: LoginRegistrationUiState
) {
    Column {
        // Weight 1 makes this inner column take all height left over after the buttons, which
        // pushes the buttons to the bottom.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            TextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                value = state.loginUsername,
                label = stringResource(id = R.string.auth_module_login_or_email),
                onValueChange = {
                    model?.onLoginChanged(it)
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            TextInputPassword(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                value = state.loginPassword,
                label = stringResource(id = R.string.auth_module_login_view_password),
                onValueChange = {
                    model?.onPasswordChanged(it)
                },
            )
        }
        // Logs a high-priority analytics event before navigating to reset password. The event is
        // sent even when controller is null and no navigation happens.
        SecondaryFillMaxButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.auth_module_reset_password),
            onClick = {
                ATrack.track(
                    TrackerEvent(AuthEvent.KEY, AuthEvent.FORGOT_PASSWORD_BUTTON_PRESSED, EPriority.HIGH)
                )
                controller?.navigate(Screen.ResetPassword.route)
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The view model decides when login is allowed through loginButtonEnabled; this button
        // only reflects it.
        PrimaryFillMaxButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.auth_module_enter),
            enabled = state.loginButtonEnabled,
            onClick = { model?.login() }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Two-part sentence whose second, accent-colored part carries a string annotation. A tap calls
 * onTextClick only when some annotation covers the tapped offset.
 */
@Composable
private fun AgreeToContactText(
    onTextClick: () -> Unit = {}
) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = AppColors.contentPrimary)) {
            append(stringResource(id = R.string.auth_module_registration_final_agreement))
        }
        append(" ")
        withStyle(style = SpanStyle(color = AppColors.contentAccent)) {
            pushStringAnnotation(tag = "agreeToContactTag", annotation = "agreeToContactTag")
            append(
                stringResource(
                    id = R.string.auth_module_registration_final_agreement_placeholder
                )
            )
        }
    }

    // The handler is rebuilt only when the text or the callback changes. It looks up annotations
    // of any tag at the tapped offset, and a tap on a plain-colored span finds none and does
    // nothing.
    ClickableText(
        text = annotatedString,
        onClick = remember(annotatedString, onTextClick) {
            fun(offset: Int) {
                val agreeToContactTag = annotatedString.getStringAnnotations(
                    start = offset,
                    end = offset
                ).firstOrNull()

                agreeToContactTag?.let {
                    onTextClick()
                }
            }
        }
    )
}

/**
 * Five-part agreement sentence with two accent-colored parts annotated "agreementTag" and
 * "policyTag", joined by single spaces.
 */
@Composable
private fun AcceptPolicyText(
    onAgreementClick: () -> Unit = {},
    onPolicyClick: () -> Unit = {}
) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = AppColors.contentPrimary)) {
            append(stringResource(id = R.string.auth_module_registration_private_data_agreement_1))
        }
        append(" ")
        withStyle(style = SpanStyle(color = AppColors.contentAccent)) {
            pushStringAnnotation(tag = "agreementTag", annotation = "agreementTag")
            append(stringResource(id = R.string.auth_module_registration_private_data_agreement_2))
        }
        append(" ")
        withStyle(style = SpanStyle(color = AppColors.contentPrimary)) {
            append(stringResource(id = R.string.auth_module_registration_private_data_agreement_3))
        }
        append(" ")
        withStyle(style = SpanStyle(color = AppColors.contentAccent)) {
            pushStringAnnotation(tag = "policyTag", annotation = "policyTag")
            append(stringResource(id = R.string.auth_module_registration_private_data_agreement_4))
        }
        append(" ")
        withStyle(style = SpanStyle(color = AppColors.contentPrimary)) {
            append(stringResource(id = R.string.auth_module_registration_private_data_agreement_5))
        }
    }

    // Each tag is looked up separately at the tapped offset, and the callback is called for every
    // tag found there, agreement first, then policy.
    ClickableText(
        text = annotatedString,
        onClick = remember(annotatedString, onAgreementClick, onPolicyClick) {
            fun(offset: Int) {
                val agreementTag = annotatedString.getStringAnnotations(
                    tag = "agreementTag",
                    start = offset,
                    end = offset
                ).firstOrNull()
                val policyTag = annotatedString.getStringAnnotations(
                    tag = "policyTag",
                    start = offset,
                    end = offset
                ).firstOrNull()

                agreementTag?.let {
                    onAgreementClick()
                }
                policyTag?.let {
                    onPolicyClick()
                }
            }
        }
    )
}

/**
 * Scrollable registration checklist: one row per entry in state.registrationItemsData, then a
 * "Legal notes" header and three fixed external-link rows.
 */
@Composable
private fun RegistrationScreen(
    model: LoginRegistrationViewModel?,
    controller: NavHostController?,
    state: LoginRegistrationUiState
) {

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The view model is told which index was opened before navigating, and that index is the
        // item's position in registrationItemsData.
        state.registrationItemsData.forEachIndexed { i, data ->
            RegistrationItem(
                type = data.type,
                valueString = data.valueString,
                state = data.state,
                onClick = {
                    model?.onOpenRegistrationQuestion(i)
                    controller?.navigate(Screen.QuestionDetails.route)
                }
            )
        }

        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
            text = "Legal notes",
            style = AppTextStyles.headline02,
            color = AppColors.contentTertiary
        )

        // The three legal rows are always shown as NOT_COMPLETED and are given no onClick or value
        // here, whatever the state.
        RegistrationItem(
            type = RegistrationItemType.EXTERNAL_LINK_RISC_DISCLAIMER,
            state = RegistrationItemCompletionState.NOT_COMPLETED
        )

        RegistrationItem(
            type = RegistrationItemType.EXTERNAL_LINK_REPRODUCTION_OF_MATERIALS,
            state = RegistrationItemCompletionState.NOT_COMPLETED
        )

        RegistrationItem(
            type = RegistrationItemType.EXTERNAL_LINK_AML_POLICY,
            state = RegistrationItemCompletionState.NOT_COMPLETED
        )
    }
}
