/*
 * Turns each call of the adapter contract into exactly one ATrack.track call. Each TrackerEvent is
 * built from a category, an action and a priority, with optional key-value values. Screen actions
 * use the trading category, while the three socket methods use the socket category. The socket
 * methods carry the account type name under a shared platform key. No state is kept between calls,
 * so methods may be called in any order. The class is built by injection with no dependencies.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.analytics.SocketEvent
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toAnalyticsName
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toAnalyticsHelpClicksEventName

class TradingMainAnalyticsAdapterImpl @Inject constructor() : TradingMainAnalyticsAdapter {

    override fun onOpenAccountClicked() {
        // Carries two values: the screen the tap came from, and a first-account flag that this
        // method sets to true on every call.
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.OPEN_ACCOUNT_CLICKED,
                priority = EPriority.HIGH)
                .withValues(mapOf(
                        TradingEvent.Name.SCREEN to TradingEvent.Name.TRADING,
                        TradingEvent.Name.FIRST_ACCOUNT to true)))
    }

    override fun onAddInstrumentClicked() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.ADD_INSTRUMENT_CLICKED,
                priority = EPriority.HIGH))
    }

    override fun changePricePositionClicked(pricePosition: PricePosition) {
        when (pricePosition) {
            // Both branches share action and priority and differ only in the price value, the bid
            // or ask switch name.
            PricePosition.Bid -> ATrack.track(TrackerEvent(
                    category = TradingEvent.Category.TRADING,
                    action = TradingEvent.Name.CHART_PRICE_SELECTED,
                    priority = EPriority.HIGH)
                    .withValues(TradingEvent.Params.PRICE, TradingEvent.Name.SWITCH_ON_BID_CLICKED))
            PricePosition.Ask -> ATrack.track(TrackerEvent(
                    category = TradingEvent.Category.TRADING,
                    action = TradingEvent.Name.CHART_PRICE_SELECTED,
                    priority = EPriority.HIGH)
                    .withValues(TradingEvent.Params.PRICE, TradingEvent.Name.SWITCH_ON_ASK_CLICKED))
        }
    }

    /**
     * Buy and sell are told apart by the value under the direction key.
     */
    override fun onBuyOrderClicked() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.BUY_ORDER_CLICKED,
                priority = EPriority.HIGH)
                .withValues(TradingEvent.Params.DIRECTION, TradingEvent.Params.BUY))
    }


    /**
     * Built the same way as the buy event, with SELL as the direction value.
     */
    override fun onSellOrderClicked() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.BUY_ORDER_CLICKED,
                priority = EPriority.HIGH)
                .withValues(TradingEvent.Params.DIRECTION, TradingEvent.Params.SELL))
    }

    override fun onSwitchTradeDirectionClicked() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.SWITCH_TRADE_DIRECTION_CLICKED,
                priority = EPriority.HIGH))
    }

    /**
     * The chart type is sent as the string from the toAnalyticsName mapper, not as the enum
     * itself.
     */
    override fun onPlotVariantItemClicked(plotVariant: PlotVariant) {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.CHART_TYPE_SELECTED,
                priority = EPriority.HIGH)
                .withValues(TradingEvent.Params.CHART_TYPE, plotVariant.toAnalyticsName()))
    }

    /**
     * A timeframe choice is tracked at medium priority, below the high priority used for a chart
     * type choice.
     */
    override fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame) {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.CHART_TIMEFRAME_SELECTED,
                priority = EPriority.MEDIUM)
                .withValues(TradingEvent.Params.TIMEFRAME, timeFrame.toAnalyticsName()))
    }

    /**
     * Lot help and order-property help share one tooltip action, and the tooltip value tells them
     * apart. Here it is the fixed lot key; the next method uses a mapped name for each property.
     */
    override fun onLotHelpClicked() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.TRADES_TOOLTIP_OPENED,
                priority = EPriority.HIGH)
                .withValues(TradingEvent.Params.TOOLTIP, TradingEvent.Params.LOT))
    }

    override fun onOrderPropertyHelpClicked(orderProperty: OrderProperty) {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.TRADES_TOOLTIP_OPENED,
                priority = EPriority.HIGH)
                .withValues(TradingEvent.Params.TOOLTIP, orderProperty.toAnalyticsHelpClicksEventName()))
    }

    /**
     * Records the trading screen under the screen key, as the open-account event does.
     */
    override fun onNewOrderClicked() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.NEW_ORDER_CLICKED,
                priority = EPriority.HIGH)
                .withValues(TradingEvent.Name.SCREEN, TradingEvent.Name.TRADING))
    }

    /**
     * The cancel tap and the confirmed cancel in the next method are separate events, so the tap
     * and the outcome can be counted apart.
     */
    override fun onCancelPendingOrderClicked() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.CANCEL_PENDING_ORDER_CLICKED,
                priority = EPriority.MEDIUM))
    }

    override fun onPendingOrderCanceled() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.PENDING_ORDER_CANCELED,
                priority = EPriority.MEDIUM))
    }

    /**
     * Partial and complete closing are two distinct actions rather than one action with a value.
     */
    override fun orderPartiallyClosed() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.ORDER_PARTIALLY_CLOSED,
                priority = EPriority.MEDIUM))
    }

    override fun orderCompletelyClosed() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.ORDER_COMPLETELY_CLOSED,
                priority = EPriority.MEDIUM))
    }

    override fun chartErrorShown() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.CHART_ERROR_SHOWN,
                priority = EPriority.MEDIUM))
    }

    /**
     * A partial-close tap is tracked under the order decrease action.
     */
    override fun onPartialCloseClicked() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.TRADES_ORDER_DECREASE_CLICKED,
                priority = EPriority.MEDIUM))
    }

    /**
     * This is the only event in the class sent at low priority.
     */
    override fun onDataLoadFailed() {
        ATrack.track(TrackerEvent(
                category = TradingEvent.Category.TRADING,
                action = TradingEvent.Name.TRADES_DATA_LOAD_ERROR,
                priority = EPriority.LOW))
    }

    override fun onSocketConnectionFailed(t: Throwable, host: String,
                                          accountType: TradingAccountType) {

        // Sends three values: the throwable's message, the account type name and the host. An
        // empty string replaces a missing message, so the map holds no null. Neither the stack
        // trace nor the exception type is sent.
        ATrack.track(TrackerEvent(
            category = SocketEvent.SOCKET,
                action = SocketEvent.CONNECTION_FAILED,
                priority = EPriority.HIGH)
                .withValues(mapOf(
                        ERROR_RESPONSE to (t.message ?: ""),
                        PLATFORM to accountType.name,
                        URL to host)))
    }

    /**
     * Uses the PLATFORM key, the same one used for connection errors, with the account type
     * name as value.
     */
    override fun onSocketAuthorizationFailed(accountType: TradingAccountType) {
        ATrack.track(TrackerEvent(
                category = SocketEvent.SOCKET,
                action = SocketEvent.AUTHORIZATION_FAILED,
                priority = EPriority.HIGH)
                .withValues(PLATFORM, accountType.name))
    }

    override fun onSocketAuthorizationSuccess(accountType: TradingAccountType) {
        // Built the same way as the authorization failure, so success and failure can be compared
        // per account type.
        ATrack.track(TrackerEvent(
                category = SocketEvent.SOCKET,
                action = SocketEvent.AUTHORIZATION_SUCCESS,
                priority = EPriority.HIGH)
                .withValues(PLATFORM, accountType.name))
    }

    /**
     * Value keys of the socket events.
     */
    companion object {
        /**
         * These are plain strings used as value map keys. Changing one renames the field the
         * tracker receives for every socket event that uses it.
         */
        private const val URL = "url"
        private const val PLATFORM = "platform"
        private const val ERROR_RESPONSE = "error_response"
    }
}
