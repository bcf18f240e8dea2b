/*
 * Caches transaction-method data loaded from the network in BehaviorRelays and exposes it both as
 * streams and as synchronous lookups. fetchExternalGroups fills the external groups and hint info,
 * and skips the request when a non-empty list is already cached unless skipCache is set.
 * fetchInternalMethods fills the trading and transitory account lists and also hands them to
 * AccountsRepository. Both fetches may persist the current account. Lookups read the relays'
 * latest values, so they give null or None until the matching fetch has succeeded; clearCache
 * resets only the external data.
 */
package ru.alrevo.money_transaction_form.repository.method

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.alrevo.AppConfig
import ru.alrevo.core.error.requireField
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager
import ru.alrevo.money_transaction_form.network.response.ExternalMethodResponse
import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistence
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.method.entity.ExternalMethodGroup
import ru.alrevo.money_transaction_form.repository.method.entity.InternalMethod
import ru.alrevo.money_transaction_form.repository.method.mapper.toStorageAccounts
import ru.alrevo.money_transaction_form.repository.method.mapper.toStorageInternalMethods
import ru.alrevo.money_transaction_form.repository.method.mapper.toStorageModel
import ru.alrevo.money_transaction_form.repository.method.mapper.toTradingAccountStorageModel
import ru.alrevo.money_transaction_form.repository.method.mapper.toTransitoryAccountStorageModel
import ru.alrevo.money_transaction_form.repository.method.mapper.toTransitoryAccounts
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

