/*
 * Builds the pending-orders list as Epoxy models from a list of row props. Each row gets a
 * ListItem4x4View model followed by a divider. The list then ends with a spacer, an open-new-order
 * button and another spacer. Row taps and the button tap go to the two lambdas passed to the
 * constructor.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.epoxy

import android.view.Gravity

import com.airbnb.epoxy.TypedEpoxyController

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.PrimaryButtonItemViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4ViewModel_

class PendingOrdersEpoxyController(
    private val itemClickListener: (ListItem4x4View.Props) -> Unit,
    private val openOrderClickListener: () -> Unit
) : TypedEpoxyController<List<ListItem4x4View.Props>>() {

    /**
     * A single props instance shared by every divider row.
     */
    private val dividerProps = DividerView.Props(16, 0)

    /**
     * Model count is twice the rows plus three. For example, 2 rows give 2 items, 2 dividers, a
     * spacer, the button and a spacer, so 7 models. An empty list still shows the spacers and the
     * button.
     */
    override fun buildModels(data: List<ListItem4x4View.Props>) {
        data.forEach {
            add(ListItem4x4ViewModel_().apply {
                id(it.id)
                props(it)
                // The controller qualifier is needed because inside apply the unqualified name
                // resolves to the model's own setter.
                clickListener(this@PendingOrdersEpoxyController.itemClickListener)
            })
            add(DividerViewModel_().apply {
                // Prefixing the row id keeps each divider's id distinct from its row and from the
                // other dividers.
                id("divider_${it.id}")
                props(this@PendingOrdersEpoxyController.dividerProps)
            })
        }
        add(SpacerViewModel_().apply {
            id("bottom_vertical_spacer")
            sizeDp(24)
        })
        add(PrimaryButtonItemViewModel_().apply {
            id("open_new_order_button")
            buttonTextResource(R.string.orders_action_open)
            gravity(Gravity.CENTER_HORIZONTAL)
            clickListener(this@PendingOrdersEpoxyController.openOrderClickListener)
        })
        add(SpacerViewModel_().apply {
            // Needs its own id, distinct from the first spacer's.
            id("bottom_vertical_spacer2")
            sizeDp(24)
        })
    }
}
