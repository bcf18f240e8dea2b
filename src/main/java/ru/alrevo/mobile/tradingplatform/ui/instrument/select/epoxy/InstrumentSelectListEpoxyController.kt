/*
 * Builds a flat instrument list. It starts with a fixed top spacer and an optional stock-trading
 * row, then adds an instrument row and a divider for each entry in Params. Each rebuild reads
 * selection, favourites and selector visibility from the Params passed to setData, and reads the
 * listener properties as they are at that moment. Building and diffing run on Epoxy's async
 * background handler.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.tradingplatform.mt5.ui.instruments.StockSubscriptionNeededItemViewModel_
import ru.alrevo.mobile.tradingplatform.mt5.ui.instruments.UnlockStockTradingItemViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListItemView
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListItemViewModel_

class InstrumentSelectListEpoxyController : TypedEpoxyController<InstrumentSelectListEpoxyController.Params>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    var itemLongClickListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var selectListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var markAsFavouriteListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var detailsClickListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var unlockStockTradingClickListener: (() -> Unit)? = null
    var stockSubscriptionNeededClickListener: (() -> Unit)? = null

    override fun buildModels(params: Params) {
        SpacerViewModel_()
            .id("spacer")
            .sizeDp(2)
            .addTo(this)

        // Both flags default to false, so the extra row appears only when stock trading is
        // enabled. The questionnaire flag then picks which of the two items is shown.
        if (params.isStockTradingEnabled) {
            if (params.isQuestionnareCompleted) {
                StockSubscriptionNeededItemViewModel_()
                    .id("stock_subscription_needed_item")
                    .clickListener(stockSubscriptionNeededClickListener)
                    .addTo(this)
            } else {
                UnlockStockTradingItemViewModel_()
                    .id("unlock_stock_trading_item")
                    .clickListener(unlockStockTradingClickListener)
                    .addTo(this)
            }
        }

        // Model ids are built from instrument ids, so each instrument id should occur once in the
        // list, because Epoxy relies on unique ids when diffing. Checked and favourite state are
        // decided per row by looking up the id in the Params sets.
        params.instrumentList.forEach {
            InstrumentListItemViewModel_()
                .id("instrument" + it.id)
                .props(it)
                .checked(params.selectedInstrumentIds.contains(it.id))
                .selectorVisible(params.isSelectorVisible)
                .favorite(params.favoriteIds.contains(it.id))
                .itemLongClickListener(itemLongClickListener)
                .detailsClickListener(detailsClickListener)
                .selectListener(selectListener)
                .markAsFavouriteClickListener(markAsFavouriteListener)
                .addTo(this)
            // The divider id carries the same instrument id, which keeps the divider paired with
            // its row across diffs. Its first Props value is 72 when the selector is visible and
            // 16 otherwise.
            DividerViewModel_()
                .id("divider " + it.id)
                .props(DividerView.Props(if (params.isSelectorVisible) 72 else 16, 0))
                .addTo(this)
        }
    }

    /**
     * Selected and favourite state are looked up by instrument id in these sets rather than stored
     * on the item props, so changing either set only needs a new Params.
     */
    data class Params(
        val instrumentList: List<InstrumentListItemView.Props>,
        val selectedInstrumentIds: Set<String>,
        val favoriteIds: Set<String>,
        val isSelectorVisible: Boolean,
        val isStockTradingEnabled: Boolean = false,
        val isQuestionnareCompleted: Boolean = false,
    )
}
