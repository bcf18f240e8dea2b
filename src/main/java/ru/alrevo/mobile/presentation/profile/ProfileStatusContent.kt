/*
 * Draws the profile header: the account name on one ellipsized line, and under it the verification
 * status, whose colour and wording both come from the status. ProfileStatusContent keeps the UI
 * state and is called like a composable function from an animated-visibility block.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import compose.AppColors
import compose.AppTextStyles
import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

internal class ProfileStatusContent(private val profileUIState: ProfileUIState) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = profileUIState.name,
            color = AppColors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.screenTitle
        )

        // NOT_VERIFIED maps to the warning colour and IN_PROGRESS to waiting. GRACE_PERIOD and
        // APPROVED both map to positive. Any other status falls back to the secondary colour.
        val statusColor = when (profileUIState.verificationStatus) {
            AccountVerificationStatus.NOT_VERIFIED -> AppColors.contentWarning
            AccountVerificationStatus.IN_PROGRESS -> AppColors.contentWaiting
            AccountVerificationStatus.GRACE_PERIOD, AccountVerificationStatus.APPROVED -> {
                AppColors.contentPositive
            }

            else -> AppColors.contentSecondary
        }

        // Grace period is shown to the user as verified
        val statusTextId = when (profileUIState.verificationStatus) {
            // For example, APPROVED shows VERIFIED's text, while NOT_VERIFIED keeps its own
            // stringResId.
            AccountVerificationStatus.GRACE_PERIOD,
            AccountVerificationStatus.APPROVED -> AccountVerificationStatus.VERIFIED.stringResId

            else -> profileUIState.verificationStatus.stringResId
        }

        Text(
            text = stringResource(statusTextId),
            color = statusColor,
            maxLines = 1,
            style = AppTextStyles.caption
        )
    }
}
