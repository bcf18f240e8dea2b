/*
 * Declares the source of transfer methods. Observable streams deliver external method groups,
 * trading and transitory accounts, and hint info, each wrapped in Optional so that absence is
 * itself an emitted value. The Sync lookups return a nullable result directly instead. Fetch calls
 * take an account number, a transaction and an account type. fetchExternalGroups reports only
 * completion or failure through Completable.
 */
package ru.alrevo.money_transaction_form.repository.method

import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

import ru.alrevo.money_transaction_form.network.response.ExternalMethodResponse
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.method.entity.ExternalMethodGroup
import ru.alrevo.money_transaction_form.repository.method.entity.InternalMethod
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

interface TransactionMethodRepository {

    fun externalGroups(): Observable<Optional<List<ExternalMethodGroup>>>

    fun getById(id: Long): Observable<Optional<ExternalMethodGroup.Method>>

    fun getByIdSync(id: Long): ExternalMethodGroup.Method?

    fun getTradingAccounts(): Observable<Optional<List<InternalMethod>>>

    fun getTransitoryAccounts(): Observable<Optional<List<InternalMethod>>>

    fun hintInfo(): Observable<Optional<ExternalMethodResponse.HintInfo>>

    /**
     * Unlike fetchInternalMethods, this emits a single Account rather than a list and takes no
     * isFrom flag.
     */
    fun getInternalMethods(
        accountNumber: String,
        transferType: Transaction,
        accountType: String?
    ): Observable<Account>

    fun fetchInternalMethods(
        accountNumber: String,
        transferType: Transaction,
        accountType: String?,
        isFrom: Boolean
    ): Observable<List<InternalMethod>>

    fun methodByIdSync(id: Long): ExternalMethodGroup.Method?

    fun fetchExternalGroups(
        accountNumber: String,
        transaction: Transaction,
        accountType: String?,
        skipCache: Boolean
    ): Completable

    fun getAccountByNumberSync(accountNumber: String): InternalMethod?

    fun clearCache()
}
