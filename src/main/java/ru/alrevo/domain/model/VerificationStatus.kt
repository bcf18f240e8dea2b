/*
 * Verification states of a client; UNKNOWN also covers unparseable input.
 */
package ru.alrevo.domain.model

enum class VerificationStatus {
    NOT_VERIFIED, IN_PROGRESS, APPROVED, GRACE_PERIOD, UNKNOWN
}
