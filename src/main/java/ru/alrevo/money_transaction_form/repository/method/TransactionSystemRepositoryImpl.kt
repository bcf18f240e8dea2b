/*
 * Keeps the selected TransactionSystem in memory: set replaces it, get streams the current value
 * and later changes, and getSync reads the latest value at once.
 */
package ru.alrevo.money_transaction_form.repository.method

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import ru.alrevo.money_transaction_form.repository.method.entity.TransactionSystem

class TransactionSystemRepositoryImpl : TransactionSystemRepository {

    /**
     * Starts as None, so get first emits None and getSync returns null until set is called; there
     * is no way to clear a selection once set.
     */
    private val selectedSystem: BehaviorRelay<Optional<TransactionSystem>> = BehaviorRelay.createDefault(None)

    override fun set(system: TransactionSystem) {
        selectedSystem.accept(Some(system))
    }

    override fun get(): Observable<Optional<TransactionSystem>> = selectedSystem

    override fun getSync(): TransactionSystem? = selectedSystem.value?.toNullable()

}
