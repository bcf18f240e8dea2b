/*
 * Loads accounts through the network manager and keeps the latest lists in memory, so later
 * synchronous lookups need no network call. The caches are filled only when a get observable is
 * subscribed and emits. They are reset if that observable fails. The selected transactional
 * account is held in a BehaviorRelay that starts empty. setTransactionalId searches the caches, so
 * it finds an account only after the caches hold the matching lists.
 */
package ru.alrevo.money_transaction_form.repository.account

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.account.entity.TransitoryAccounts

internal class AccountsRepositoryImpl(
    private val networkManager: MoneyTransactionNetworkManager
) : AccountsRepository {

    private var tradingAccountsCache: List<Account> = emptyList()
    private var transitoryAccountsCache: TransitoryAccounts = TransitoryAccounts()

    /**
     * The relay starts at None, so every subscriber gets a value at once, even before anything is
     * selected.
     */
    private val transactionalRelay = BehaviorRelay.createDefault<Optional<Account>>(None)
    override fun transactional(): Observable<Optional<Account>> = transactionalRelay
    override fun transactionalSync(): Account? = transactionalRelay.value?.toNullable()
    override fun setTransactional(account: Account) = transactionalRelay.accept(account.toOptional())
    /**
     * Searches trading accounts, then standard, then special, and the first match wins. If nothing
     * matches, it emits None and clears any earlier selection.
     */
    override fun setTransactionalId(id: String) {
        val account = tradingAccountsCache.firstOrNull { it.number == id }
            ?: transitoryAccountsCache.standardAccounts.firstOrNull { it.number == id }
            ?: transitoryAccountsCache.specialAccounts.firstOrNull { it.number == id }
        transactionalRelay.accept(account.toOptional())
    }

    override fun getTradingAccounts(): Observable<List<Account>> =
        networkManager.getTradingAccounts()
            .map {
                val list = it.toStorageAccounts()
                // The cache is assigned inside map, so it changes on each emission of a subscribed
                // stream and not when the method is called.
                tradingAccountsCache = list
                list
            }
            .doOnError { tradingAccountsCache = emptyList() }

    override fun getTransitoryAccounts(): Observable<TransitoryAccounts> =
        networkManager.getTransitoryAccounts()
            .map {
                transitoryAccountsCache = it.toStorageAccounts()
                transitoryAccountsCache
            }
            .doOnError { transitoryAccountsCache = TransitoryAccounts() }

    /**
     * Uses the same search order as setTransactionalId. It returns null when the number is missing
     * or the caches are empty.
     */
    override fun getAccountByNumberSync(number: String): Account? {
        return tradingAccountsCache.firstOrNull { it.number == number }
            ?: transitoryAccountsCache.standardAccounts.firstOrNull { it.number == number }
            ?: transitoryAccountsCache.specialAccounts.firstOrNull { it.number == number }
    }

    override fun setTradingAccounts(account: List<Account>) {
        tradingAccountsCache = account
    }

    override fun setTransitoryAccounts(account: TransitoryAccounts) {
        transitoryAccountsCache = account
    }

    /**
     * Also resets the selection to None, so subscribers to transactional() see it cleared.
     */
    override fun clearCache() {
        tradingAccountsCache = emptyList()
        transitoryAccountsCache = TransitoryAccounts()
        transactionalRelay.accept(None)
    }
}
