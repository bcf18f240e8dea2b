/*
 * Describes switching between accounts. A call to switchAccount starts a switch. Callers follow
 * its progress through the state, result and error streams, and can ask for a fallback account
 * after a failed switch. Because the interface extends Disposable, the owner must call dispose
 * when finished.
 */
package ru.alrevo.mobile.tradingplatform.domain.usecase

import com.gojuno.koptional.Optional

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.Unit

import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState

interface SwitchAccountUseCase : Disposable {
    fun switchResults(): Observable<Optional<Result<Unit, AppError>>>

    fun accountAuthResults(): Observable<Optional<Result<Unit, AppError>>>

    fun switchAccountState(): Observable<TaskState>

    fun accountAuthState(): Observable<TaskState>

    fun switchErrors(emitLastOnSubscribe: Boolean = false): Observable<AppError>
    /**
     * Returns nothing, so callers learn the outcome only from the streams declared here.
     */
    fun switchAccount(option: AccountSwitchOption)
    fun fallbackAccountOnSwitchError(): Maybe<Account>

    override fun dispose()
}
