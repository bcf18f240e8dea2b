/*
 * Holds two fixed composable lambdas: one draws nothing, the other draws the back-arrow icon
 * tinted with the secondary content color.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import compose.AppColors
import compose.icons.arrowBack

internal val lambda1: @Composable() () -> Unit = 
    {}


internal val lambda2: @Composable() () -> Unit = 
    { Icon(
        imageVector = arrowBack,
        contentDescription = "",
        tint = AppColors.contentSecondary
    ) }
