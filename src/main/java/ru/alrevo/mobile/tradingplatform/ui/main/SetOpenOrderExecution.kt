/*
 * Applies a chosen execution type to a copy of an order draft, mapping Instant and Market onto the
 * draft's execution modes.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution

internal class SetOpenOrderExecution(
    private val orderExecution: OrderExecution
) : Function1<OrderDraft, OrderDraft> {
    /**
     * Deviation is taken only from an Instant execution. Choosing Market sets it to null, so an
     * earlier deviation does not carry over.
     */
    override fun invoke(draft: OrderDraft) = draft.copy(
        execution = when (orderExecution) {
            is OrderExecution.Instant -> OrderDraft.ExecutionMode.Instant
            is OrderExecution.Market -> OrderDraft.ExecutionMode.Market
        },
        deviation = (orderExecution as? OrderExecution.Instant)?.deviation
    )
}
