/*
 * Builds the closed-orders list. Each order gets a row and then a divider, in the order of the
 * list. A loader block can be added after the rows, and a bottom spacer always closes the list.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.ProgressBarItemViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4ViewModel_

class ClosedOrdersEpoxyController(
    private val itemClickListener: (ListItem4x4View.Props) -> Unit
) : Typed2EpoxyController<List<ListItem4x4View.Props>, Boolean>() {

    /**
     * One Props instance is reused by every divider the controller adds.
     */
    private val dividerProps = DividerView.Props(16, 0)

    override fun buildModels(data: List<ListItem4x4View.Props>, showPageLoader: Boolean) {
        data.forEach { itemProps ->
            ListItem4x4ViewModel_()
                .id(itemProps.id)
                .props(itemProps)
                .clickListener(itemClickListener)
                .addTo(this)
            DividerViewModel_()
                .id("divider_${itemProps.id}")
                .props(dividerProps)
                .addTo(this)
        }

        // The spacer and progress item come after every row, so the page loader shows at the end
        // of the list.
        if (showPageLoader) {
            SpacerViewModel_().id("progress_bar_spacer").sizeDp(24).addTo(this)
            ProgressBarItemViewModel_().id("pageLoader").addTo(this)
        }

        // This is added even when data is empty and no loader is shown, so the list then holds
        // only this spacer.
        SpacerViewModel_()
            .id("bottom_vertical_spacer")
            .sizeDp(24)
            .addTo(this)
    }
}
