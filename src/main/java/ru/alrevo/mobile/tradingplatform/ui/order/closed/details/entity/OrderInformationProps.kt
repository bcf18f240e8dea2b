/*
 * Holds the already-formatted values for the closed-order details screen, along with a drawable
 * resource id for the position icon and the props for the mini plot view. Text fields are
 * CharSequence, so styled text can be passed, and data-class equality compares every field.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity

import androidx.annotation.DrawableRes
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view.ClosedOrderMiniPlotView

data class OrderInformationProps(
    @DrawableRes val positionIconResource: Int,
    val instrumentName: CharSequence,
    val profit: CharSequence,
    val lotsVolume: CharSequence,
    val comment: CharSequence,
    val orderNumber: CharSequence,
    val account: CharSequence,
    val openPrice: CharSequence,
    val closePrice: CharSequence,
    val stopLoss: CharSequence,
    val takeProfit: CharSequence,
    val openDate: CharSequence,
    val closeDate: CharSequence,
    val operationCommission: CharSequence,
    val positionTransferCommission: CharSequence,
    val miniPlotProps: ClosedOrderMiniPlotView.Props
)
