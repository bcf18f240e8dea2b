/*
 * Builds the Epoxy model list for the open-orders screen from a list of row props. Each order
 * becomes one 4x4 row followed by a divider, and a fixed footer comes after them: a spacer, the
 * "open order" button, an optional trading-tools block and a final spacer. Every clickable model
 * forwards to one of the lambdas passed into the constructor. The isClientAuthorized flag is read
 * only inside buildModels, so a change to it shows up on the next setData call.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.epoxy

import android.view.Gravity

import com.airbnb.epoxy.TypedEpoxyController

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.dividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.primaryButtonItemView
import ru.alrevo.mobile.tradingplatform.ui.core.view.spacerView
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.mobile.tradingplatform.ui.order.view.listItem4x4View
import ru.alrevo.mobile.tradingplatform.ui.order.view.tradingToolsItemView

class OpenOrdersEpoxyController(
    private val itemClickListener: (ListItem4x4View.Props) -> Unit,
    private val openOrderClickListener: () -> Unit,
    private val openTradingToolsClickListener: () -> Unit
) : TypedEpoxyController<List<ListItem4x4View.Props>>() {

    /**
     * A single instance is shared by every divider model instead of a new one being built for each
     * row.
     */
    private val dividerProps = DividerView.Props(16, 0)
    /**
     * Controls whether the trading-tools spacer and item are added to the footer.
     */
    var isClientAuthorized = false

    override fun buildModels(data: List<ListItem4x4View.Props>) {
        data.forEach {
            listItem4x4View {
                id(it.id)
                props(it)
                clickListener(this@OpenOrdersEpoxyController.itemClickListener)
            }

            dividerView {
                // The "divider_" prefix keeps this id apart from the row id, which uses the same
                // it.id, because Epoxy needs unique ids; an order with id 42 gives a row "42" and
                // a divider "divider_42".
                id("divider_${it.id}")
                props(this@OpenOrdersEpoxyController.dividerProps)
            }
        }

        spacerView {
            id("bottom_vertical_spacer1")
            sizeDp(24)
        }

        primaryButtonItemView {
            id("open_new_order_button")
            buttonTextResource(R.string.orders_action_open)
            gravity(Gravity.CENTER_HORIZONTAL)
            clickListener(this@OpenOrdersEpoxyController.openOrderClickListener)
        }

        // When the client is not authorized, both the 30dp spacer and the tools item are left out,
        // so the button is followed directly by the last spacer.
        if (isClientAuthorized) {
            spacerView {
                id("bottom_vertical_spacer2")
                sizeDp(30)
            }
            tradingToolsItemView {
                id("trading_tools_view")
                clickListener(this@OpenOrdersEpoxyController.openTradingToolsClickListener)
            }
        }

        spacerView {
            id("bottom_vertical_spacer3")
            sizeDp(24)
        }
    }
}
