/*
 * Loads the client's verification steps from the repository and converts them to domain models.
 */
package ru.alrevo.mobile.domain.usecase.features

import javax.inject.Inject
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.data.repository.features.ClientVerificationStepsRepository
import ru.alrevo.mobile.domain.model.features.VerificationStep
import ru.alrevo.mobile.presentation.profile.mappers.toDomainModel

class VerificationStepsUseCaseImpl @Inject constructor(
    private val currentFeaturesRepository: ClientVerificationStepsRepository,
    private val sessionExpiredHandler: SessionExpiredHandler
) : VerificationStepsUseCase {

    override suspend fun getVerificationStep(): List<VerificationStep> =
        sessionExpiredHandler.handle {
            currentFeaturesRepository.getClientVerificationSteps()
        }.toDomainModel()

}
