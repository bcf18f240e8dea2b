/*
 * Turns one OrderInformationProps into an Epoxy list of label/value rows grouped by spacers and
 * dividers, then a commissions header and an open-order button. Labels come from resources, which
 * is captured when the controller is attached to a RecyclerView, so setData must not trigger a
 * build before that attachment. Every model needs an id that is unique within one build. Spacers
 * and dividers therefore prefix their suffix, so "spacer_volume" and "divider_open_price" never
 * clash with the row ids "volume" and "open_price".
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.epoxy

import android.content.res.Resources
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.PrimaryButtonItemViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem1x2View
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem1x2ViewModel_
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItemHeaderView
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItemHeaderViewModel_

class OpenOrderDetailsInformationEpoxyController(
    private val openOrderClickListener: (OrderInformationProps) -> Unit
) : TypedEpoxyController<OrderInformationProps>() {

    /**
     * Reading this before onAttachedToRecyclerView has run throws
     * UninitializedPropertyAccessException, which buildItem and the header would hit.
     */
    private lateinit var resources: Resources

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Taken from the view rather than passed in, so label strings follow the view's current
        // configuration.
        resources = recyclerView.resources
    }

    override fun buildModels(data: OrderInformationProps) {
        // Each group follows the same rhythm: 16dp above, 8dp between paired rows, 20dp below,
        // then a divider.
        buildSpacer("profit1", 16)

        buildItem("profit", R.string.order_details_profit, data.profit)
        buildSpacer("profit2", 8)

        buildItem("volume", R.string.order_details_volume, data.lotsVolume)
        // Spacer suffixes are unique only among spacers; reusing one such as "volume" would give
        // two models the same id.
        buildSpacer("volume", 20)
        buildDivider("profit1")
        buildSpacer("position1", 16)

        buildItem("position", R.string.order_details_position, data.position)
        buildSpacer("position2", 8)
        buildItem("open_price", R.string.order_details_open_price, data.openPrice)
        buildSpacer("open_price", 20)

        buildDivider("open_price")
        buildSpacer("stop_loss1", 16)

        buildItem("stop_loss", R.string.order_details_stop_loss, data.stopLoss)
        buildSpacer("stop_loss2", 8)
        buildItem("take_profit", R.string.order_details_take_profit, data.takeProfit)
        buildSpacer("take_profit", 20)

        buildDivider("take_profit")
        buildSpacer("open_date1", 16)

        buildItem("open_date", R.string.order_details_open_date, data.openDate)
        buildSpacer("open_date2", 20)

        buildDivider("open_date")
        buildSpacer("order_number1", 16)

        buildItem("order_number", R.string.order_details_order_number, data.orderNumber)
        buildSpacer("order_number2", 8)
        buildItem("account", R.string.order_details_order_account, data.account)
        buildSpacer("account", 20)

        buildDivider("account")
        buildSpacer("commission_header", 16)

        // The header is added inline because it is the only model here that takes a single title
        // string and no value.
        ListItemHeaderViewModel_()
            .id("commission_header")
            .props(ListItemHeaderView.Props(
                resources.getString(R.string.order_details_commissions)
            ))
            .addTo(this)
        // Only 4dp, so the first commission row sits close to its header instead of using the
        // usual 8dp gap.
        buildSpacer("operation_commission", 4)
        buildItem("operation_commission", R.string.order_details_operation_commission, data.operationCommission)
        buildSpacer("transfer_commission", 8)
        buildItem("transfer_commission", R.string.order_details_transfer_commission, data.positionTransferCommission)
        buildSpacer("open_order_button", 28)

        PrimaryButtonItemViewModel_()
            .id("open_order_button")
            .buttonTextResource(R.string.orders_action_open)
            .gravity(Gravity.CENTER_HORIZONTAL)
            .clickListener {
                // The lambda captures this build's data, so a click returns exactly the props
                // currently on screen.
                openOrderClickListener(data)
            }
            .addTo(this)
        buildSpacer("bottom", 16)
    }

    /**
     * sizeDp is in density-independent pixels, e.g. 16 gives the gap that starts each group.
     */
    private fun buildSpacer(idSuffix: String, sizeDp: Int) {
        SpacerViewModel_()
            .id("spacer_${idSuffix}")
            .sizeDp(sizeDp)
            .addTo(this)
    }

    private fun buildDivider(idSuffix: String) {
        DividerViewModel_()
            .id("divider_${idSuffix}")
            .props(DividerView.Props(16, 0))
            .addTo(this)
    }

    /**
     * The row id is reused both as the Epoxy model id and as the first Props value, so a row id
     * must stay unique among rows and the header and button ids.
     */
    private fun buildItem(id: String, @StringRes labelResId: Int, value: CharSequence) {
        ListItem1x2ViewModel_()
            .id(id)
            .props(
                ListItem1x2View.Props(
                    id,
                    resources.getString(labelResId),
                    value
                )
            )
            .addTo(this)
    }
}
