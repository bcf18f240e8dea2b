package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

/**
 * The two directions an order can take.
 */
enum class OrderSide {
    Buy,
    Sell
}
