/*
 * Draws the top app bar as a composable function object; the title depends on which optional data
 * is present, and the back icon either pops the navigation stack or ends the auth flow. The
 * file-level opt-in is needed because Material 3 marks TopAppBar as experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import compose.AppColors
import compose.AppTextStyles
import ru.alrevo.accountComponent.R

private class TopBarContent(
    private val changeLeverageData: ChangeLeverageData?,
    private val changeTradingPasswordData: ChangeTradingPasswordData?,
    private val navController: NavHostController,
    private val finishAutFlowWithResultCallback: (Boolean) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // On a back click, the handler returns early when popBackStack removed an entry; only when
        // there was nothing to pop is finishAutFlowWithResultCallback called, with false.
        TopAppBar(
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.background
            ),
            title = {
                Text(
                    text = when {
                        // The branches are checked in order, so when both data values are non-null
                        // the leverage confirm title wins.
                        changeLeverageData != null -> {
                            stringResource(R.string.auth_module_my_alrevo_confirm_title)
                        }

                        changeTradingPasswordData != null -> {
                            stringResource(R.string.auth_module_change_password_trade_account_title)
                        }

                        else -> {
                            // Reached only when both changeLeverageData and
                            // changeTradingPasswordData are null.
                            stringResource(R.string.auth_module_authorization)
                        }
                    },
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.screenTitle,
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        if (navController.popBackStack()) return@IconButton
                        finishAutFlowWithResultCallback(false)
                    },
                ) {
                    // The content description is a fixed literal and does not come from string
                    // resources.
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_left),
                        contentDescription = "back"
                    )
                }
            },
        )
    }
}
