/*
 * Builds a Compose screen for resetting a password, where the user enters a login or email, a new
 * password and its repeat, then asks for a confirmation code. ResetPasswordScreen connects the
 * view model to navigation, runs initScreen, and places ScreenContent inside a themed Scaffold
 * with a back-navigation top bar. ScreenContent draws only from a ResetPasswordUIState collected
 * from the view model's uiState, and sends every edit and the button click back to the view model,
 * so state flows one way. When the view model calls showReceiveCodeScreenBlock, the screen
 * navigates to the receive-code route with that argument carried as JSON.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.authorization.presentation.reset_password

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.gson.Gson
import compose.AppColors
import compose.AppTheme
import compose.DevicePreview
import compose.widgets.PrimaryButton
import compose.widgets.TextInput
import compose.widgets.TextInputPassword
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

@Composable
fun ResetPasswordScreen(navController: NavHostController, viewModel: ResetPasswordViewModel) {
    // This is reassigned on every recomposition, so the view model always holds a lambda bound to
    // the current navController. The argument is turned into JSON by Gson and then URI-encoded, so
    // characters such as '/' or '?' inside it cannot split the route path.
    viewModel.showReceiveCodeScreenBlock = {
        navController.navigate("${Screen.ReceiveCodeOnResetPassword.route}/${Uri.encode(Gson().toJson(it))}")
    }
    // The Unit key makes initScreen run once when the screen enters composition, not on each
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.initScreen()
    }
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(title = { Text(text = "") },
                    navigationIcon = {
                        IconButton({
                            navController.popBackStack()
                        }) {
                            lambda2()
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.background
                    )
                )
            }
        ) { paddingValues ->
            Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    paddingValues.calculateTopPadding(),
                    paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                    paddingValues.calculateBottomPadding()
                )
            ) {
                // collectAsState subscribes to uiState, so each new emission recomposes
                // ScreenContent with the latest value.
                ScreenContent(viewModel.uiState.collectAsState().value, navController, viewModel)
            }
        }
    }
}

/**
 * navController and viewModel are nullable with null defaults so the preview can render from
 * ResetPasswordPreview states alone. With a null viewModel, the safe calls below turn edits and
 * clicks into no-ops.
 */
@DevicePreview
@Composable
internal fun ScreenContent(
    @PreviewParameter(ResetPasswordPreview::class) uiState: ResetPasswordUIState,
    navController: NavHostController? = null,
    viewModel: ResetPasswordViewModel? = null
) {
    Column {

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.auth_module_reset_password_description),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 6.dp
                ),
                color = AppColors.contentPrimary,
                style = TextStyle(fontSize = 14.sp)
            )
        }
        // The field shows uiState.loginOrEmail and sends each change to onChangeLoginOrEmail. Its
        // text changes only after the view model emits a new state.
        TextInput(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 26.dp),
            uiState.loginOrEmail,
            stringResource(id = R.string.auth_module_login_view_login),
            onValueChange = { viewModel?.onChangeLoginOrEmail(it) }
        )
        TextInputPassword(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 26.dp),
            uiState.newPassword,
            stringResource(id = R.string.auth_module_reset_password_new_password),
            isError = uiState.isShowErrorNewPassword,
            supportingText = if (uiState.isShowErrorNewPassword) {
                stringResource(id = R.string.personal_cabinet_password_requirements_text)
            } else {
                ""
            },
            onValueChange = { viewModel?.onChangeNewPassword(it) }
        )
        TextInputPassword(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 26.dp),
            uiState.repeatPassword,
            stringResource(id = R.string.auth_module_reset_password_confirm_password),
            isError = uiState.isShowErrorRepeatPassword,
            supportingText = if (uiState.isShowErrorRepeatPassword) {
                stringResource(id = R.string.auth_module_reset_password_confirm_requirements)
            } else {
                ""
            },
            onValueChange = { viewModel?.onChangeRepeatPassword(it) }
        )
        // Whether the button is enabled comes from changePasswordButtonEnabled in the state and is
        // not computed here. A click only asks the view model to request the confirmation code.
        PrimaryButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 26.dp),
            stringResource(id = R.string.auth_module_change_password),
            enabled = uiState.changePasswordButtonEnabled,
            onClick = { viewModel?.requestConfirmationCode() }
        )
    }
}
