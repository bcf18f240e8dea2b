/*
 * Feeds the badge preview five statuses, one render each. VERIFIED has no branch of its own there
 * and falls back to the empty default, while GRACE_PERIOD looks the same as APPROVED.
 */
package ru.alrevo.mobile.presentation.profile.verification

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

class AccountVerificationChipPreviewParamsProvider : PreviewParameterProvider<AccountVerificationStatus> {
    override val values: Sequence<AccountVerificationStatus> = sequenceOf(
        AccountVerificationStatus.APPROVED,
        AccountVerificationStatus.NOT_VERIFIED,
        AccountVerificationStatus.IN_PROGRESS,
        AccountVerificationStatus.VERIFIED,
        AccountVerificationStatus.GRACE_PERIOD,
    )
}
