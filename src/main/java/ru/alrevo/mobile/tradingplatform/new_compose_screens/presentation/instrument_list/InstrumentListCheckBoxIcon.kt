/*
 * Draws the checkbox drawable as a decorative icon held as a composable lambda, tinted with the
 * primary content colour rather than the secondary one.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import compose.AppColors

import ru.alrevo.mobile.tradingplatform.R

/**
 * A null content description means accessibility services skip this icon.
 */
internal val InstrumentListCheckBoxIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_check_box),
        contentDescription = null,
        tint = AppColors.contentPrimary,
    )
}
