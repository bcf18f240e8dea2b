/*
 * Fetches verification steps by delegating straight to AccountApi, with no caching, mapping or
 * error handling.
 */
package ru.alrevo.mobile.data.repository.features

import javax.inject.Inject
import ru.alrevo.mobile.data.remote.AccountApi
import ru.alrevo.mobile.data.repository.features.repsonse.ClientVerificationStepsResponse

class ClientVerificationStepsRepositoryImpl @Inject constructor(
    private val accountApi: AccountApi
) : ClientVerificationStepsRepository {

    /**
     * Any exception from the network call propagates to the caller.
     */
    override suspend fun getClientVerificationSteps(): ClientVerificationStepsResponse {
        return accountApi.getClientVerificationSteps()
    }
}
