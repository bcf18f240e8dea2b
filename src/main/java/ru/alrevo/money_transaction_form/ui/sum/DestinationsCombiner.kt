/*
 * Packs two Optionals of any content type and a Transaction into a Triple in argument order,
 * through RxJava's Function3; nothing inside the Optionals is inspected here.
 */
package ru.alrevo.money_transaction_form.ui.sum

import com.gojuno.koptional.Optional
import io.reactivex.functions.Function3
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

private class DestinationsCombiner :
    Function3<Optional<*>, Optional<*>, Transaction, Triple<Optional<*>, Optional<*>, Transaction>> {
    override fun apply(
        t1: Optional<*>,
        t2: Optional<*>,
        t3: Transaction
    ): Triple<Optional<*>, Optional<*>, Transaction> =
        Triple(t1, t2, t3)
}
