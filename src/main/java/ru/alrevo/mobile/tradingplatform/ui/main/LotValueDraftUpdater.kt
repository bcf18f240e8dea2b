/*
 * Returns a copy of the order draft with its lot value replaced by the value given at
 * construction.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

/** Update [OrderDraft] value by lot value. */
internal class LotValueDraftUpdater(private val value: Decimal<*>) : (OrderDraft) -> OrderDraft {
    override fun invoke(draft: OrderDraft) = draft.copy(lotValue = value)
}
