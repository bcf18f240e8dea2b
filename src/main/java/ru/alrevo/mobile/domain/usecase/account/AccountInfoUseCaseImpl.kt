/*
 * Requests account info through the repository and turns any thrown error into a failure result
 * emitted on the repository's own flow, so callers watch the flow instead of catching.
 */
package ru.alrevo.mobile.domain.usecase.account

import kotlinx.coroutines.flow.MutableStateFlow
import ru.alrevo.mobile.data.repository.account.AccountRepository
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

class AccountInfoUseCaseImpl(
    private val accountRepository: AccountRepository
) : AccountInfoUseCase {


    /**
     * Read once at construction; the failures below are emitted into this same object.
     */
    override val accountInfoStateFlow = accountRepository.accountInfoStateFlow

    override suspend fun getAccountInfo() {
        try {
            accountRepository.getAccountInfo()
        } catch (t: Throwable) {
            // The error is published to the state flow instead of being rethrown
            accountInfoStateFlow.emit(Result.failure(Exception("")))
        }
    }
}
