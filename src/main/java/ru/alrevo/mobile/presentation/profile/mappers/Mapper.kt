/*
 * Maps account and verification-step responses into the models the profile screens use, replacing
 * missing or unrecognised values with fixed fallbacks.
 */
package ru.alrevo.mobile.presentation.profile.mappers

import ru.alrevo.mobile.data.repository.features.repsonse.ClientVerificationStepsResponse
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse
import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus
import ru.alrevo.mobile.domain.model.features.VerificationPrivilege
import ru.alrevo.mobile.domain.model.features.VerificationStep
import ru.alrevo.mobile.domain.model.features.VerificationStepAction
import ru.alrevo.mobile.domain.model.features.VerificationStepStatus
import ru.alrevo.mobile.presentation.profile.ProfileInfo

/**
 * Null text fields become empty strings and a null verification status becomes UNKNOWN; the three
 * tin fields pass through unchanged.
 */
fun AccountInfoResponse.AccountInfo.toProfileInfo(): ProfileInfo {
    return ProfileInfo(
        clientId = clientId ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        email = email ?: "",
        phoneNumber = phoneNumber ?: "",
        tin = tin,
        isTinRequired = isTinRequired,
        tinCountry = tinCountry,
        verificationStatus = verificationStatus ?: AccountVerificationStatus.UNKNOWN,
    )
}

/**
 * Keeps the step order. Status and action are matched by exact enum constant name, and a null or
 * unmatched value falls back. For example, a status of "done" throws in valueOf and maps to
 * DISABLED. A null action becomes an empty string, fails the lookup and maps to NONE.
 */
fun ClientVerificationStepsResponse.toDomainModel(): List<VerificationStep> =
    this.steps.map { step ->
        return@map VerificationStep(
            name = step.name,
            description = step.description,
            status = runCatching { VerificationStepStatus.valueOf(requireNotNull(step.status)) }
                .getOrNull()
                ?: VerificationStepStatus.DISABLED,
            action = runCatching { VerificationStepAction.valueOf(step.actionScreen ?: "") }
                .getOrNull()
                ?: VerificationStepAction.NONE,
            privileges = step.privileges.map {
                // A missing privilege description becomes an empty string.
                VerificationPrivilege(it.name, it.description ?: "")
            },
        )
    }
