package ru.alrevo.mobile.tradingplatform.ui.main

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft.Mode

// Setting a price switches a market order to a pending one; clearing it switches a pending order back to market.
internal class PriceDraftUpdate(private val value: Decimal<*>?) : (OrderDraft) -> OrderDraft {
    override fun invoke(draft: OrderDraft): OrderDraft {
        // A non-null price turns Buy into PendingBuy and Sell into PendingSell, and keeps pending
        // modes as they are; a null price leaves Buy and Sell unchanged.
        val newMode = when (draft.mode) {
            Mode.Buy -> if (value != null) Mode.PendingBuy else draft.mode
            Mode.Sell -> if (value != null) Mode.PendingSell else draft.mode
            Mode.PendingBuy -> if (value != null) draft.mode else Mode.Buy
            Mode.PendingSell -> if (value != null) draft.mode else Mode.Sell
        }
        // The price is written even when null.
        return draft.copy(mode = newMode, pendingOrderValue = value)
    }
}
