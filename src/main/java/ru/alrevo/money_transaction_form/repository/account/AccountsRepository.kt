/*
 * Contract for loading, caching and looking up trading and transitory accounts, and for tracking
 * one selected transactional account as a stream and as a direct value.
 */
package ru.alrevo.money_transaction_form.repository.account

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.account.entity.TransitoryAccounts

interface AccountsRepository {
    fun getTradingAccounts(): Observable<List<Account>>
    fun getTransitoryAccounts(): Observable<TransitoryAccounts>
    fun getAccountByNumberSync(number: String): Account?
    fun setTradingAccounts(account: List<Account>)
    fun setTransitoryAccounts(account: TransitoryAccounts)
    fun clearCache()

    fun setTransactional(account: Account)
    /**
     * Emits an Optional, so having no selection is a value rather than an error.
     */
    fun transactional(): Observable<Optional<Account>>
    fun transactionalSync(): Account?
    fun setTransactionalId(id: String)
}
