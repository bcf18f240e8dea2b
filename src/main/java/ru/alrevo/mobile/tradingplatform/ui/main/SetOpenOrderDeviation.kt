/*
 * Returns a copy of an order draft whose deviation is set to the given optional value. None clears
 * the deviation to null.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional

import org.decimal4j.immutable.Decimal0f

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

private class SetOpenOrderDeviation(
    private val deviation: Optional<Decimal0f>
) : Function1<OrderDraft, OrderDraft> {
    override fun invoke(draft: OrderDraft) = draft.copy(
        deviation = deviation.toNullable()
    )
}
