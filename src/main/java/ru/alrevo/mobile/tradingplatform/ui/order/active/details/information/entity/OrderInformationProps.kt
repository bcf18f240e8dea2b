/*
 * Holds the eleven already-formatted text values for one open order's information screen, so the
 * list below only places them and never formats anything.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.entity

data class OrderInformationProps(
    val profit: CharSequence,
    val lotsVolume: CharSequence,
    val position: CharSequence,
    val openPrice: CharSequence,
    val stopLoss: CharSequence,
    val takeProfit: CharSequence,
    val openDate: CharSequence,
    val orderNumber: CharSequence,
    val account: CharSequence,
    val operationCommission: CharSequence,
    val positionTransferCommission: CharSequence
)
