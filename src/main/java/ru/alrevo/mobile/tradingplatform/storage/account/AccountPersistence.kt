/*
 * Declares storage for accounts along with the active account id, the last successfully authorized
 * account and the id of the account being switched from. Observable methods stream results over
 * time, while the Sync variants return the current value directly.
 */
package ru.alrevo.mobile.tradingplatform.storage.account

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.storage.entity.Account

/**
 * Persistence for Account and related objects
 */
interface AccountPersistence {

    fun insertOrReplace(accounts: List<Account>)

    fun replace(account: Account)

    fun deleteAll()

    fun getAll(): Observable<List<Account>>

    fun getAllSync(): List<Account>

    fun getAllDemo(): Observable<List<Account>>

    fun getAllReal(): Observable<List<Account>>

    /**
     * platformTypes defaults to null, so callers may pass only includeDemo.
     */
    fun getByPlatform(includeDemo: Boolean, platformTypes: List<String>? = null): Observable<List<Account>>

    fun getById(id: String): Observable<Optional<Account>>

    /**
     * Unlike getById, returns a nullable Account instead of wrapping the result in an Optional.
     */
    fun getByIdSync(id: String): Account?

    fun getByIdIncludingLastAuthorizedSync(accountId: String): Account?

    fun getLastSuccessfullyAuthorizedAccount(): Observable<Optional<Account>>

    fun getLastSuccessfullyAuthorizedAccountSync(): Account?

    fun setLastSuccessfullyAuthorizedAccount(account: Account)

    fun clearLastSuccessfullyAuthorizedAccount()

    fun saveActiveId(id: String)

    fun getActiveId(): Observable<Optional<String>>

    /**
     * Метод не вернёт null
     */
    fun getActiveIdSync(): String?

    fun deleteActiveId()

    /**
     * Save id of [Account] which we switching from.
     */
    fun setLastSwitchAccountId(accountId: String?)

    /**
     * Reads the id stored by setLastSwitchAccountId, which accepts null, so the result may be
     * null.
     */
    fun getLastSwitchAccountIdSync(): String?
}
