/*
 * Shows the instrument list title from string resources in the primary content colour at 22 sp
 * with normal weight, held as a composable lambda value.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import compose.AppColors

import ru.alrevo.mobile.tradingplatform.R

/**
 * Passing an explicit TextStyle replaces the ambient text style, so font family, line height and
 * other unset fields fall back to TextStyle defaults, not to the theme.
 */
internal val InstrumentListTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.instrument_list_title),
        style = TextStyle(
            color = AppColors.contentPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Normal,
        ),
    )
}
