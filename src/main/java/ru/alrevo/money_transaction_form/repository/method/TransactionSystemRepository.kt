package ru.alrevo.money_transaction_form.repository.method

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import ru.alrevo.money_transaction_form.repository.method.entity.TransactionSystem

/**
 * Keeps the payment system chosen for the current transfer.
 */
interface TransactionSystemRepository {

    fun set(system: TransactionSystem)

    fun get(): Observable<Optional<TransactionSystem>>

    fun getSync(): TransactionSystem?
}
