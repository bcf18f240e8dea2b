/*
 * Suspending action that first asks the trading view model to show the open-order view, then
 * switches the host activity to the trading page.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage

class EmptyListOpenTradingAction(private val fragment: DealsHistoryFragment) {

    suspend operator fun invoke() {
        fragment.tradingMT5ViewModel.showOpenOrderViewOnTradingScreen()
        (fragment.requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
    }
}
