/*
 * Declares a holder for the current account, the method, and the destination and source sums. Each
 * value can be read as an Observable of Optional, where None means unset, or synchronously as a
 * nullable value. Each setter takes null to clear its value.
 */
package ru.alrevo.money_transaction_form.persistence

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import org.decimal4j.api.Decimal

import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

interface TransactionPartyPersistence {
    val currentAccount: Observable<Optional<TransactionParty>>
    fun setCurrentAccount(value: TransactionParty?)
    val currentAccountSync: TransactionParty?

    val method: Observable<Optional<TransactionParty>>
    fun setMethod(value: TransactionParty?)
    val methodSync: TransactionParty?

    val dstSum: Observable<Optional<Decimal<*>>>
    fun setDstSum(sum: Decimal<*>?)
    val dstSumSync: Decimal<*>?

    val srcSum: Observable<Optional<Decimal<*>>>
    fun setSrcSum(sum: Decimal<*>?)
    val srcSumSync: Decimal<*>?
}
