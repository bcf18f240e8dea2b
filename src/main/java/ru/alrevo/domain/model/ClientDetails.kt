/*
 * Client details holding just a verification status parsed from a map.
 */
package ru.alrevo.domain.model

data class ClientDetails(
    val verificationStatus: VerificationStatus = VerificationStatus.UNKNOWN
) {
    companion object {

        const val VERIFICATION_STATUS_FIELD_NAME = "verificationStatus"

        fun fromNetworkResponse(response: Map<String, String?>): ClientDetails {
            return ClientDetails(
                runCatching {
                    // A missing, null or unrecognized value, such as "approved" in lower case,
                    // throws inside runCatching and falls back to UNKNOWN.
                    VerificationStatus.valueOf(requireNotNull(response[VERIFICATION_STATUS_FIELD_NAME]))
                }.getOrNull() ?: VerificationStatus.UNKNOWN
            )
        }
    }
}
