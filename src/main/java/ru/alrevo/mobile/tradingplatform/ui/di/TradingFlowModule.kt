/*
 * Tells Dagger which implementation to supply whenever trading-flow code asks for one of these
 * interfaces. The interfaces cover analytics adapters, screen mediators, a profit formatter, a
 * quotation tick service and a chart updates processor. Each abstract @Binds method takes the
 * implementation as its parameter and returns the interface, and Dagger generates the wiring. Each
 * implementation must therefore be obtainable by Dagger itself, for example through an @Inject
 * constructor as EditOpenOrderVolumeMediatorImpl has. Every binding except the chart processor
 * carries @TradingScope, so one component of that scope creates a single instance of each and all
 * its consumers share it.
 */
package ru.alrevo.mobile.tradingplatform.ui.di

import dagger.Binds
import dagger.Module
import ru.alrevo.mobile.tradingplatform.di.TradingScope
import ru.alrevo.mobile.tradingplatform.ui.account.analytics.ActiveAccountDetailsAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.account.analytics.ActiveAccountDetailsAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator.AccountSelectionMediator
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator.AccountSelectionMediatorImpl
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatterImpl
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickServiceImpl
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediator
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediatorImpl
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessorImpl
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.order.active.analytics.OpenOrderListAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.active.analytics.OpenOrderListAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics.OpenOrderDetailsAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics.OpenOrderDetailsAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediatorImpl
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediatorImpl
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediatorImpl
import ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics.ClosedOrderListAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics.ClosedOrderListAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediatorImpl
import ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics.PendingOrderListAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics.PendingOrderListAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediatorImpl
import ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics.PendingOrderDetailsAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics.PendingOrderDetailsAnalyticsAdapterImpl

@Suppress("FunctionName")
@Module
abstract class TradingFlowModule {

  /**
   * Six analytics adapters, from here down to the pending-order details one, are bound the same
   * way. Screen code depends only on the interface, so an adapter is swapped by changing the
   * parameter type here.
   */
  @Binds
  @TradingScope
  abstract fun bindOrderListMainAnalyticsAdapter(
    adapter: OrderListMainAnalyticsAdapterImpl
  ): OrderListMainAnalyticsAdapter

  @Binds
  @TradingScope
  abstract fun bindOpenOrderListAnalyticsAdapter(
    adapter: OpenOrderListAnalyticsAdapterImpl
  ): OpenOrderListAnalyticsAdapter

  @Binds
  @TradingScope
  abstract fun bindClosedOrderListAnalyticsAdapter(
    adapter: ClosedOrderListAnalyticsAdapterImpl
  ): ClosedOrderListAnalyticsAdapter

  @Binds
  @TradingScope
  abstract fun bindPendingOrderListAnalyticsAdapter(
    adapter: PendingOrderListAnalyticsAdapterImpl
  ): PendingOrderListAnalyticsAdapter

  @Binds
  @TradingScope
  abstract fun bindOpenOrderDetailsAnalyticsAdapter(
    adapter: OpenOrderDetailsAnalyticsAdapterImpl
  ): OpenOrderDetailsAnalyticsAdapter

  @Binds
  @TradingScope
  abstract fun bindPendingOrderDetailsAnalyticsAdapter(
    adapter: PendingOrderDetailsAnalyticsAdapterImpl
  ): PendingOrderDetailsAnalyticsAdapter

  /**
   * Scoped like the rest, so every injection point inside one trading-scoped component receives
   * the same mediator instance.
   */
  @Binds
  @TradingScope
  abstract fun bindChangeOrderExecutionMediator(
    mediatorImpl: ChangeOrderExecutionMediatorImpl
  ): ChangeOrderExecutionMediator

  @Binds
  @TradingScope
  abstract fun bindChangeOrderPropertiesMediator(
    mediatorImpl: ChangeOrderPropertiesMediatorImpl
  ): ChangeOrderPropertiesMediator

  @Binds
  @TradingScope
  abstract fun bindOrderScreensMediator(
    mediatorImpl: OrderScreensActionMediatorImpl
  ): OrderScreensActionMediator

  /**
   * Carries no scope annotation, unlike every other binding here. Whether injection sites share
   * one processor is therefore decided by InstrumentChartUpdatesProcessorImpl's own declaration,
   * not by this module.
   */
  @Binds
  abstract fun bindInstrumentChartUpdatesProcessor(
    adapter: InstrumentChartUpdatesProcessorImpl
  ): InstrumentChartUpdatesProcessor

  /**
   * Supplies OpenOrderProfitFormatterImpl wherever OpenOrderProfitFormatter is requested, as one
   * shared instance per trading scope.
   */
  @Binds
  @TradingScope
  abstract fun bindOrderProfitUpdate(
    formatter: OpenOrderProfitFormatterImpl
  ): OpenOrderProfitFormatter

  /**
   * EditOrderVolumeDialogViewModel publishes dialog results and help clicks through this mediator,
   * and its relays live inside the instance. The scope is what puts the publisher and its listener
   * on the same instance; without it each would hold its own relays and events would never arrive.
   */
  @Binds
  @TradingScope
  abstract fun bindEditOrderVolumeMediator(
    mediatorImpl: EditOpenOrderVolumeMediatorImpl
  ): EditOpenOrderVolumeMediator

  @Binds
  @TradingScope
  abstract fun bindTradingMainAnalyticsAdapter(
    adapter: TradingMainAnalyticsAdapterImpl
  ): TradingMainAnalyticsAdapter

  @Binds
  @TradingScope
  abstract fun bindInstrumentSelectAnalyticsAdapter(
    adapter: InstrumentSelectAnalyticsAdapterImpl
  ): InstrumentSelectAnalyticsAdapter

  @Binds
  @TradingScope
  abstract fun bindActiveAccountDetailsAnalyticsAdapter(
    adapter: ActiveAccountDetailsAnalyticsAdapterImpl
  ): ActiveAccountDetailsAnalyticsAdapter

  @Binds
  @TradingScope
  abstract fun bindAccountSelectionMediator(
    mediator: AccountSelectionMediatorImpl
  ): AccountSelectionMediator

  @Binds
  @TradingScope
  abstract fun bindChangeOrderDeviationMediator(
    mediatorImpl: ChangeOrderDeviationMediatorImpl
  ): ChangeOrderDeviationMediator

  @Binds
  @TradingScope
  abstract fun bindCancelPendingOrderResult(
    mediator: CancelPendingOrderMediatorImpl
  ): CancelPendingOrderMediator

  /**
   * QuotationTickService feeds EditOrderVolumeDialogViewModel its live close prices. Scoping it
   * gives every consumer in the component one shared tick source.
   */
  @Binds
  @TradingScope
  abstract fun bindQuotationTickService(
    interactor: QuotationTickServiceImpl
  ): QuotationTickService
}
