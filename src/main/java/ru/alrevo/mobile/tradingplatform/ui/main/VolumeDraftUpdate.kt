/*
 * Draft transformer that replaces the lot value, with null clearing it. Unlike a price change, it
 * never switches the order mode.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

internal class VolumeDraftUpdate(private val value: Decimal<*>?) : (OrderDraft) -> OrderDraft {
    override fun invoke(draft: OrderDraft): OrderDraft = draft.copy(lotValue = value)
}
