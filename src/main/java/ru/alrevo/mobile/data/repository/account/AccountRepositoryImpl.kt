/*
 * Fetches account info through the session-expiry wrapper and publishes the outcome to the state
 * flow. getAccountInfo returns nothing, so callers read the result from that flow.
 */
package ru.alrevo.mobile.data.repository.account

import kotlinx.coroutines.flow.MutableStateFlow
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.data.remote.AccountApi
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

class AccountRepositoryImpl(
    private val accountApi: AccountApi,
    private val sessionExpiredHandler: SessionExpiredHandler
) : AccountRepository {

    /**
     * Starts as a success holding a default AccountInfo, before any fetch completes.
     */
    override val accountInfoStateFlow =
        MutableStateFlow(
            Result.success(
                AccountInfoResponse.AccountInfo()
            )
        )

    override suspend fun getAccountInfo() {
        val accountInfoRes = sessionExpiredHandler.handle {
            accountApi.getAccountInfo()
        }

        // A null success counts as failure. StateFlow does not re-emit a success equal to the
        // current value.
        if (accountInfoRes.success == true && accountInfoRes.accountInfo != null) {
            accountInfoStateFlow.emit(Result.success(accountInfoRes.accountInfo))
        } else {
            accountInfoStateFlow.emit(Result.failure(Exception("Account info request failed")))
        }
    }
}
