/*
 * Draws the signals screen's top app bar with a localized title on the app background colour and a
 * back chevron. Pressing the chevron first tries to pop the navigation back stack. Only when
 * nothing is popped does it call finishFlowCallback with null, which hands control back to whoever
 * owns the whole flow. The bar holds no state of its own. Its behaviour depends entirely on the
 * back stack of the navigation controller passed in.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import compose.AppColors

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

/**
 * The opt-in is needed because Material3 marks TopAppBar as experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignalsMainTopBar(
    navController: NavHostController,
    finishFlowCallback: (SignalsResponse.Signal?) -> Unit
) = TopAppBar(
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = AppColors.background
    ),
    title = {
        Text(
            text = stringResource(R.string.ppw_signals),
            style = TextStyle(
                color = AppColors.contentPrimary,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
    },
    navigationIcon = {
        IconButton(
            onClick = {
                // Leave the whole flow when there is nothing left to pop
                if (!navController.popBackStack()) {
                    // Null is passed instead of a signal, so no signal reaches the callback on
                    // this path.
                    finishFlowCallback(null)
                }
            },
            content = {
                Image(
                    painter = painterResource(id = R.drawable.chevron_back),
                    contentDescription = null
                )
            }
        )
    }
)
