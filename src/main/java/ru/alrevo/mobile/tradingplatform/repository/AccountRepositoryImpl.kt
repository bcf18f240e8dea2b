/*
 * Implements the account repository by combining remote trading-account endpoints with a local
 * account store. Fetched account lists are mapped to storage models and written to persistence,
 * and the reactive and synchronous read methods map stored rows back to domain accounts. Every
 * lookup by id goes through one private helper, which falls back to the last successfully
 * authorized account when the main store has no row for that id. Setting the active id also
 * records that account as last authorized and updates AppConfig.realActiveAccount. Token, balance
 * and client-info calls go straight to the APIs, and some of them run on the IO dispatcher.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.toMultiformAccount
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.response.ClientInfoResponse
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.findDefaultAccount
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.network.response.AuthTokenResponse
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.account.toDomainModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.account.toStorageAccountListModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.account.toStorageModel
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistence
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence
import timber.log.Timber

class AccountRepositoryImpl @Inject constructor(
    private val authorizedApi: AuthorizedApi,
    private val unauthorizedApi: UnauthorizedApi,
    private val accountPersistence: AccountPersistence,
    private val localeProvider: LocaleProvider,
    private val errorHandler: ErrorHandler,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val freeAccountIdsPersistence: FreeAccountIdsPersistence
) : AccountRepository {

    /**
     * Completes without a network call when caching is allowed and the store already holds rows.
     * Otherwise it requests accounts with the web-services locale and nulls for the other four
     * arguments, passes the response through the auth-checking error mapping, and writes the
     * mapped list. Example: skipCache=false with three stored rows completes at once, while
     * skipCache=true always fetches.
     */
    override fun fetchTradingAccounts(skipCache: Boolean): Completable =
        Single.fromCallable {
            // The store is read inside fromCallable, so the check runs at subscription time, not
            // when the Completable is built.
            !skipCache && accountPersistence.getAllSync().isNotEmpty()
        }.flatMapCompletable { haveCachedAccounts ->
            if (haveCachedAccounts) Completable.complete()
            else authorizedApi
                .getTradingAccounts(localeProvider.getLocaleForWebServices(), null, null, null, null)
                .compose(errorHandler.checkAuthAndMap(TradingAccountsResponse::class))
                .map { tradingAccountsResponse -> tradingAccountsResponse.toStorageAccountListModel() }
                .flatMapCompletable { accounts ->
                    Completable.fromAction {
                        // An empty response writes nothing, and rows that are already stored stay
                        // in place.
                        if (accounts.isNotEmpty()) {
                            accountPersistence.insertOrReplace(accounts)
                        }
                    }
                }
        }

    /**
     * The API call runs on the IO dispatcher, and its result is returned without being stored.
     */
    override suspend fun getAllTradingAccounts(): TradingAccountsResponse =
        withContext(Dispatchers.IO) {
            authorizedApi.getAllTradingAccounts(localeProvider.getLocaleForWebServices(), null, null, null, null)
        }


    override suspend fun getActiveAccount(): TradingAccountsResponse.Account? =
        withContext(Dispatchers.IO) {
            // Picks the item whose number matches the account number saved in trading-account
            // prefs and falls back to findDefaultAccount over the same items. The result is null
            // when the response has no data or no items.
            getAllTradingAccounts().data?.items?.let { items ->
                items.find { item -> item.number == tradingAccountPrefs.accountNumber }
                    ?: items.findDefaultAccount()
            }
        }

    override fun tradingAccounts(
        includeDemo: Boolean,
        platforms: List<Account.Platform>?
    ): Observable<List<Account>> {
        // A null platform list is passed on as null rather than mapped to an empty list.
        val platformStorageModels = platforms?.map { it.toStorageModel() }
        return accountPersistence.getByPlatform(includeDemo, platformStorageModels)
            .map { tradingAccountList -> tradingAccountList.map { it.toDomainModel() } }
    }

    override fun allTradingReal(): Observable<List<Account>> =
        accountPersistence.getAllReal().map { tradingAccountList ->
            tradingAccountList.map { it.toDomainModel() }
        }

    override fun allTradingDemo(): Observable<List<Account>> =
        accountPersistence.getAllDemo().map { tradingAccountList ->
            tradingAccountList.map { it.toDomainModel() }
        }

    /**
     * The active id is saved before the lookup, so it stays set even when no full account is found
     * and only the error log is written. On success, realActiveAccount becomes the multiform
     * account for an Account.Real and null for any other kind.
     */
    override fun setActiveAccountId(accountId: String) {
        accountPersistence.saveActiveId(accountId)
        // save last authorized account

        val lastAccount = getByIdIncludingLastAuthorized(accountId)
        if (lastAccount != null) {
            accountPersistence.setLastSuccessfullyAuthorizedAccount(lastAccount)
            lastAccount.toDomainModel().let { account ->
                AppConfig.realActiveAccount = takeIf { account is Account.Real }?.let {
                    account.toMultiformAccount()
                }
            }
        } else {
            Timber.e("failed to save last authorized account, didn't find full account info, fetch needed?")
        }
    }

    /**
     * Throws IllegalStateException through error() when neither the store nor the last authorized
     * account has this id. The last-authorized copy is updated only when this id is the active
     * one. The row is then replaced with the same leverage, converted to Long.
     */
    override fun changeLeverage(accountId: String, leverage: Int) {
        accountPersistence.run {
            val getByIdSync = getByIdIncludingLastAuthorized(accountId)
                ?: error("no account with id = $accountId")
            if (getActiveIdSync() == accountId)
                setLastSuccessfullyAuthorizedAccount(getByIdSync.copy(leverage = leverage.toLong()))
            replace(getByIdSync.copy(leverage = leverage.toLong()))
        }
    }

    override fun clearActiveAccount() {
        accountPersistence.deleteActiveId()
    }

    /**
     * Only the account rows and the last authorized account are removed here. The active id and
     * the last switch id are left as they are.
     */
    override fun clearCachedAccounts() {
        accountPersistence.deleteAll()
        accountPersistence.clearLastSuccessfullyAuthorizedAccount()
    }

    override fun accountByIdSync(accountId: String): Account? {
        // check by id first, if not found, return last authorized
        return getByIdIncludingLastAuthorized(accountId)?.toDomainModel()
    }

    /**
     * Each emission from the store's stream is mapped. When the store has no row, a synchronous
     * fallback to the last authorized account with the same id is tried, and None is emitted if
     * that also fails.
     */
    override fun accountById(accountId: String): Observable<Optional<Account>> =
        accountPersistence.getById(accountId).map { optional ->
            when (optional) {
                is Some -> optional.value.toDomainModel().toOptional()
                is None -> getByIdIncludingLastAuthorized(accountId)?.toDomainModel().toOptional()
            }
        }

    override fun lastSuccessfullyAuthorizedAccountSync(): Account? =
        accountPersistence.getLastSuccessfullyAuthorizedAccountSync()?.toDomainModel()

    override fun lastSuccessfullyAuthorizedAccount(): Observable<Optional<Account>> =
        accountPersistence.getLastSuccessfullyAuthorizedAccount().map { optional ->
            when (optional) {
                is Some -> optional.value.toDomainModel().toOptional()
                is None -> None
            }
        }

    /**
     * Emits only when the active-id stream emits. Each id is resolved by a synchronous lookup,
     * which yields None when neither the store nor the last authorized account matches.
     */
    override fun activeAccount(): Observable<Optional<Account>> =
        accountPersistence.getActiveId().map { optional ->
            when (optional) {
                is Some -> getByIdIncludingLastAuthorized(optional.value)
                    ?.toDomainModel()
                    .toOptional()
                is None -> None
            }
        }

    override fun activeAccountSync(): Account? =
        accountPersistence.getActiveIdSync()?.let {
            getByIdIncludingLastAuthorized(it)?.toDomainModel()
        }

    override fun lastSuccessfullyAuthorizedAccountIdSync(): String? =
        accountPersistence.getLastSuccessfullyAuthorizedAccountSync()?.id

    override fun checkIsActivated(accountId: String, platform: String): Single<Optional<Boolean>> =
        getAccountActivationState(accountId, platform)

    /**
     * Uses the platform type and number of the last authorized account with the fixed amount
     * "10000". It completes immediately when no account has been authorized.
     */
    override fun changeCurrentDemoAccountBalance(): Completable {
        return accountPersistence.getLastSuccessfullyAuthorizedAccountSync()?.let {
            Completable.fromObservable(
                authorizedApi.changeDemoBalance(
                    localeProvider.getLocaleForWebServices(),
                    it.platformType,
                    it.number,
                    "10000"
                )
            )
        } ?: Completable.complete()
    }

    /**
     * The activated flag is wrapped with toOptional, so a null flag becomes None.
     */
    private fun getAccountActivationState(
        accountId: String,
        platform: String
    ): Single<Optional<Boolean>> =
        authorizedApi
            .getAccountActivationState(localeProvider.getLocaleForWebServices(), accountId, platform)
            .map { accountInfo -> accountInfo.activated.toOptional() }

    /**
     * Returns the stored account with the given id, falling back to the last authorized account
     * when its id matches.
     */
    private fun getByIdIncludingLastAuthorized(
        accountId: String
    ): ru.alrevo.mobile.tradingplatform.storage.entity.Account? {
        // check by id first, if not found, return last authorized
        val account =
            accountPersistence.getByIdSync(accountId) ?: accountPersistence.getLastSuccessfullyAuthorizedAccountSync()
        // The id check is needed because the fallback account may belong to another id. Asking for
        // "42" while the last authorized account is "17" yields null.
        return account?.takeIf { it.id == accountId }
    }

    override fun setLastSwitchAccountId(accountId: String?) {
        accountPersistence.setLastSwitchAccountId(accountId)
    }

    override fun getLastSwitchAccountIdSync(): String? = accountPersistence.getLastSwitchAccountIdSync()

    /**
     * The demo flag is sent as 1 or 0. Unlike the methods around it, this call does not switch
     * dispatchers.
     */
    override suspend fun getTradingToken(accountId: String?, isDemo: Boolean): AuthTokenResponse =
        authorizedApi.getAuthToken(
            localeProvider.getOperatorCountryCode(),
            localeProvider.getPhoneCountryCode(),
            localeProvider.getLocaleForWebServices(),
            accountId,
            if (isDemo) 1 else 0,
        )

    /**
     * Blocked free-account ids are sent as one comma-joined string, for example ["a","b"] becomes
     * "a,b".
     */
    override suspend fun getTradingFreeToken(): AuthTokenResponse =
        unauthorizedApi.getFreeToken(
            localeProvider.getOperatorCountryCode(),
            localeProvider.getPhoneCountryCode(),
            localeProvider.getLocaleForWebServices(),
            freeAccountIdsPersistence.getBlockedIdsSync().joinToString(",")
        )


    /**
     * Sends the fixed amount "10000" on the IO dispatcher and discards the API result.
     */
    override suspend fun updateDemoAccountBalance(platformType: String?, accountNumber: String?) {
        withContext(Dispatchers.IO) {
            authorizedApi.updateDemoAccountBalance(
                localeProvider.getLocaleForWebServices(),
                platformType,
                accountNumber,
                "10000",
            )
        }
    }



    /**
     * The client info is fetched on the IO dispatcher with the web-services locale and is not
     * cached.
     */
    override suspend fun getClientInfo(): ClientInfoResponse =
        withContext(Dispatchers.IO) {
            authorizedApi.getClientInfo(localeProvider.getLocaleForWebServices())
        }
}
