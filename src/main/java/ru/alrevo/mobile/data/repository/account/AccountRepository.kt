/*
 * Loads account info and publishes each outcome, success or failure, through a writable state
 * flow.
 */
package ru.alrevo.mobile.data.repository.account

import kotlinx.coroutines.flow.MutableStateFlow
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

interface AccountRepository {
    val accountInfoStateFlow: MutableStateFlow<Result<AccountInfoResponse.AccountInfo>>
    suspend fun getAccountInfo()
}
