/*
 * Resets defaults if the demo flag was set, clears it, then updates client info.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

internal suspend fun TradingMT5ViewModel.unauthorizedDemoTradingCheck() {
    isUnauthorizedDemoTrading.also {
        if (it.value == true)  {
            setDefaultValues()
        }
        it.value = false
    }
    updateClientInfo()
}
