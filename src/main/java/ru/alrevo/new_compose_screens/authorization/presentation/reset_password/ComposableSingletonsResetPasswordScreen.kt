/*
 * Holds two reusable composable lambdas for the reset-password screen: lambda1 draws the
 * forgot-password title in the app's primary color and screen-title style, and lambda2 draws the
 * back-arrow icon.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.reset_password

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import compose.AppColors
import compose.AppTextStyles

import ru.alrevo.accountComponent.R

internal val lambda1: @Composable () -> Unit = @Composable {
    Text(
        text = stringResource(R.string.auth_module_forgotPassword),
        color = AppColors.contentPrimary,
        style = AppTextStyles.screenTitle,
    )
}

internal val lambda2: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = "iconBack")
}
