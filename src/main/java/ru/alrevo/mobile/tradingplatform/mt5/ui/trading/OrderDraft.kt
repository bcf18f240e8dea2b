package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

/**
 * Per-mode form state: view props for a new order, or the order model for either edit mode; each
 * payload may be null.
 */
sealed class OrderDraft {
    data class OpenOrderDraft(val props: OpenOrderView.Props?) : OrderDraft()
    data class EditOrderDraft(val orderModel: OrderModel?) : OrderDraft()
    data class EditPendingOrderDraft(val orderModel: OrderModel?) : OrderDraft()
}
