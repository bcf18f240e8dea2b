/*
 * Lists the four states a verification step's status can take.
 */
package ru.alrevo.mobile.domain.model.features

enum class VerificationStepStatus {
    DONE,
    IN_PROGRESS,
    UNFINISHED,
    DISABLED
}
