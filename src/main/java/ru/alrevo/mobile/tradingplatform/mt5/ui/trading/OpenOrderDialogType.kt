/*
 * Distinguishes order-price dialogs: pending price, stop loss, take profit.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

enum class OpenOrderDialogType {
    PendingPriceWhenOpenOrder,
    PendingPriceWhenModifyOrder,
    StopLoss,
    TakeProfit
}
