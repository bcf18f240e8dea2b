/*
 * Tracks one pending order on an MT4 or MT5 account, from placement through modification,
 * cancellation or execution, and sends the matching requests through the WebSocket client for the
 * account type. The place, modify and cancel methods keep the request id each client call returns.
 * Collectors launched by setupHandlingUpdates compare incoming confirmations, rejects, order
 * updates and deletions with those ids and with the stored pendingOrder, then call the UI
 * callbacks. Callbacks only fire from those collectors, so setupHandlingUpdates has to have run
 * for an outcome to be reported; clearCachedData stops them all and resets the shared state.
 * Prices and volumes are sent as integers, scaled by ten to the digits, taken as unscaled values
 * or multiplied by a contract size.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.OrderDeleted
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.PlaceStopLimitPendingOrderRequest
import com.lanralor.cpp.mobile.v2.Position

import java.math.BigInteger
import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.toOrderModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TickData
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import utils.runSafe

/**
 * tradingAccountPrefs.accountType is read anew on each call, so every method picks the MT4 or MT5
 * client by the account type current at that moment.
 */
class OpenPendingOrderUseCaseImpl @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val resourceReader: ResourceReader
) : OpenPendingOrderUseCase {

    /**
     * All collectors run here; SupervisorJob keeps one failing collector from cancelling its
     * siblings, and the var lets clearCachedData put in a fresh scope, since a cancelled scope
     * starts no new coroutines.
     */
    private var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Held as a field because checkIfMT5OrderExecuted runs outside setupHandlingUpdates; the empty
     * default makes a call before setup do nothing.
     */
    private var pendingOrderExecutedCallback: (OrderModel) -> Unit = {}

    /**
     * Handles of running collectors, kept so the next setupHandlingUpdates can cancel them first;
     * otherwise each setup would add another collector and callbacks would fire more than once.
     */
    private var ordersUpdatesJob: Job? = null
    private var deletedOrdersUpdatesJob: Job? = null
    private var positionsUpdatesJob: Job? = null

    /**
     * Only the MT4 branch of setupHandlingUpdates assigns these three.
     */
    private var ordersRequestConfirmUpdatesJob: Job? = null
    private var ordersRequestRequoteUpdatesJob: Job? = null
    private var ordersRequestRejectUpdatesJob: Job? = null

    /**
     * Ids returned by the clients for the latest place, modify and cancel requests; collectors
     * match incoming request ids against them, and null means no such request is awaited.
     */
    private var placePendingOrderRequestId: Long? = null
    private var modifyPendingOrderRequestId: Long? = null
    private var cancelPendingOrderRequestId: Long? = null
    /**
     * Last known copy of the tracked order; null until placement is matched, and each update is
     * compared with it to tell placement from modification.
     */
    private var pendingOrder: OrderModel? = null
    /**
     * MT5 deletion carrying a non-zero positionId, parked until the matching position shows up in
     * positions.
     */
    private var orderDeleted: OrderDeleted? = null

    /**
     * Synchronized because one collector appends to it while checkIfMT5OrderExecuted can search it
     * from another coroutine on a different IO thread.
     */
    private val positions: MutableList<Position>
            = Collections.synchronizedList(mutableListOf<Position>())

    /**
     * Scale factor for price digits, e.g. 5 gives 100000; a negative value makes BigInteger.pow
     * throw ArithmeticException, and above 18 toLong keeps only the low 64 bits.
     */
    private fun tenToPowerOf(value: Int): Long {
        return BigInteger.TEN.pow(value).toLong()
    }

    override fun setupHandlingUpdates(
        initPendingOrder: OrderModel?,
        pendingOrderPlacedCallback: (OrderModel) -> Unit,
        pendingOrderModifiedCallback: (OrderModel) -> Unit,
        pendingOrderCancelledCallback: () -> Unit,
        pendingOrderExecutedCallback: (OrderModel) -> Unit,
        showErrorMessageCallback: (String) -> Unit
    ) {
        // Seeding from initPendingOrder lets an already placed order be followed for modification,
        // cancellation or execution; null starts in the waiting-for-placement state.
        pendingOrder = initPendingOrder
        placePendingOrderRequestId = initPendingOrder?.requestId
        this.pendingOrderExecutedCallback = pendingOrderExecutedCallback
        // Old collectors are cancelled before new ones start, so no update is handled twice or
        // with stale callbacks.
        ordersRequestConfirmUpdatesJob?.cancel()
        ordersRequestRequoteUpdatesJob?.cancel()
        ordersRequestRejectUpdatesJob?.cancel()
        ordersUpdatesJob?.cancel()
        deletedOrdersUpdatesJob?.cancel()
        positionsUpdatesJob?.cancel()

        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                // Shared by the confirm and orders collectors: MT4 placement is matched by the
                // order id taken from the confirm, so the orders collector ignores placement until
                // this is set.
                var orderId: Long? = null
                /**
                 * OPEN ORDER CONFIRMATION PROCESSING
                 */
                ordersRequestConfirmUpdatesJob = coroutineScope.launch {
                    mT4WebSocketClient.orderRequestConfirmFlow.collect {
                        if (placePendingOrderRequestId != null && placePendingOrderRequestId == it.client_request_id
                        )
                            orderId = it.order_id
                    }
                }
                /**
                 * REQUEST REQUOTE PROCESSING
                 */
                ordersRequestRequoteUpdatesJob = coroutineScope.launch {
                    mT4WebSocketClient.orderRequestRequoteFlow
                        .collect {
                            // Only a requote for the placement request is reported; requotes for
                            // other requests pass silently.
                            if (
                                placePendingOrderRequestId != null && placePendingOrderRequestId == it.client_request_id
                            ) {
                                val message = resourceReader.getString(R.string.open_order_requote_message)
                                showErrorMessageCallback(message)
                            }
                        }
                }
                /**
                 * ORDER OPERATION REJECT PROCESSING
                 */
                ordersRequestRejectUpdatesJob = coroutineScope.launch {
                    mT4WebSocketClient.orderRequestRejectFlow.collect {
                        val requestId = it.client_request_id

                        // Ids are checked in the order place, modify, cancel; a reject matching
                        // none of them is ignored.
                        if (placePendingOrderRequestId != null && requestId == placePendingOrderRequestId) {
                            val message = resourceReader.getString(R.string.open_order_reject_message)
                            showErrorMessageCallback(message)
                        } else if (modifyPendingOrderRequestId != null && requestId == modifyPendingOrderRequestId){
                            val message = resourceReader.getString(R.string.error_modify_order_failed_description)
                            showErrorMessageCallback(message)
                        } else if (cancelPendingOrderRequestId != null && requestId == cancelPendingOrderRequestId) {
                            val message = resourceReader.getString(R.string.close_order_reject_message)
                            showErrorMessageCallback(message)
                        }
                    }
                }
                /**
                 * ORDER PLACE/MODIFY PROCESSING
                 */
                ordersUpdatesJob = coroutineScope.launch {
                    mT4WebSocketClient.ordersFlow.collect {
                        val order = it.toOrderModel()
                        // The first update for the confirmed order id with non-zero lots, while
                        // nothing is tracked yet, counts as placement; zero-lot updates are
                        // skipped.
                        if (orderId != null && order.orderId == orderId!! && !order.lots.isZero() &&
                            pendingOrder == null
                        ) {
                            pendingOrderPlacedCallback(order)
                            pendingOrder = order
                        } else if (it.client_request_id == 0L &&
                                    pendingOrder != null && pendingOrder != order &&
                                    pendingOrder?.orderId == order.orderId) {
                            // Later updates with client_request_id 0 for the tracked order that
                            // differ from the stored copy are modifications while the type stays
                            // pending; once the type is plain buy or sell the order is reported as
                            // executed.
                            if (it.order_type != "buy" && it.order_type != "sell") {
                                pendingOrderModifiedCallback(order)
                            } else {
                                pendingOrderExecutedCallback(order)
                            }
                            // Storing the new copy makes an identical repeat update fail the
                            // inequality check and be ignored.
                            pendingOrder = order
                        }

                    }
                }
            }
            // MT5 order updates carry the request id in the model, so placement is matched
            // directly without a confirm step; every later differing update for the same order id
            // is a modification, and execution is found through deletions and positions.
            TradingAccountType.MT5 -> {
                /**
                 * ORDER PLACE/MODIFY PROCESSING
                 */
                ordersUpdatesJob = coroutineScope.launch {
                    mT5WebSocketClient.ordersFlow.collect {
                        val order = it.first.toOrderModel(it.second)
                        if (placePendingOrderRequestId != null &&
                            placePendingOrderRequestId == order.requestId
                            && !order.lots.isZero() && pendingOrder == null) {
                            pendingOrderPlacedCallback(order)
                            pendingOrder = order
                        } else if (pendingOrder != null && pendingOrder != order &&
                            pendingOrder?.orderId == order.orderId) {
                            pendingOrderModifiedCallback(order)
                            pendingOrder = order
                        }
                    }
                }
            }
        }
        /**
         * ORDER DELETED PROCESSING
         */
        deletedOrdersUpdatesJob = coroutineScope.launch {
            // The account type is read once, when this coroutine starts.
            when (tradingAccountPrefs.accountType) {
                TradingAccountType.MT4 -> {
                    mT4WebSocketClient.removedOrdersIdFlow.collect {
                        // MT4 removal gives only an id, so any removal of the tracked order is
                        // reported as a cancellation; pendingOrder stays set here.
                        if (pendingOrder != null && it == pendingOrder?.orderId) {
                            pendingOrderCancelledCallback()
                        }
                    }
                }
                TradingAccountType.MT5 -> {
                    mT5WebSocketClient.deletedOrdersFlow.collect {
                        // A deletion with positionId 0 is treated as a cancellation, and tracking
                        // resets so a new placement can be matched.
                        if (pendingOrder != null && it.orderId == pendingOrder?.orderId &&
                                it.positionId == 0L
                        ) {
                            placePendingOrderRequestId = null
                            pendingOrder = null
                            pendingOrderCancelledCallback()
                        } else if (pendingOrder != null && it.orderId == pendingOrder?.orderId &&
                            it.positionId != 0L) {
                            // A non-zero positionId is treated as execution into that position;
                            // the deletion is parked because the position may arrive before or
                            // after it, and both this branch and the positions collector run the
                            // check, so whichever comes second fires the callback.
                            orderDeleted = it
                            checkIfMT5OrderExecuted()
                        }
                    }
                }
            }
        }

        // Collected from the MT5 client for either account type; every position is kept so a later
        // deletion can still find it.
        positionsUpdatesJob = coroutineScope.launch {
            mT5WebSocketClient.positionsFlow.collect {
                val position = it.first
                positions.add(position)
                checkIfMT5OrderExecuted()
            }
        }
    }

    /**
     * Looks for a stored position whose positionId matches the parked deletion, e.g. a deletion
     * with positionId 42 and positions 17 and 42 reports position 42 as an OrderModel. Clearing
     * orderDeleted afterwards stops later positions from reporting the same execution again; with
     * nothing parked or no match yet it does nothing.
     */
    private fun checkIfMT5OrderExecuted() {
        runSafe(5) {
            orderDeleted?.let {
                val executedPosition = positions.firstOrNull { position ->
                    position.positionId == it.positionId
                }
                if (executedPosition != null) {
                    pendingOrderExecutedCallback(executedPosition.toOrderModel())
                    orderDeleted = null
                }
            }
        }
    }

    override fun placePendingOrder(
        symbol: String,
        digits: Int,
        side: OpenOrderView.Mode,
        volume: Decimal<*>,
        currentTickData: TickData?,
        pendingPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?,
        deviation: Long?,
        comment: String?
    ) {
        // The client call's return value becomes the placement request id that the collectors
        // match.
        placePendingOrderRequestId = when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                // Limit or stop follows from where the pending price sits against the live price:
                // a buy below the ask is a limit, otherwise a stop; a sell above the bid is a
                // limit, otherwise a stop. E.g. a buy at 1.0950 with ask 1.1000 gives buy_limit, a
                // price equal to the ask gives buy_stop, and a missing price or tick counts as
                // 0.0.
                val s = if (side == OpenOrderView.Mode.Buy) {
                    val ask = pendingPrice?.doubleValue()?:0.0
                    val bid = currentTickData?.realPriceAsk?.doubleValue()?:0.0
                    if (ask < bid) "buy_limit" else "buy_stop"
                } else {
                    val ask = pendingPrice?.doubleValue()?:0.0
                    val bid = currentTickData?.realPriceBid?.doubleValue()?:0.0
                    if (ask > bid) "sell_limit" else "sell_stop"
                }
                // Prices become integers in units of ten to the minus digits, e.g. digits 5 turns
                // 1.23456 into 123456; the volume is multiplied by the MT4 contract size.
                val vol = volume.multiply(CONTRACT_SIZE_MT4)
                val pPrice = pendingPrice?.multiply(tenToPowerOf(digits))
                val sLoss = stopLoss?.multiply(tenToPowerOf(digits))
                val tProfit = takeProfit?.multiply(tenToPowerOf(digits))

                mT4WebSocketClient.openOrder(symbol, s, vol.longValue(), pPrice?.longValue(),
                    sLoss?.longValue(), tProfit?.longValue(), deviation, comment)
            }
            TradingAccountType.MT5 -> {
                // Same limit/stop rule as for MT4, mapped onto the MT5 request enum.
                val s = if (side == OpenOrderView.Mode.Buy) {
                    val ask = pendingPrice?.doubleValue() ?: 0.0
                    val bid = currentTickData?.realPriceAsk?.doubleValue() ?: 0.0
                    if (ask < bid)
                        PlacePendingOrderRequest.Side.BUY_LIMIT else PlacePendingOrderRequest.Side.BUY_STOP
                } else {
                    val ask = pendingPrice?.doubleValue() ?: 0.0
                    val bid = currentTickData?.realPriceBid?.doubleValue() ?: 0.0
                    if (ask > bid)
                        PlacePendingOrderRequest.Side.SELL_LIMIT else PlacePendingOrderRequest.Side.SELL_STOP
                }
                // The MT5 client is given no deviation.
                val vol = volume.multiply(CONTRACT_SIZE_MT5)
                val pPrice = pendingPrice?.multiply(tenToPowerOf(digits))
                val sLoss = stopLoss?.multiply(tenToPowerOf(digits))
                val tProfit = takeProfit?.multiply(tenToPowerOf(digits))

                mT5WebSocketClient.placePendingOrder(symbol, s, vol.longValue(), pPrice?.longValue(),
                    sLoss?.longValue(), tProfit?.longValue(), comment)
            }
        }
    }

    /**
     * Sent through the MT5 client only, and its request id replaces the placement id the
     * collectors match.
     */
    override fun placeStopLimitOrder(
        symbol: String,
        side: OpenOrderView.Mode,
        volume: Decimal<*>,
        pendingPrice: Decimal<*>?,
        triggerPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?,
        deviation: Long?,
        comment: String?
    ) {
        // Any mode other than Buy or Sell maps to UNKNOWN.
        val s = when {
            side == OpenOrderView.Mode.Buy -> PlaceStopLimitPendingOrderRequest.Side.BUY_STOP_LIMIT
            side == OpenOrderView.Mode.Sell -> PlaceStopLimitPendingOrderRequest.Side.SELL_STOP_LIMIT
            else -> PlaceStopLimitPendingOrderRequest.Side.UNKNOWN
        }
        val vol = volume.multiply(CONTRACT_SIZE_MT5)
        // Prices go out as the Decimal's raw unscaled long, so the caller's scale sets the units:
        // 1.23456 at scale 5 gives 123456, at scale 8 gives 123456000; no digits scaling happens
        // here.
        val pPrice : Long? = pendingPrice?.unscaledValue()
        val trPrice : Long? = triggerPrice?.unscaledValue()
        val sLoss : Long? = stopLoss?.unscaledValue()
        val tProfit : Long? = takeProfit?.unscaledValue()

        placePendingOrderRequestId = mT5WebSocketClient.placeStopLimitOrder(symbol, s,
            vol.longValue(), pPrice, trPrice, sLoss, tProfit, comment)
    }

    /**
     * The stored request id lets the MT4 reject collector show the modify-failure message; prices
     * are scaled by ten to the digits as in placement.
     */
    override fun modifyPendingOrder(
        digits: Int,
        orderId: Long,
        pendingPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?
    ) {
        modifyPendingOrderRequestId = when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                val pPrice = pendingPrice?.multiply(tenToPowerOf(digits))
                val sLoss = stopLoss?.multiply(tenToPowerOf(digits))
                val tProfit = takeProfit?.multiply(tenToPowerOf(digits))
                mT4WebSocketClient.modifyOrder(orderId, pPrice?.longValue(), sLoss?.longValue(),
                    tProfit?.longValue())
            }
            TradingAccountType.MT5 -> {
                val pPrice = pendingPrice?.multiply(tenToPowerOf(digits))
                val sLoss = stopLoss?.multiply(tenToPowerOf(digits))
                val tProfit = takeProfit?.multiply(tenToPowerOf(digits))
                mT5WebSocketClient.modifyPendingOrder(orderId,
                    pPrice?.longValue(), sLoss?.longValue(), tProfit?.longValue())
            }
        }
    }

    /**
     * MT5 only, with unscaled prices as in placeStopLimitOrder; no request id is kept, so rejects
     * for it are not matched.
     */
    override fun modifyStopLimitOrder(
        orderId: Long,
        pendingPrice: Decimal<*>?,
        triggerPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?
    ) {
        val pPrice : Long? = pendingPrice?.unscaledValue()
        val trPrice : Long? = triggerPrice?.unscaledValue()
        val sLoss : Long? = stopLoss?.unscaledValue()
        val tProfit : Long? = takeProfit?.unscaledValue()

        mT5WebSocketClient.modifyStopLimitOrder(orderId, pPrice, trPrice, sLoss, tProfit)
    }

    /**
     * MT4 returns a request id for matching cancel rejects; for MT5 the id is set to null and the
     * outcome arrives on the deleted-orders flow with positionId 0.
     */
    override fun cancelPendingOrder(orderId: Long) {
        cancelPendingOrderRequestId = when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> mT4WebSocketClient.cancelPendingOrder(orderId)
            TradingAccountType.MT5 -> {
                mT5WebSocketClient.requestCancelPendingOrder(orderId)
                null
            }
        }
    }

    /**
     * Cold flow: each collector starts its own collection of the client's orders flow and receives
     * every update as an OrderModel, apart from the tracking state.
     */
    override fun getOrdersUpdates(): Flow<OrderModel> {
        return when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                flow {
                    mT4WebSocketClient.ordersFlow.collect {
                        emit(it.toOrderModel())
                    }
                }
            }
            TradingAccountType.MT5 -> {
                flow {
                    mT5WebSocketClient.ordersFlow.collect {
                        emit(it.first.toOrderModel(it.second))
                    }
                }
            }
        }

    }

    /**
     * Returns the MT5 deleted-orders flow unmapped.
     */
    override fun getDeletedOrdersUpdates(): Flow<OrderDeleted> {
        return mT5WebSocketClient.deletedOrdersFlow
    }

    /**
     * Cancelling the scope stops every collector launched in it; a fresh scope follows so a later
     * setupHandlingUpdates can launch again, and the ids and tracked order are reset so old
     * responses no longer match.
     */
    override fun clearCachedData() {
        coroutineScope.cancel()
        coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        placePendingOrderRequestId = null
        modifyPendingOrderRequestId = null
        cancelPendingOrderRequestId = null
        pendingOrder = null
        orderDeleted = null
    }
}
