/*
 * Updates a demo account balance by handing the platform type and account number to
 * AccountRepository inside the IO dispatcher.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.mobile.tradingplatform.repository.AccountRepository

class UpdateDemoAccountBalanceUseCaseImpl @Inject constructor(
    private val accountRepository: AccountRepository
) : UpdateDemoAccountBalanceUseCase {

    override suspend fun updateDemoAccountBalance(platformType: String, accountNumber: String) {
        // withContext suspends the caller until the repository call returns, and it rethrows any
        // exception the call raises.
        withContext(Dispatchers.IO) {
            accountRepository.updateDemoAccountBalance(
                platformType,
                accountNumber
            )
        }
    }

}
