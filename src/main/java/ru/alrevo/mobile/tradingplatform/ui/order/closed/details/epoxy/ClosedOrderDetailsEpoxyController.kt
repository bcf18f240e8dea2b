/*
 * Builds the scrollable detail list for one closed order from a single OrderInformationProps
 * value: a mini plot at the top, then label/value rows grouped by spacers and dividers, an
 * open-order button, and a commission section under its own header. The list is rebuilt in
 * buildModels each time new data is set. The private helpers add one model each and keep their ids
 * apart. Row labels are read from the Resources captured when the controller is attached to a
 * RecyclerView. The button hands the whole data object back to the caller through the constructor
 * callback.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details.epoxy

import android.content.res.Resources
import android.view.Gravity
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.TypedEpoxyController

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.PrimaryButtonItemViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view.ClosedOrderMiniPlotViewModel_
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem1x2View
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem1x2ViewModel_
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItemHeaderView
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItemHeaderViewModel_

class ClosedOrderDetailsEpoxyController(
    private val openOrderClickListener: (OrderInformationProps) -> Unit
) : TypedEpoxyController<OrderInformationProps>() {

    /**
     * Each buildDivider call takes the next number, so every divider in a build gets its own
     * "divider_N" id. nextSpacerId does the same for spacers.
     */
    private var nextDividerId = 0
    private var nextSpacerId = 0
    /**
     * Set only in onAttachedToRecyclerView, and read by buildItem and by the commission header.
     * buildModels must therefore run after attachment, or reading this property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resources: Resources

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        resources = recyclerView.resources
    }

    /**
     * Models are added in display order, so the order of these calls is the on-screen order. Fixed
     * string ids such as "profit" must stay distinct from each other and from the generated spacer
     * and divider ids.
     */
    override fun buildModels(data: OrderInformationProps) {
        ClosedOrderMiniPlotViewModel_()
            .id("mini_plot")
            .props(data.miniPlotProps)
            .addTo(this)
        buildSpacer(sizeDp = 32)
        buildItem(
            id = "profit",
            labelResId = R.string.order_details_profit,
            value = data.profit
        )
        buildSpacer(sizeDp = 8)
        buildItem(
            id = "volume",
            labelResId = R.string.order_details_volume,
            value = data.lotsVolume
        )
        buildSpacer(sizeDp = 20)
        buildSpacer(sizeDp = 20)
        // The click lambda captures the data from this build, so the callback receives the props
        // the button was built from.
        PrimaryButtonItemViewModel_()
            .id("open_order_button")
            .buttonTextResource(R.string.orders_action_open)
            .gravity(Gravity.CENTER_HORIZONTAL)
            .clickListener { openOrderClickListener(data) }
            .addTo(this)
        buildSpacer(sizeDp = 32)
        buildItem(
            id = "comment",
            labelResId = R.string.order_details_order_comment,
            value = data.comment
        )
        buildSpacer(sizeDp = 20)
        buildDivider()
        buildSpacer(sizeDp = 20)
        buildItem(
            id = "order_number",
            labelResId = R.string.order_details_order_number,
            value = data.orderNumber
        )
        buildSpacer(sizeDp = 8)
        buildItem(
            id = "account",
            labelResId = R.string.order_details_order_account,
            value = data.account
        )
        buildSpacer(sizeDp = 20)
        buildDivider()
        buildSpacer(sizeDp = 16)
        buildItem(
            id = "open_price",
            labelResId = R.string.order_details_open_price,
            value = data.openPrice
        )
        buildItem(
            id = "close_price",
            labelResId = R.string.order_details_close_price,
            value = data.closePrice
        )
        buildSpacer(sizeDp = 20)
        buildDivider()
        buildSpacer(sizeDp = 16)
        buildItem(
            id = "stop_loss",
            labelResId = R.string.order_details_stop_loss,
            value = data.stopLoss
        )
        buildSpacer(sizeDp = 8)
        buildItem(
            id = "take_profit",
            labelResId = R.string.order_details_take_profit,
            value = data.takeProfit
        )
        buildSpacer(sizeDp = 20)
        buildDivider()
        buildSpacer(sizeDp = 16)
        buildItem(
            id = "open_date",
            labelResId = R.string.order_details_open_date,
            value = data.openDate
        )
        buildSpacer(sizeDp = 8)
        buildItem(
            id = "close_date",
            labelResId = R.string.order_details_close_date,
            value = data.closeDate
        )
        buildSpacer(sizeDp = 20)
        buildDivider()
        buildSpacer(sizeDp = 16)
        // The header text is resolved here, not by a resource id, because ListItemHeaderView.Props
        // takes a plain string.
        ListItemHeaderViewModel_()
            .id("commission_header")
            .props(
                ListItemHeaderView.Props(
                    text = resources.getString(R.string.order_details_commissions)
                )
            )
            .addTo(this)
        buildSpacer(sizeDp = 4)
        buildItem(
            id = "operation_commission",
            labelResId = R.string.order_details_operation_commission,
            value = data.operationCommission
        )
        buildSpacer(sizeDp = 8)
        buildItem(
            id = "transfer_commission",
            labelResId = R.string.order_details_transfer_commission,
            value = data.positionTransferCommission
        )
        buildSpacer(sizeDp = 16)

    }

    /**
     * The id comes from the running counter, so several spacers of the same size still get
     * distinct ids, for example "spacer_0" and "spacer_1".
     */
    private fun buildSpacer(sizeDp: Int) {
        SpacerViewModel_()
            .id("spacer_${nextSpacerId++}")
            .sizeDp(sizeDp)
            .addTo(this)
    }

    /**
     * Adds a divider with a 16 dp start padding taken from DP_16.
     */
    private fun buildDivider() {
        DividerViewModel_()
            .id("divider_${nextDividerId++}")
            .props(
                DividerView.Props(
                    paddingStartDp = DP_16,
                    paddingEndDp = LinearLayout.HORIZONTAL
                )
            )
            .addTo(this)
    }

    /**
     * The same id names both the Epoxy model and the view props, so a row keeps its identity
     * between builds. The label is resolved from resources, while the value is shown as given,
     * which lets callers pass styled text.
     */
    private fun buildItem(
        id: String,
        @StringRes labelResId: Int,
        value: CharSequence
    ) {
        ListItem1x2ViewModel_()
            .id(id)
            .props(
                ListItem1x2View.Props(
                    id = id,
                    leadingText = resources.getString(labelResId),
                    trailingText = value
                )
            )
            .addTo(this)
    }

    private companion object {

        const val DP_16 = 16
    }
}
