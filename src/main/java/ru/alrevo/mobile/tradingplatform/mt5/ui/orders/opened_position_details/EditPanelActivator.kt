/*
 * Takes the user from an opened position's details to the trading screen, with that position's
 * instrument made active and its open order view requested.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView

internal class EditPanelActivator(
    private val fragment: OpenedPositionDetailsChartFragment,
    private val props: EditOpenOrderView.Props,
) {
    suspend fun activate() {
        // If the host activity is not a MainActivityInteractor, this returns before touching
        // either view model, so nothing changes.
        val interactor = fragment.activity as? MainActivityInteractor ?: return
        fragment.viewModel.updateActiveInstrument(props.instrumentId)
        // Both view models are updated before the page switch, so the trading screen already has
        // the request when it becomes visible.
        fragment.tradingMT5ViewModel.showOpenOrderViewOnTradingScreen(
            props.instrumentId
        )
        interactor.switchNavigationPage(NavigationPage.TRADING)
    }
}
