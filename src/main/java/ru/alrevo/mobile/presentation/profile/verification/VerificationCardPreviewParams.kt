/*
 * Holds the name, client id and verification status a verification card preview is drawn with; all
 * fields default to empty strings or UNKNOWN.
 */
package ru.alrevo.mobile.presentation.profile.verification

import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

data class VerificationCardPreviewParams(
    val firstName: String = "",
    val lastName: String = "",
    val clientId: String = "",
    val verificationStatus: AccountVerificationStatus = AccountVerificationStatus.UNKNOWN
)
