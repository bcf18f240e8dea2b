/*
 * Maps each plot kind and each order position to the drawable resource that the mini plot view
 * shows for it.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view

import androidx.annotation.DrawableRes

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Order

/**
 * The when expression must be exhaustive, so a new PlotImage value fails to compile until it gets
 * a drawable here.
 */
@get:DrawableRes
internal val ClosedOrderMiniPlotView.PlotImage.imageResource: Int
    get() = when (this) {
        ClosedOrderMiniPlotView.PlotImage.BuyWithProfit -> R.drawable.img_order_buy_with_profit_plot
        ClosedOrderMiniPlotView.PlotImage.SellWithProfit -> R.drawable.img_order_sell_with_profit_plot
        ClosedOrderMiniPlotView.PlotImage.BuyWithLoss -> R.drawable.img_order_buy_with_loss_plot
        ClosedOrderMiniPlotView.PlotImage.SellWithLoss -> R.drawable.img_order_sell_with_loss_plot
    }

/**
 * This gives the arrow that the props setter puts at the start of the title; a buy maps to an up
 * arrow and a sell to a down arrow.
 */
@get:DrawableRes
internal val Order.Position.imageResource: Int
    get() = when (this) {
        Order.Position.Buy -> R.drawable.ic_arrow_diagonal_up_circle_grey900_24
        Order.Position.Sell -> R.drawable.ic_arrow_diagonal_down_circle_grey900_24
    }
