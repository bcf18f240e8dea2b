package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.BaseComposeFragment
import compose.AppColors
import compose.widgets.SecondaryButton
import ru.alrevo.mobile.tradingplatform.R

class InstrumentListFragment : BaseComposeFragment() {

    /**
     * Shows a progress indicator centered in the given area.
     */
    @Composable
    fun LoadingContent(modifier: Modifier = Modifier) {
        // The indicator is centred only within whatever size the caller's modifier gives; with no
        // size modifier the Box just wraps the indicator.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = AppColors.contentAccent
            )
        }
    }

    /**
     * Shows the error image and texts with a refresh button at the bottom.
     */
    @Composable
    fun ErrorContent(modifier: Modifier = Modifier, onRefreshClicked: () -> Unit = {}) {
        // Padding goes on the caller's modifier before the Box, so the centred column and the
        // bottom button both sit inside the same 16dp inset. The per-child align modifiers take
        // the place of TopStart.
        Box(
            modifier = modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Box stacks its children, so in a short area this column and the button can overlap.
            // The button is declared later, so it draws on top.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // A null description makes accessibility services skip this decorative image; the
                // texts below carry the message.
                Image(
                    painter = painterResource(id = R.drawable.ic_quiet_night),
                    contentDescription = null
                )
                // Filling the width lets TextAlign.Center centre each wrapped line across the
                // padded area.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.instrument_list_error_title),
                    style = TextStyle(
                        color = AppColors.contentSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.instrument_list_error_description),
                    style = TextStyle(
                        color = AppColors.contentTertiary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // With the default empty onRefreshClicked, this button does nothing when tapped.
            SecondaryButton(
                modifier = Modifier
                    .width(156.dp)
                    .align(Alignment.BottomCenter),
                text = stringResource(id = R.string.instrument_list_refresh),
                onClick = onRefreshClicked
            )
        }
    }
}
