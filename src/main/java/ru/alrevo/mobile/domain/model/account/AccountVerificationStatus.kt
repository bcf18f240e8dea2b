/*
 * Verification states as they appear in JSON, each tied to the string resource that displays it.
 */
package ru.alrevo.mobile.domain.model.account

import com.google.gson.annotations.SerializedName

import ru.alrevo.mobile.R

enum class AccountVerificationStatus(val stringResId: Int) {
    @SerializedName("GRACE_PERIOD")
    GRACE_PERIOD(R.string.account_verification_status_grace_period),

    @SerializedName("NOT_VERIFIED")
    NOT_VERIFIED(R.string.account_verification_status_not_verified),

    @SerializedName("IN_PROGRESS")
    IN_PROGRESS(R.string.account_verification_status_in_progress),

    @SerializedName("APPROVED")
    APPROVED(R.string.account_verification_status_approved),

    @SerializedName("VERIFIED")
    VERIFIED(R.string.account_verification_status_verified),

    /**
     * Without a SerializedName, Gson never produces this constant from JSON; it is AccountInfo's
     * default, and 0 is no valid resource id, so check before resolving it.
     */
    UNKNOWN(0)
}
