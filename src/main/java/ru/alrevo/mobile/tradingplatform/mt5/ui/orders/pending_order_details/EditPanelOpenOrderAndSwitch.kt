package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView

/**
 * Updates the active instrument and asks the trading view model to show the open-order view for
 * the props' instrument, then switches the host activity, which must implement
 * MainActivityInteractor, to the trading page.
 */
internal suspend fun PendingOrderDetailsFragment.openOrderAndSwitchToTrading(
    props: EditPendingOrderView.Props
) {
    viewModel.updateActiveInstrument(props.instrumentId)
    tradingMT5ViewModel.showOpenOrderViewOnTradingScreen(props.instrumentId)

    (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
}
