/*
 * Contract that exposes account info as a shared mutable state flow of results, refreshed by
 * calling getAccountInfo.
 */
package ru.alrevo.mobile.domain.usecase.account

import kotlinx.coroutines.flow.MutableStateFlow
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

interface AccountInfoUseCase {

    val accountInfoStateFlow: MutableStateFlow<Result<AccountInfoResponse.AccountInfo>>
    suspend fun getAccountInfo()
}
