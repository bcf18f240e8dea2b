/*
 * Feeds Compose previews four sample verification cards that differ mainly in status:
 * NOT_VERIFIED, IN_PROGRESS, APPROVED and GRACE_PERIOD, with UNKNOWN, the default, left out. The
 * first sample carries a long repeated first name, so one preview renders an overlong name.
 */
package ru.alrevo.mobile.presentation.profile.verification

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

class VerificationCardPreviewParamsProvider : PreviewParameterProvider<VerificationCardPreviewParams> {
    /**
     * Built once per provider instance; the preview tooling renders one preview per element, so
     * adding an element here adds a preview.
     */
    override val values: Sequence<VerificationCardPreviewParams> =
        sequenceOf(
            VerificationCardPreviewParams(
                firstName = "First name First name First name First name",
                lastName = "Last name",
                clientId = "9000050",
                verificationStatus = AccountVerificationStatus.NOT_VERIFIED
            ),
            VerificationCardPreviewParams(
                firstName = "First name",
                lastName = "Last name",
                clientId = "9000050",
                verificationStatus = AccountVerificationStatus.IN_PROGRESS
            ),
            VerificationCardPreviewParams(
                firstName = "First name",
                lastName = "Last name",
                clientId = "9000050",
                verificationStatus = AccountVerificationStatus.APPROVED
            ),
            VerificationCardPreviewParams(
                firstName = "First name",
                lastName = "Last name",
                clientId = "9000050",
                verificationStatus = AccountVerificationStatus.GRACE_PERIOD
            )
        )
}
