/*
 * Sets the demo flag, resets defaults, then runs screen initialization.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

internal suspend fun TradingMT5ViewModel.unauthorizedDemoTradingInit() {
    isUnauthorizedDemoTrading.value = true
    setDefaultValues()
    onInitScreen()
}
