/*
 * Draws a rounded, bordered info card that stacks an info icon, a header line and a hint text. The
 * hint's string resource is filled in with the screen-name resource. The preview function only
 * wraps the card in ScreenPreview for tooling.
 */
package ru.alrevo.money_transaction_form.uicore

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles
import compose.icons.Info
import compose.widgets.ScreenPreview
import ru.alrevo.accountComponent.R

@Composable
fun TransferExecutionInfoPreview() {
    ScreenPreview {
        TransferExecutionInfo()
    }
}

@Composable
fun TransferExecutionInfo(
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(10.dp)
    // Modifier order matters here. Clip comes before background so the fill follows the 10 dp
    // corners. Padding comes last so the 16 by 12 dp inset applies to the content inside the
    // border, not outside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape)
            .border(1.dp, AppColors.borderRegular, shape)
            .background(
                AppColors.layer01
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            imageVector = Info,
            contentDescription = "",
            tint = AppColors.contentTertiary,
        )
        // Puts 12 dp between the icon and the header; the header and the hint text follow each
        // other with no gap.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.transaction_completed_hint_header),
            color = AppColors.contentPrimary,
            style = AppTextStyles.body01
        )
        // The hint is a format string. my_screen_name is resolved first and passed in as its
        // argument.
        Text(
            text = stringResource(id = R.string.transaction_completed_hint_text, stringResource(id = R.string.my_screen_name)),
            color = AppColors.contentSecondary,
            style = AppTextStyles.caption
        )
    }
}
