/*
 * Supplies three fixed composable pieces for the electronic wallets list screen: the title text,
 * the back-arrow icon and a full-screen progress bar. Because they are vals of an object, each
 * lambda is built once, and every read returns the same instance.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import compose.AppColors
import compose.AppTextStyles
import compose.icons.arrowBack
import compose.widgets.ProgressBarFullScreen

import ru.alrevo.accountComponent.R

/**
 * `lambda-3` takes an AnimatedVisibilityScope receiver, so it only fits content slots that provide
 * that scope.
 */
object `ComposableSingletons$EWalletsListScreenKt` {

    // Screen title text
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.payment_methods_main_screen_electronic_valets,
            ),
            color = AppColors.contentPrimary,
            style = AppTextStyles.screenTitle,
        )
    }

    // Back navigation icon
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = arrowBack,
            contentDescription = "",
            tint = AppColors.contentSecondary,
        )
    }

    // Full screen loading indicator
    internal val `lambda-3`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressBarFullScreen()
    }
}
