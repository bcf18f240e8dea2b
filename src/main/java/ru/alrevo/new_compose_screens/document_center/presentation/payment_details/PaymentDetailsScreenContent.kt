/*
 * Small composables for the payment details screen: a tinted back-arrow navigation icon and a
 * full-screen progress indicator.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import compose.AppColors
import compose.icons.arrowBack
import compose.widgets.ProgressBarFullScreen

@Composable
fun PaymentDetailsNavIcon() {
    Icon(
        imageVector = arrowBack,
        contentDescription = "",
        tint = AppColors.contentSecondary,
    )
}

/**
 * Being an extension on AnimatedVisibilityScope, this can only be called inside AnimatedVisibility
 * content. The body itself does not use the receiver.
 */
@Composable
fun AnimatedVisibilityScope.PaymentDetailsProgress() {
    ProgressBarFullScreen()
}
