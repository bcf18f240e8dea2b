/*
 * Draws the search drawable as a decorative icon tinted with the secondary content colour, held as
 * a composable lambda for use as a slot value.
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
internal val InstrumentListSearchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = null,
        tint = AppColors.contentSecondary,
    )
}
