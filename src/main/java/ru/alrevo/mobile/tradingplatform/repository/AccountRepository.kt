/*
 * Declares account operations in two styles: suspend functions that return network responses, and
 * RxJava members that return Completable, Single or Observable, with Sync variants that return the
 * current value directly.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.mt5.data.response.ClientInfoResponse
import ru.alrevo.mobile.tradingplatform.network.response.AuthTokenResponse
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse

interface AccountRepository {
    /**
     * Both arguments are nullable, so implementations must handle a missing platform type or
     * account number.
     */
    suspend fun updateDemoAccountBalance(platformType: String?, accountNumber: String?)
    suspend fun getTradingFreeToken(): AuthTokenResponse
    suspend fun getTradingToken(accountId: String?, isDemo: Boolean): AuthTokenResponse

    suspend fun getAllTradingAccounts(): TradingAccountsResponse
    suspend fun getActiveAccount(): TradingAccountsResponse.Account?

    suspend fun getClientInfo(): ClientInfoResponse

    fun changeCurrentDemoAccountBalance(): Completable

    fun clearCachedAccounts()

    /**
     * skipCache defaults to false, so callers may omit it.
     */
    fun fetchTradingAccounts(skipCache: Boolean = false): Completable

    fun setLastSwitchAccountId(accountId: String?)

    fun getLastSwitchAccountIdSync(): String?

    fun changeLeverage(accountId: String, leverage: Int)

    fun clearActiveAccount()

    fun setActiveAccountId(accountId: String)

    /**
     * The stream emits Optional because RxJava 2 streams cannot carry null, so subscribers see an
     * absent account as an empty Optional.
     */
    fun activeAccount(): Observable<Optional<Account>>

    fun activeAccountSync(): Account?

    fun lastSuccessfullyAuthorizedAccount(): Observable<Optional<Account>>

    fun lastSuccessfullyAuthorizedAccountIdSync(): String?

    fun lastSuccessfullyAuthorizedAccountSync(): Account?

    fun accountById(accountId: String): Observable<Optional<Account>>

    /**
     * The return is nullable, so callers must handle an id that matches no account.
     */
    fun accountByIdSync(accountId: String): Account?

    fun allTradingDemo(): Observable<List<Account>>

    fun allTradingReal(): Observable<List<Account>>

    /**
     * platforms defaults to null, so only includeDemo has to be given.
     */
    fun tradingAccounts(
        includeDemo: Boolean,
        platforms: List<Account.Platform>? = null
    ): Observable<List<Account>>

    /**
     * The answer is wrapped in Optional, so the Single can deliver a missing answer without an
     * error.
     */
    fun checkIsActivated(accountId: String, platform: String): Single<Optional<Boolean>>
}
