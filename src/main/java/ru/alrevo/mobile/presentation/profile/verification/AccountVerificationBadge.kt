/*
 * Renders a rounded badge for an account verification status: one when picks the label, icon,
 * background and tint, then a Row draws the label followed by the tinted icon. Statuses the when
 * does not list keep the defaults declared first. A preview draws the badge once for each value
 * the preview provider yields.
 */
package ru.alrevo.mobile.presentation.profile.verification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.icons.Clock
import compose.icons.NotVerified
import compose.icons.Verified

import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

@Composable
fun AccountVerificationBadge(
    modifier: Modifier,
    verificationStatus: AccountVerificationStatus,
) {

    // These defaults survive only into the else branch, because each listed status overwrites all
    // three.
    var icon = Icons.Filled.AccountCircle
    var background = Color.White
    var color = Color.Gray
    // Every branch must assign text exactly once, so a new branch needs its own assignment.
    val text: String
    when (verificationStatus) {
        // Grace period reads as verified: both statuses take the label of VERIFIED rather than
        // their own.
        AccountVerificationStatus.APPROVED, AccountVerificationStatus.GRACE_PERIOD -> {
            text = stringResource(AccountVerificationStatus.VERIFIED.stringResId)
            icon = Verified
            background = AppColors.layerPositive
            color = AppColors.contentPositive
        }

        AccountVerificationStatus.NOT_VERIFIED -> {
            text = stringResource(verificationStatus.stringResId)
            icon = NotVerified
            background = AppColors.layerWarning
            color = AppColors.contentWarning
        }

        AccountVerificationStatus.IN_PROGRESS -> {
            text = stringResource(verificationStatus.stringResId)
            icon = Clock
            background = AppColors.layerWaiting
            color = AppColors.contentWaiting
        }

        else -> {
            // Unlisted statuses, VERIFIED among them, draw no label, only the gray account icon on
            // a white background.
            text = ""
        }
    }

    Row(
        modifier = modifier.background(background, RoundedCornerShape(24.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, modifier = Modifier.padding(start = 8.dp), color = color)
        // The order is padding, then size, then padding, so the icon takes 28dp in all and its
        // glyph is drawn in the inner 16dp.
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 4.dp)
                .size(20.dp)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            tint = color
        )
    }
}

@Preview
@Composable
private fun AccountVerificationChipPreview(
    @PreviewParameter(AccountVerificationChipPreviewParamsProvider::class) status: AccountVerificationStatus
) {
    AccountVerificationBadge(modifier = Modifier, status)
}
