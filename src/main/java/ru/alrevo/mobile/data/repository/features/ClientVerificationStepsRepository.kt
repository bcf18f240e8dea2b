/*
 * Contract for fetching the client's verification steps, each with its status and privileges.
 */
package ru.alrevo.mobile.data.repository.features

import ru.alrevo.mobile.data.repository.features.repsonse.ClientVerificationStepsResponse

interface ClientVerificationStepsRepository {
    suspend fun getClientVerificationSteps(): ClientVerificationStepsResponse
}
