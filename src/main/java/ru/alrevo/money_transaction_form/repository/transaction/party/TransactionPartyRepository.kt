/*
 * Declares access to the transaction form's current account, method and source and destination
 * sums, each readable as a stream or synchronously; clearCache resets them, and the current
 * account has no setter here.
 */
package ru.alrevo.money_transaction_form.repository.transaction.party

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import org.decimal4j.api.Decimal
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

interface TransactionPartyRepository {

    /**
     * Optional stands for an absent value, since RxJava 2 Observables cannot emit null.
     */
    fun getCurrentAccount(): Observable<Optional<TransactionParty>>

    fun getCurrentAccountSync(): TransactionParty?

    fun setMethod(value: TransactionParty?)

    fun getMethod(): Observable<Optional<TransactionParty>>

    fun getMethodSync(): TransactionParty?

    fun setDstSum(sum: Decimal<*>?)

    fun getDstSum(): Observable<Optional<Decimal<*>>>

    fun getDstSumSync(): Decimal<*>?

    fun setSrcSum(sum: Decimal<*>?)

    fun getSrcSum(): Observable<Optional<Decimal<*>>>

    fun getSrcSumSync(): Decimal<*>?

    fun clearCache()
}
