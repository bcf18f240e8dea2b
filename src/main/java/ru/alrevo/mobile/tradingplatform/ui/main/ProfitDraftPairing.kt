/*
 * Mapper that attaches a draft, fixed at construction, to each profit it receives. This lets a
 * stream of profits be joined with an optional draft.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit

// Pairs the profit with the draft when a draft is present.
internal class ProfitDraftPairing(
    private val draftOpt: Optional<EditOpenOrderDraft>
) : (OrderProfit) -> Optional<Pair<EditOpenOrderDraft, OrderProfit>> {

    /**
     * Without a draft, every profit maps to None whatever its value. The profit is never
     * inspected, only paired.
     */
    override fun invoke(profit: OrderProfit): Optional<Pair<EditOpenOrderDraft, OrderProfit>> =
        when (draftOpt) {
            is Some -> Some(draftOpt.value to profit)
            is None -> None
        }
}
