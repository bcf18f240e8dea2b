/*
 * Modes of the order form: open, edit pending, edit open, or none.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

enum class OpenOrderViewType {
    OpenOrder,
    EditPendingOrder,
    EditOpenOrder,
    None
}