class TransactionMethodRepositoryImpl(
    private val networkManager: MoneyTransactionNetworkManager,
    private val persistence: TransactionPartyPersistence,
    private val appConfig: AppConfig,
    private val accountsRepository: AccountsRepository
) : TransactionMethodRepository {

    /**
     * None means no groups are loaded yet; a Some holding an empty list is also treated as not
     * cached by fetchExternalGroups.
     */
    private val externalGroups: BehaviorRelay<Optional<List<ExternalMethodGroup>>> =
        BehaviorRelay.createDefault(None)

    private val hintInfo: BehaviorRelay<Optional<ExternalMethodResponse.HintInfo>> =
        BehaviorRelay.createDefault(None)

    /**
     * Written by fetchInternalMethods and reset to None when that call errors, together with
     * transitoryAccounts.
     */
    private val tradingAccounts: BehaviorRelay<Optional<List<InternalMethod>>> =
        BehaviorRelay.createDefault(None)

    private val transitoryAccounts: BehaviorRelay<Optional<List<InternalMethod>>> =
        BehaviorRelay.createDefault(None)

    override fun fetchExternalGroups(
        accountNumber: String,
        transaction: Transaction,
        accountType: String?,
        skipCache: Boolean
    ): Completable =
        Single
            .fromCallable {
                // A request is needed when forced, when nothing is loaded (None gives null), or
                // when the cached list is empty. For example, Some(emptyList()) with skipCache
                // false still yields true.
                skipCache || externalGroups.value?.toNullable().isNullOrEmpty()
            }
            .flatMapCompletable { needRequest ->
                if (needRequest) {
                    // transfers request the methods of deposits
                    val requestTransaction = if (transaction == Transaction.TRANSFER) Transaction.DEPOSIT else transaction
                    networkManager
                        .getExternalMethods(accountNumber, requestTransaction.transferType, accountType)
                        .flatMapCompletable { data ->
                            Completable.fromAction {
                                // If this throws, the Completable fails before either relay is
                                // updated, so the previous hint and groups stay cached.
                                val groups = data.paymentGroups.requireField("paymentGroups")
                                // Hint is published before the groups, so a missing info field
                                // clears any older hint to None rather than keeping it.
                                hintInfo.accept(data.info.toOptional())

                                val filteredGroups = groups.map { it.toStorageModel() }

                                externalGroups.accept(Some(filteredGroups))

                                // The current account is only overwritten when the response
                                // carries one.
                                data.currentAccountData?.let { persistence.setCurrentAccount(it.toStorageModel()) }
                            }
                        }
                } else Completable.complete()
            }

    override fun fetchInternalMethods(
        accountNumber: String,
        transferType: Transaction,
        accountType: String?,
        isFrom: Boolean
    ): Observable<List<InternalMethod>> {
        return networkManager.getInternalMethods(accountNumber, transferType, accountType)
            .flatMap {
                val currentAccountData = it.currentAccountData

                currentAccountData?.let { accountData ->
                    val isCurrentAccountCurrencyCent = accountData.isCurrentAccountCurrencyCent(isFrom)
                    val isCurrentAccountBaliType = accountData.isCurrentAccountBaliType()
                    // Persistence is skipped only when both checks are true. Cent true with Bali
                    // true skips it; any false value stores the account.
                    if (!isCurrentAccountCurrencyCent || !isCurrentAccountBaliType) {
                        persistence.setCurrentAccount(accountData.toStorageModel())
                    }
                }

                // AccountsRepository is updated before this class's own relays, so both sources
                // reflect the same response.
                accountsRepository.setTradingAccounts(it.toStorageAccounts(isFrom, transferType))

                accountsRepository.setTransitoryAccounts(it.toTransitoryAccounts(isFrom, transferType))

                tradingAccounts.accept(it.toTradingAccountStorageModel(isFrom, transferType).toOptional())

                transitoryAccounts.accept(it.toTransitoryAccountStorageModel(isFrom, transferType).toOptional())

                // Returns the live relay rather than a single list, so subscribers get the value
                // just stored and every later update, and the stream does not complete by itself.
                // A null trading model becomes None, which filterSome drops.
                tradingAccounts.filterSome()

            }.doOnError{
                // Runs for network errors and for exceptions thrown in the flatMap body, so
                // account lookups return null after a failed load instead of serving stale lists.
                tradingAccounts.accept(None)
                transitoryAccounts.accept(None)
            }
    }

    override fun getInternalMethods(
        accountNumber: String,
        transferType: Transaction,
        accountType: String?,
    ): Observable<Account> {
        // Unlike fetchInternalMethods, this touches no cache and fails when currentAccountData is
        // absent.
        return networkManager.getInternalMethods(accountNumber, transferType, accountType)
            .map { it.currentAccountData.requireField("currentAccountData").toStorageInternalMethods() }
    }

    override fun getTradingAccounts(): Observable<Optional<List<InternalMethod>>> {
        return tradingAccounts
    }

    override fun getTransitoryAccounts(): Observable<Optional<List<InternalMethod>>> {
        return transitoryAccounts
    }

    override fun getAccountByNumberSync(accountNumber: String): InternalMethod? {
        // Trading accounts are searched before transitory ones, so if a name appears in both
        // lists, the trading entry wins. An unloaded list counts as empty.
        return ((tradingAccounts.value?.toNullable()?: emptyList()) +  (transitoryAccounts.value?.toNullable()?: emptyList()))
            .firstOrNull {
                it.name == accountNumber
            }
    }

    /**
     * Re-evaluates on every change of the groups relay. It emits None both when nothing is loaded
     * and when no method in any group has the id; the first match in group order is returned.
     */
    override fun getById(id: Long): Observable<Optional<ExternalMethodGroup.Method>> =
        externalGroups
            .map { groups ->
                when (groups) {
                    is Some -> groups.value
                        .flatMap { it.methods }
                        .firstOrNull { it.id == id }
                        .toOptional()
                    None -> None
                }
            }

    /**
     * Same search as getById, run once on the relay's current value; gives null when the groups
     * are unloaded or the id is absent.
     */
    override fun getByIdSync(id: Long): ExternalMethodGroup.Method? {
        return externalGroups.value?.toNullable()
            ?.flatMap { it.methods }
            ?.firstOrNull { it.id == id }
    }

    override fun externalGroups(): Observable<Optional<List<ExternalMethodGroup>>> =
        externalGroups

    override fun hintInfo(): Observable<Optional<ExternalMethodResponse.HintInfo>> =
        hintInfo

    override fun methodByIdSync(id: Long): ExternalMethodGroup.Method? {
        return externalGroups.value?.toNullable()
            ?.flatMap { it.methods }
            ?.firstOrNull { it.id == id }
    }

    /**
     * Trading and transitory lists are left as they are. Because the groups become None, the next
     * fetchExternalGroups call requests again even without skipCache.
     */
    override fun clearCache() {
        externalGroups.accept(None)
        hintInfo.accept(None)
    }
}
