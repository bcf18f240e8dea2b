/*
 * Pairs two values combined by RxJava, casting the first to Boolean and the second to
 * ScreenContentState, so the sources must emit in that order.
 */
package ru.alrevo.money_transaction_form.ui.sum

import io.reactivex.functions.BiFunction
import ru.alrevo.money_transaction_form.ui.sum.entity.ScreenContentState

class SumInputFragmentCombineLatest1: BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return Pair(t1 as Boolean, t2 as ScreenContentState)
    }
}
