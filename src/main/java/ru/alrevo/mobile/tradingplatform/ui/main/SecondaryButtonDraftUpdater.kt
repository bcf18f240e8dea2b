/*
 * Switches an order draft to a new mode, keeping its other fields.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.storage.entity.isBuyMode
import ru.alrevo.mobile.tradingplatform.storage.entity.isPending

internal class SecondaryButtonDraftUpdater(
        private val newMode: OrderDraft.Mode

) : (OrderDraft) -> OrderDraft {
    override fun invoke(draft: OrderDraft): OrderDraft {
        // Swapping happens only when both modes are pending or both are not, and the direction
        // differs: buy to sell swaps, while buy to pending sell or buy to pending buy just changes
        // the mode.
        return if (draft.mode.isPending == newMode.isPending && draft.mode.isBuyMode != newMode.isBuyMode) {
            // buy/sell direction has been switched, so stop loss and take profit swap places
            draft.copy(
                mode = newMode,
                takeProfitValue = draft.stopLossValue,
                stopLossValue = draft.takeProfitValue
            )
        } else {
            draft.copy(
                mode = newMode
            )
        }
    }
}
