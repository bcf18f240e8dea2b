/*
 * Contract for loading the client's verification steps as domain models.
 */
package ru.alrevo.mobile.domain.usecase.features

import ru.alrevo.mobile.domain.model.features.VerificationStep

interface VerificationStepsUseCase {
    suspend fun getVerificationStep(): List<VerificationStep>
}
