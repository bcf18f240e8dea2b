/*
 * Opens the order view for a signal's symbol and then moves the app to the trading page. Both
 * steps run in a coroutine on the activity's lifecycle scope, so they stop if the activity is
 * destroyed.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage

internal class TradingMT5FragmentStartSignalCenterFlow(
    private val activity: FragmentActivity,
    private val fragment: TradingMT5Fragment
) : (SignalsResponse.Signal) -> Unit {
    override fun invoke(signal: SignalsResponse.Signal) {
        activity.lifecycleScope.launch {
            fragment.viewModel.showOpenOrderViewOnTradingScreen(signal.symbol, signal)
            // Retry switching to the trading page every 500 ms, at most 10 times
            var attempts = 0
            // If the activity is not a MainActivityInteractor, no switch is tried.
            // switchNavigationPage is called before the attempt check, so a page that keeps
            // failing is tried 11 times with 10 waits of 500 ms, about 5 s in all. A true result
            // ends the loop at once.
            while (activity is MainActivityInteractor
                && !activity.switchNavigationPage(NavigationPage.TRADING)
                && attempts < 10
            ) {
                attempts++
                delay(500)
            }
        }
    }
}
