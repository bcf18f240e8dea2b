/*
 * Packs three combined RxJava values into a Triple of Transaction, SumInputError and
 * TransactionDetailsState, casting by position. A source emitting another type in any slot makes
 * apply throw ClassCastException.
 */
package ru.alrevo.money_transaction_form.ui.sum

import io.reactivex.functions.Function3
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.sum.entity.SumInputError
import ru.alrevo.money_transaction_form.ui.sum.entity.TransactionDetailsState

class SumInputFragmentCombineLatest2 : Function3<Any, Any, Any, Any> {
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return Triple(
            t1 as Transaction,
            t2 as SumInputError,
            t3 as TransactionDetailsState
        )

    }

}
