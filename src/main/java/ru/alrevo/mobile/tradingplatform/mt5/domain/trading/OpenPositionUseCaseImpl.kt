/*
 * Tracks one trading position through the MT4 or MT5 WebSocket client, choosing the client from
 * the account type in the prefs each time a method runs. The open, modify and close methods scale
 * decimal volumes and prices to longs, send the request and store the request id that comes back.
 * setupHandlingUpdates starts collectors that match incoming events against those ids and against
 * the cached openedPosition, then call the caller's callbacks. setupPosition seeds that cache for
 * a position that already exists, and clearCachedData stops every collector and resets the ids and
 * the cache.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import java.math.BigInteger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.toOrderModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class OpenPositionUseCaseImpl @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient,
    val resourceReader: ResourceReader
) : OpenPositionUseCase {

    /**
     * Last known state of the tracked position. The "opened" branches fire only while it is null,
     * and the "modified" branches fire only when it is non-null and differs from the incoming
     * snapshot.
     */
    private var openedPosition: OrderModel? = null
    /**
     * Request ids returned by the client calls below. Each new request of a kind overwrites the
     * previous id, so only the latest open, modify or close is matched against events.
     */
    private var openPositionRequestId: Long? = null
    private var modifyPositionRequestId: Long? = null
    private var closePositionRequestId: Long? = null

    /**
     * The jobs are kept so that the next setupHandlingUpdates call can cancel them before it
     * launches new collectors.
     */
    private var ordersRequestConfirmUpdatesJob: Job? = null
    private var ordersRequestRequoteUpdatesJob: Job? = null
    private var ordersRequestRejectUpdatesJob: Job? = null
    private var positionsUpdatesJob: Job? = null
    private var deletedPositionsUpdatesJob: Job? = null
    /**
     * SupervisorJob keeps one failing collector from cancelling its siblings. The scope is a var
     * because clearCachedData replaces it after cancelling it. Callbacks run on Dispatchers.IO, so
     * callers that touch UI must switch threads themselves.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Seeds the cache with an existing position. Open detection then stays off, and only modify
     * and close events for its ids are reported.
     */
    override fun setupPosition(initPosition: OrderModel) {
        openedPosition = initPosition
        openPositionRequestId = initPosition.requestId
    }

    override fun setupHandlingUpdates(
        positionOpenedCallback: (OrderModel) -> Unit,
        positionModifiedCallback: (OrderModel) -> Unit,
        positionClosedCallback: () -> Unit,
        showMessageAndCloseDialogCallback: (String) -> Unit
    ) {
        // Cancels the previous collectors so that repeated setup calls do not stack up and fire
        // each callback more than once.
        ordersRequestConfirmUpdatesJob?.cancel()
        ordersRequestRequoteUpdatesJob?.cancel()
        ordersRequestRejectUpdatesJob?.cancel()
        positionsUpdatesJob?.cancel()
        deletedPositionsUpdatesJob?.cancel()

        // MT4 order snapshots are not matched by our request id. The confirm collector maps the
        // open request id to the server order id here, and the orders collector then waits for
        // that order id, for example request 42 confirmed as order 1001.
        var orderId: Long? = null

        // The account type is read once here, so these collectors keep the client chosen at setup
        // time even if the prefs change later.
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                // set callbacks on orders events
                ordersRequestConfirmUpdatesJob = coroutineScope.launch {
                    mT4WebSocketClient.orderRequestConfirmFlow.collect { orderRequestConfirm ->
                        if (openPositionRequestId == orderRequestConfirm.client_request_id) {
                            orderId = orderRequestConfirm.order_id
                        }
                    }
                }
                // A when with subjects compares by equality and runs only the first matching
                // branch. There is no modify branch, so a requote for a modify request triggers no
                // callback.
                ordersRequestRequoteUpdatesJob = coroutineScope.launch {
                    mT4WebSocketClient.orderRequestRequoteFlow.collect { orderRequestRequote ->
                        when (orderRequestRequote.client_request_id) {
                            openPositionRequestId -> {
                                showMessageAndCloseDialogCallback(
                                    resourceReader.getString(R.string.open_order_requote_message)
                                )
                            }
                            closePositionRequestId -> {
                                showMessageAndCloseDialogCallback(
                                    resourceReader.getString(R.string.close_order_requote_message)
                                )
                            }
                        }
                    }
                }
                // A rejection of any of the three tracked requests shows its own message through
                // the same close-dialog callback.
                ordersRequestRejectUpdatesJob = coroutineScope.launch {
                    mT4WebSocketClient.orderRequestRejectFlow.collect { orderRequestReject ->
                        when (orderRequestReject.client_request_id) {
                            openPositionRequestId -> {
                                showMessageAndCloseDialogCallback(
                                    resourceReader.getString(R.string.open_order_reject_message)
                                )
                            }
                            modifyPositionRequestId -> {
                                showMessageAndCloseDialogCallback(
                                    resourceReader.getString(R.string.error_modify_order_failed_description)
                                )
                            }
                            closePositionRequestId -> {
                                showMessageAndCloseDialogCallback(
                                    resourceReader.getString(R.string.close_order_reject_message)
                                )
                            }
                        }
                    }
                }
                positionsUpdatesJob = coroutineScope.launch {
                    mT4WebSocketClient.ordersFlow.collect { orderDetails ->
                        val position = orderDetails.toOrderModel()
                        // Reports the open once: it needs the confirmed order id, a matching
                        // snapshot and an empty cache. Caching the position afterwards blocks
                        // repeats.
                        if (orderId != null && position.orderId == orderId && openedPosition == null) {
                            positionOpenedCallback(position)
                            openedPosition = position
                        } else {
                            // A change counts only when client_request_id is 0, the order id
                            // matches the cached one and the snapshot differs from the cache by
                            // equals. Identical repeated snapshots are ignored.
                            if (orderDetails.client_request_id == 0L && openedPosition != null && openedPosition != position && openedPosition?.orderId == position.orderId) {
                                positionModifiedCallback(position)
                                openedPosition = position
                            }
                        }
                    }
                }
            }
            TradingAccountType.MT5 -> {
                positionsUpdatesJob = coroutineScope.launch {
                    mT5WebSocketClient.positionsFlow.collect {
                        // Each emission is a pair, and the second element is passed into the
                        // conversion of the first.
                        val position = it.first.toOrderModel(it.second)
                        // MT5 positions carry the request id themselves, so no confirm step is
                        // needed to recognise our newly opened position.
                        if (position.requestId == openPositionRequestId && openedPosition == null) {
                            // position opened
                            positionOpenedCallback(position)
                            openedPosition = position
                        } else if (openedPosition != null && openedPosition?.positionId == position.positionId && openedPosition != position) {
                            // position modified
                            positionModifiedCallback(position)
                            openedPosition = position
                        }
                    }
                }
            }
        }
        // Closure is reported when a deleted id equals the cached positionId. While the cache is
        // null the comparison is null == id, which is false, so nothing fires.
        deletedPositionsUpdatesJob = coroutineScope.launch {
            when (tradingAccountPrefs.accountType) {
                TradingAccountType.MT5 -> {
                    mT5WebSocketClient.deletedPositionsIdFlow.collect {
                        if (openedPosition?.positionId == it) {
                            // position closed
                            positionClosedCallback()
                        }
                    }
                }
                TradingAccountType.MT4 -> {
                    mT4WebSocketClient.removedOrdersIdFlow.collect {
                        if (openedPosition?.positionId == it) {
                            // position closed
                            positionClosedCallback()
                        }
                    }
                }
            }
        }
    }

    override fun openPosition(
        symbol: String,
        digits: Int,
        side: OpenOrderView.Mode,
        volume: Decimal<*>,
        pendingPrice: Decimal<*>?,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?,
        deviation: Long?,
        comment: String?
    ) {
        // Price levels are scaled by 10^digits, so with 5 digits a price of 1.23456 becomes
        // 123456.
        openPositionRequestId = when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> mT4WebSocketClient.openOrder(
                symbol,
                if (side == OpenOrderView.Mode.Buy) "buy" else "sell",
                volume.multiply(CONTRACT_SIZE_MT4).longValue(),
                pendingPrice?.multiply(tenToPowerOf(digits))?.longValue(),
                stopLoss?.multiply(tenToPowerOf(digits))?.longValue(),
                takeProfit?.multiply(tenToPowerOf(digits))?.longValue(),
                deviation,
                comment
            )
            TradingAccountType.MT5 -> mT5WebSocketClient.openPosition(
                symbol,
                side,
                volume.multiply(tenToPowerOf(8)).longValue(),
                pendingPrice?.multiply(tenToPowerOf(digits))?.longValue(),
                stopLoss?.multiply(tenToPowerOf(digits))?.longValue(),
                takeProfit?.multiply(tenToPowerOf(digits))?.longValue(),
                deviation,
                comment
            )
        }
    }

    override fun modifyPosition(
        digits: Int,
        positionId: Long,
        stopLoss: Decimal<*>?,
        takeProfit: Decimal<*>?
    ) {
        // For MT4 the position id is sent as the order id, and the pending price is explicitly
        // left unchanged as null. The stored id lets the reject collector recognise a failed
        // modify.
        modifyPositionRequestId = when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> mT4WebSocketClient.modifyOrder(
                orderId = positionId,
                pendingPrice = null,
                stopLoss = stopLoss?.multiply(tenToPowerOf(digits))?.longValue(),
                takeProfit = takeProfit?.multiply(tenToPowerOf(digits))?.longValue()
            )
            TradingAccountType.MT5 -> mT5WebSocketClient.modifyPosition(
                positionId,
                stopLoss?.multiply(tenToPowerOf(digits))?.longValue(),
                takeProfit?.multiply(tenToPowerOf(digits))?.longValue()
            )
        }
    }

    override fun closePosition(
        digits: Int,
        positionId: Long,
        volume: Decimal<*>,
        price: Decimal<*>?,
        deviation: Long?
    ) {
        // The stored id lets the requote and reject collectors tell a failed close apart from a
        // failed open.
        closePositionRequestId = when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> mT4WebSocketClient.closeOrder(
                positionId,
                volume.multiply(CONTRACT_SIZE_MT4).longValue(),
                price?.multiply(tenToPowerOf(digits))?.longValue(),
                deviation
            )
            TradingAccountType.MT5 -> mT5WebSocketClient.closePosition(
                positionId,
                volume.multiply(tenToPowerOf(8)).longValue(),
                price?.multiply(tenToPowerOf(digits))?.longValue(),
                deviation
            )
        }
    }

    /**
     * A cancelled scope cannot launch new coroutines, so a fresh one is created. The old job
     * fields still point to cancelled jobs, and cancelling those again in setup has no effect.
     */
    override fun clearCachedData() {
        coroutineScope.cancel()
        coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        openPositionRequestId = null
        modifyPositionRequestId = null
        closePositionRequestId = null
        openedPosition = null
    }

    /**
     * Raw, unfiltered stream of every position snapshot from the client chosen at call time. The
     * tracked-position matching above is not applied.
     */
    override fun getPositionsUpdates(): Flow<OrderModel> {
        return when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> mT4WebSocketClient.ordersFlow.map { it.toOrderModel() }
            TradingAccountType.MT5 -> mT5WebSocketClient.positionsFlow.map { it.first.toOrderModel(it.second) }
        }
    }

    /**
     * MT4 reports removed order ids and MT5 reports deleted position ids. Both are exposed as the
     * same Flow of Long.
     */
    override fun getDeletedPositionsUpdates(): Flow<Long> {
        return when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> mT4WebSocketClient.removedOrdersIdFlow
            TradingAccountType.MT5 -> mT5WebSocketClient.deletedPositionsIdFlow
        }
    }

    /**
     * Always goes through the MT5 client, whatever the account type. The returned request id is
     * handed to the caller and not stored, so no collector here matches its events.
     */
    override fun closePositionByOppositePosition(
        positionId: Long,
        positionById: Long
    ): Long {
        return mT5WebSocketClient.closePositionByOppositePosition(positionId, positionById)
    }

    /**
     * Goes through BigInteger and then converts to Long, so 5 gives 100000. A negative argument
     * makes BigInteger.pow throw an ArithmeticException.
     */
    private fun tenToPowerOf(value: Int) = BigInteger.TEN.pow(value).toLong()
}
