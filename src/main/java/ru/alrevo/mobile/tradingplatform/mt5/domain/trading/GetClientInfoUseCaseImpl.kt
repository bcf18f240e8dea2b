/*
 * Hands the client information request straight to the account repository without caching, thread
 * switching or error handling, so whatever the repository returns or throws reaches the caller
 * unchanged.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.mt5.data.response.ClientInfoResponse
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository

class GetClientInfoUseCaseImpl @Inject constructor(
    private val accountRepository: AccountRepository
):GetClientInfoUseCase {
    override suspend fun getClientInfo(): ClientInfoResponse {
        return accountRepository.getClientInfo()
    }
}
