/*
 * A Dagger subcomponent for the trading flow that exposes one Provider per view model or mediator
 * used by the trading screens. It covers the older order and instrument screens, their MT5
 * variants and the Compose presentation screens. A caller gets an instance by calling get() on the
 * returned provider, and Dagger then builds it from bindings visible to this subcomponent and its
 * parent. The nested Builder is how a parent component creates the subcomponent, and
 * getTradingFlowComponent later reads the built instance from TradingComponentsHolder.
 */
package ru.alrevo.mobile.tradingplatform.ui.di

import dagger.Subcomponent
import javax.inject.Provider
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.cfdquestionnare.CfdQuestionnareViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.instruments.MT5InstrumentSelectViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.instruments.Mt5InstrumentDetailsViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details.Mt5ClosedOrderDetailsViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details.ClosePositionViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details.OpenedPositionDetailsViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details.PendingOrderDetailsViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderParamsViewModel
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.DealsHistoryViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.DealDetailsViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list.InstrumentListViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation.StockSubscriptionConfirmationViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.StockSubscriptionsViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire.StocksQuestionnaireViewModel
import ru.alrevo.mobile.tradingplatform.ui.account.ActiveAccountDetailsViewModel
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.LeverageSelectViewModel
import ru.alrevo.mobile.tradingplatform.ui.account.selection.AccountSelectionViewModel
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOrderVolumeDialogViewModel
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.InstrumentSelectViewModel
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.InstrumentDetailsViewModel
import ru.alrevo.mobile.tradingplatform.ui.main.TradingBlankViewModel
import ru.alrevo.mobile.tradingplatform.ui.main.TradingMainViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.OrdersBlankViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.active.OpenOrdersViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.chart.OpenOrderDetailsChartViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.OpenOrderDetailsInformationViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.main.OpenOrderDetailsMainViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangePendingOrderPriceViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.closed.ClosedOrdersViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.ClosedOrderDetailsViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.main.OrdersMainViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.pending.PendingOrdersViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderDialogViewModel
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListViewModel

@TradingFlowScope
@Subcomponent
interface TradingFlowComponent {

    /**
     * Returning a Provider defers construction until get() is called. The method name does not
     * match the type: this returns InstrumentDetailsViewModel.
     */
    fun instrumentInfoViewModel(): Provider<InstrumentDetailsViewModel>

    fun instrumentSelectViewModel(): Provider<InstrumentSelectViewModel>

    fun editOrderVolumeViewModel(): Provider<EditOrderVolumeDialogViewModel>

    fun accountSelectionViewModel(): Provider<AccountSelectionViewModel>

    fun activeAccountDetailsViewModel(): Provider<ActiveAccountDetailsViewModel>

    fun leverageSelectViewModel(): Provider<LeverageSelectViewModel>

    fun tradingMainViewModel(): Provider<TradingMainViewModel>

    fun featureTogglesViewModel(): Provider<FeatureTogglesViewModel>

    fun ordersMainViewModel(): Provider<OrdersMainViewModel>

    fun ordersBlankViewModel(): Provider<OrdersBlankViewModel>

    fun tradingBlankViewModel(): Provider<TradingBlankViewModel>

    fun closedOrdersViewModel(): Provider<ClosedOrdersViewModel>

    fun closedOrderDetailsViewModel(): Provider<ClosedOrderDetailsViewModel>

    /**
     * Returns the MT5 class Mt5ClosedOrderDetailsViewModel, while closedOrderDetailsViewModel
     * above returns the non-MT5 ClosedOrderDetailsViewModel.
     */
    fun closedOrderDetailsMt5ViewModel(): Provider<Mt5ClosedOrderDetailsViewModel>

    fun openOrdersViewModel(): Provider<OpenOrdersViewModel>

    fun openOrderDetailsMainViewModel(): Provider<OpenOrderDetailsMainViewModel>

    fun openOrderDetailsInformationViewModel(): Provider<OpenOrderDetailsInformationViewModel>

    fun openOrderDetailsChartViewModel(): Provider<OpenOrderDetailsChartViewModel>

    fun changeOrderPropertiesViewModel(): Provider<ChangeOrderPropertiesDialogViewModel>

    fun cancelPendingOrderViewModel(): Provider<CancelPendingOrderDialogViewModel>

    fun pendingOrdersViewModel(): Provider<PendingOrdersViewModel>

    /**
     * This name is fully qualified because the simple name PendingOrderDetailsViewModel is already
     * imported from the MT5 pending_order_details package, which the next method returns.
     */
    fun pendingOrderDetailsViewModel(): Provider<ru.alrevo.mobile.tradingplatform.ui.order.pending.details.PendingOrderDetailsViewModel>

    /**
     * Returns the imported mt5.ui.orders.pending_order_details class, not the
     * ui.order.pending.details class from the method above.
     */
    fun pendingOrderDetailsMT5ViewModel(): Provider<PendingOrderDetailsViewModel>

    fun changePendingOrderPriceViewModel(): Provider<ChangePendingOrderPriceViewModel>

    fun changeOrderDeviationMediator(): Provider<ChangeOrderDeviationMediator>

    fun changeOrderExecutionMediator(): Provider<ChangeOrderExecutionMediator>

    fun changeOrderPropertiesMediator(): Provider<ChangeOrderPropertiesMediator>

    fun cancelPendingOrderResultMediator(): Provider<CancelPendingOrderMediator>

    /**
     * Returns MT5InstrumentSelectViewModel from mt5.ui.instruments, a separate class from the
     * InstrumentSelectViewModel that instrumentSelectViewModel returns.
     */
    fun tradingMT5InstrumentSelectViewModel(): Provider<MT5InstrumentSelectViewModel>

    fun tradingMT5ViewModel(): Provider<TradingMT5ViewModel>

    fun openedPositionViewModel(): Provider<OpenedPositionDetailsViewModel>

    fun instrumentDetailsMt5ViewModel(): Provider<Mt5InstrumentDetailsViewModel>

    fun closePositionViewModel(): Provider<ClosePositionViewModel>

    fun openOrderParamsViewModel(): Provider<OpenOrderParamsViewModel>

    fun cfdQuestionnareViewModel(): Provider<CfdQuestionnareViewModel>

    fun techAnalysisIndicatorListViewModel(): Provider<IndicatorListViewModel>

    /**
     * Returns InstrumentListViewModel from the Compose presentation package, distinct from both
     * instrument select view models above.
     */
    fun tradingInstrumentListViewModel(): Provider<InstrumentListViewModel>

    fun stocksQuestionnaireViewModel(): Provider<StocksQuestionnaireViewModel>

    fun stockSubscriptionsConfirmationViewModel(): Provider<StockSubscriptionConfirmationViewModel>

    fun stockSubscriptionsViewModel(): Provider<StockSubscriptionsViewModel>

    /**
     * This provider and dealDetailsViewModel both come from the Compose deals_history presentation
     * package.
     */
    fun dealsHistoryViewModel(): Provider<DealsHistoryViewModel>

    fun dealDetailsViewModel(): Provider<DealDetailsViewModel>

    @Subcomponent.Builder
    interface Builder {
        // Each build() call yields a new component with its own set of @TradingFlowScope
        // instances.
        fun build(): TradingFlowComponent
    }
}
