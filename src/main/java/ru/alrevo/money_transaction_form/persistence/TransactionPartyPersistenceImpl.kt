/*
 * Keeps each value in its own BehaviorRelay. A new subscriber immediately receives the latest
 * value, or None, and the Sync getters read that same relay without subscribing. Setters wrap a
 * nullable into Optional, turning null into None. Relays cannot terminate, so these streams never
 * complete or error.
 */
package ru.alrevo.money_transaction_form.persistence

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import org.decimal4j.api.Decimal

import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

class TransactionPartyPersistenceImpl : TransactionPartyPersistence {
    /**
     * Casting None to the full Optional type lets the relay later accept Some values. Every relay
     * starts empty, so Sync getters return null until a setter runs.
     */
    private val currentAccountRelay = BehaviorRelay.createDefault(None as Optional<TransactionParty>)
    private val methodRelay = BehaviorRelay.createDefault(None as Optional<TransactionParty>)
    private val dstSumRelay = BehaviorRelay.createDefault(None as Optional<Decimal<*>>)
    private val srcSumRelay = BehaviorRelay.createDefault(None as Optional<Decimal<*>>)

    override fun setCurrentAccount(value: TransactionParty?) {
        currentAccountRelay.accept(value.toOptional())
    }

    /**
     * The relay itself is returned, typed as Observable, so callers can subscribe but cannot push
     * values.
     */
    override val currentAccount: Observable<Optional<TransactionParty>>
        get() = currentAccountRelay

    override val currentAccountSync: TransactionParty?
        get() = currentAccountRelay.value?.toNullable()

    override fun setMethod(value: TransactionParty?) {
        methodRelay.accept(value.toOptional())
    }

    override val method: Observable<Optional<TransactionParty>>
        get() = methodRelay

    override val methodSync: TransactionParty?
        get() = methodRelay.value?.toNullable()

    override fun setDstSum(sum: Decimal<*>?) {
        dstSumRelay.accept(sum.toOptional())
    }

    override val dstSum: Observable<Optional<Decimal<*>>>
        get() = dstSumRelay

    override val dstSumSync: Decimal<*>?
        get() = dstSumRelay.value?.toNullable()

    override fun setSrcSum(sum: Decimal<*>?) {
        // This gives the same result as the other setters: a non-null sum becomes Some and null
        // becomes None.
        sum?.toOptional()?.let { srcSumRelay.accept(it) } ?: srcSumRelay.accept(None)
    }

    override val srcSum: Observable<Optional<Decimal<*>>>
        get() = srcSumRelay

    override val srcSumSync: Decimal<*>?
        get() = srcSumRelay.value?.toNullable()
}
