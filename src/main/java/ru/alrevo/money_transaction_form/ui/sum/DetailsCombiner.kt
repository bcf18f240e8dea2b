/*
 * Gathers an untyped Optional, the TransactionParties and a Transaction into a Triple in argument
 * order, through RxJava's Function3, so that three sources merge into one value.
 */
package ru.alrevo.money_transaction_form.ui.sum

import com.gojuno.koptional.Optional
import io.reactivex.functions.Function3
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties

private class DetailsCombiner :
    Function3<Optional<*>, TransactionParties, Transaction, Triple<Optional<*>, TransactionParties, Transaction>> {
    override fun apply(t1: Optional<*>, t2: TransactionParties, t3: Transaction) = Triple(t1, t2, t3)
}
