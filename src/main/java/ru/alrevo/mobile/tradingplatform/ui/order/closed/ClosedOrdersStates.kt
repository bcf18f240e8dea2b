/*
 * Holds the four views of a closed-orders page and switches among fixed visibility sets, where
 * each state turns every view on or off explicitly. The empty and error states share one
 * ContentLoadErrorView and differ only in props and action listener, so each call replaces what
 * the previous one set. A separate helper builds the period filter popup.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilterItem

/**
 * The closed-order screens (MT4 and MT5) share one page layout: header, error view, list and
 * skeleton. Each state shows only its own part of it.
 */
internal class ClosedOrdersStates(
    private val header: View,
    private val contentError: ContentLoadErrorView,
    private val list: View,
    private val skeleton: View,
) {

    fun showLoading() = show(header = false, error = false, list = false, skeleton = true)

    fun showContent() = show(header = true, error = false, list = true, skeleton = false)

    /**
     * Gives no title, only the empty-orders message and an open-order action, and replaces any
     * retry listener left by an earlier error.
     */
    fun showEmpty(onOpenOrderClick: () -> Unit) {
        contentError.props = ContentLoadErrorView.Props(
            R.drawable.ic_content_load_empty_orders_error,
            null,
            contentError.context.getString(R.string.orders_empty_state_message),
            contentError.context.getString(R.string.orders_action_open_short)
        )
        contentError.actionClickListener = onOpenOrderClick
        show(header = false, error = true, list = false, skeleton = false)
    }

    /**
     * title may be null, and description is always shown. The listener replaces any open-order
     * action left by an earlier empty state.
     */
    fun showError(title: String?, description: String, onRetryClick: () -> Unit) {
        contentError.props = ContentLoadErrorView.Props(
            R.drawable.ic_content_load_trading_network_error,
            title,
            description,
            contentError.context.getString(R.string.orders_action_retry),
            3
        )
        contentError.actionClickListener = onRetryClick
        show(header = false, error = true, list = false, skeleton = false)
    }

    /**
     * All four views are set on every call, so nothing visible from an earlier state leaks into
     * the new one.
     */
    private fun show(header: Boolean, error: Boolean, list: Boolean, skeleton: Boolean) {
        this.header.isVisible = header
        contentError.isVisible = error
        this.list.isVisible = list
        this.skeleton.isVisible = skeleton
    }
}

/**
 * Drops the period list below the filter title; picking a period closes it and reports the item.
 */
internal fun showOrderFilterPopup(
    context: Context,
    anchor: View,
    items: List<OrderFilterItem>,
    selectedItem: OrderFilterItem,
    onItemSelected: (OrderFilterItem) -> Unit
) {
    // Builds a new popup on each call and keeps no reference to it, so only the user's choice or
    // dismissal closes it.
    ListPopupWindow(context).apply {
        anchorView = anchor
        promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
        setAdapter(OrderFilterPopupAdapter(items, selectedItem))
        // position indexes items, the same list given to the adapter. The popup is dismissed
        // before the callback runs, so a callback that opens a new popup finds this one gone.
        setOnItemClickListener { _, _, position, _ ->
            dismiss()
            onItemSelected(items[position])
        }
        show()
    }
}
