/*
 * Draft transformer that sets the stop loss value, with null clearing it. The mode and all other
 * fields stay as they were.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

internal class StopLossDraftUpdate(private val value: Decimal<*>?) : (OrderDraft) -> OrderDraft {
    override fun invoke(draft: OrderDraft): OrderDraft = draft.copy(stopLossValue = value)
}
