/*
 * Holds two composable blocks as shared single instances: one that draws nothing, and one that
 * draws the back-arrow icon in the secondary content colour with an empty content description.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import compose.AppColors
import compose.icons.ArrowBack

object ComposableSingletonsPaymentMethodsDetailsScreenKt {

    // Empty composable content.
    internal val lambda1: @Composable () -> Unit = {
    }

    internal val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = ArrowBack,
            contentDescription = "",
            tint = AppColors.contentSecondary,
        )
    }
}
