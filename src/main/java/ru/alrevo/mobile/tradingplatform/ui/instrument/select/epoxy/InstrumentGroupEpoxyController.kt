/*
 * Turns a list of group props into one Epoxy model per group and gives every group the same click
 * callbacks held by this controller. buildModels reads the listener properties each time it runs,
 * so a listener changed later reaches the views only after the next setData. Model building and
 * diffing both run on Epoxy's async background handler.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentGroupView
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentGroupViewModel_
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListItemView

class InstrumentGroupEpoxyController : TypedEpoxyController<List<InstrumentGroupView.Props>>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    var sortOptionClickListener: ((String, String) -> Unit)? = null
    var itemLongClickListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var selectListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var markAsFavouriteListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var detailsClickListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var unlockStockTradingClickListener: (() -> Unit)? = null
    var stockSubscriptionNeededClickListener: (() -> Unit)? = null

    override fun buildModels(items: List<InstrumentGroupView.Props>) {
        // Ids come from list position, so Epoxy matches groups by index. For example, "group_0"
        // always means the first entry, whatever its contents.
        items.forEachIndexed { index, props ->
            InstrumentGroupViewModel_()
                .id("group_$index")
                .props(props)
                .sortOptionClickListener(sortOptionClickListener)
                .itemLongClickListener(itemLongClickListener)
                .selectListener(selectListener)
                .markAsFavouriteListener(markAsFavouriteListener)
                .detailsClickListener(detailsClickListener)
                .unlockStockTradingClickListener(unlockStockTradingClickListener)
                .stockSubscriptionNeededClickListener(stockSubscriptionNeededClickListener)
                .addTo(this)
        }
    }
}
