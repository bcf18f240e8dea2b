/*
 * Describes one verification step with its text, status, action and attached privileges.
 */
package ru.alrevo.mobile.domain.model.features

data class VerificationStep(
    val name: String,
    val description: String,
    val status: VerificationStepStatus,
    val action: VerificationStepAction,
    val privileges: List<VerificationPrivilege>
)
