/*
 * Draws the login and registration screen's top app bar, with a build-specific logo and title, a
 * tab widget that shows only on one tab, and a back button. The selected tab is read from the
 * shared uiState, and the view model is handed on to LoginRegistrationTabContent. Back navigation
 * first tries the nav controller and reports a false result through the callback only when nothing
 * was popped.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import compose.AppColors
import compose.AppTextStyles

import extensions.isFxtmBuild

import ru.alrevo.accountComponent.R

/**
 * Holds the screen's shared state and callbacks so the bar can be built once and drawn by calling
 * invoke from a composable.
 */
internal class LoginRegistrationTopBar(
    private val uiState: State<LoginRegistrationUiState>,
    private val viewModel: LoginRegistrationViewModel,
    private val navController: NavHostController,
    private val finishAuthFlowWithResultCallback: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isFxtmBuild chooses the logo here and the title string below, so both always
                    // come from the same build branch.
                    Image(
                        painter = painterResource(if (isFxtmBuild()) R.drawable.logo_fxtm else R.drawable.logo_alrevo),
                        contentDescription = ""
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(if (isFxtmBuild()) R.string.auth_module_authorization_title_fxtm else R.string.auth_module_authorization_title_alrevo),
                        color = AppColors.contentPrimary,
                        style = AppTextStyles.screenTitle
                    )
                    // The weighted spacer takes up the free width, pushing the tab content and the
                    // last spacer to the trailing edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // Reading uiState.value here makes the bar recompose on tab changes; the
                    // content fades in when selectedTabId becomes 1 and fades out on any other id.
                    AnimatedVisibility(
                        visible = uiState.value.selectedTabId == 1,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        LoginRegistrationTabContent(
                            uiState = uiState,
                            viewModel = viewModel
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        if (!navController.popBackStack()) {
                            // popBackStack returns false when the back stack had nothing to pop,
                            // so the auth flow is finished with a false result.
                            finishAuthFlowWithResultCallback(false)
                        }
                    }
                ) {
                    LoginRegistrationBackIcon()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.background
            )
        )
    }
}
