/*
 * Connects to the trading web socket, sends a handler for each incoming response that writes to
 * local persistence or emits an event, and exposes the stored data and those events as Rx streams.
 * Some outgoing requests are stored in clientRequestsCache under their client_request_id. Handlers
 * look a request up there to decide how to treat a reply, and remove it once the request is
 * finished. Replies that come in several parts (symbols, orders, chart bars) are collected in
 * responseAccumCache until a closing message or a batch limit is reached, and are then written in
 * one pass. Errors from several sources are merged into one shared stream, which is split by
 * request type into a stream for each operation. connect() must run first, because it subscribes
 * the response handlers.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.instacart.library.truetime.TrueTime
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_AUTH_NEAREST_SOCKET
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_BARS
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_ORDERS_SOCKET
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_SYMBOLS_FROM_SOCKET
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_SYMBOL_INFO_FROM_CLIENT_API
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_RENDERING_TOTAL
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountFunds
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentGroup
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.OpenOrderCommand
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.OrderPage
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.network.ConnectionState
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.network.pingmeasure.WSPingMeasureManager
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.entity.ModifyOrderCommand
import ru.alrevo.mobile.tradingplatform.repository.entity.order.ExecutedRegularOrder
import ru.alrevo.mobile.tradingplatform.repository.mapper.account.toFundsStorageModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentStorageModelOld
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toStorageModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toDomainModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toExecutedRegularOrderModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toOrderClosingRequoteEvent
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toOrderOpeningRequoteEvent
import ru.alrevo.mobile.tradingplatform.repository.mapper.order.toStorageModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.toDomainModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.tradeSessionState
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence
import ru.alrevo.mobile.tradingplatform.storage.account.AccountFundsPersistence
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistence
import ru.alrevo.mobile.tradingplatform.storage.entity.Account
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_BALANCE
import ru.alrevo.mobile.tradingplatform.storage.entity.ORDER_TYPE_CREDIT
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartPointsPersistence
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentPersistence
import ru.alrevo.mobile.tradingplatform.storage.order.OrderPersistence
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorLineGroupsPersistence
import ru.alrevo.mobile.tradingplatform.ui.main.entity.TradeSessionState
import timber.log.Timber

/**
 * Number of chart parts collected for one request before they are written to persistence, even if
 * more parts are still coming.
 */
private const val MAX_CHART_RESPONSE_BATCH_SIZE = 8

/**
 * A chart part whose elapsed value is at or below this is treated as the last part of its request.
 */
private const val MAX_BARS_PER_RESPONSE_BATCH_SIZE = 8

/**
 * Used by waitForActionResponse and hackWrapInWaitForTimeout; when it runs out, a
 * SocketResponseTimeoutError is pushed to the error relay.
 */
private const val TRADING_SERVICE_ACTION_RESPONSE_TIMEOUT_SECONDS = 60L

private const val REMOTE_CONFIG_ENABLE_PING_MEASUREMENT = "enable_ping_measurement"

/**
 * Decimal scale applied to a tick when no tick subscription state is stored for its symbol.
 */
private const val DEFAULT_SCALE = 5

/**
 * Implements TradingService on top of the web socket service and the persistence classes, which
 * Dagger injects through this constructor.
 */
class TradingServiceImpl @Inject constructor(
    private val pingMeasureManager: WSPingMeasureManager,
    private val webSocketService: TradingWebSocketService<*, *>,
    private val unauthorizedApi: UnauthorizedApi,
    private val authPersistence: AuthPersistence,
    private val instrumentPersistence: InstrumentPersistence,
    private val chartPointsPersistence: InstrumentChartPointsPersistence,
    private val indicatorLineGroupsPersistence: IndicatorLineGroupsPersistence,
    private val orderPersistence: OrderPersistence,
    private val accountPersistence: AccountPersistence,
    private val accountFundsPersistence: AccountFundsPersistence,
    private val localeProvider: LocaleProvider,
    private val appPerformance: BaseAppPerformance,
    private val trueTime: TrueTime
) : TradingService {

    /**
     * Subscription that runs every response handler; without it, nothing the socket sends is
     * stored.
     */
    private var responsesDisposable: Disposable? = null
    private var errorsDisposable: Disposable? = null
    /**
     * Watches the first move to Connected; it is replaced on each connect and disposed on
     * disconnect.
     */
    private var tradingSocketTimeoutDisposable: Disposable? = null
    private var pingMeasureDisposable: Disposable? = null
    /**
     * Set by each fetchAllInstrumentsInfo call and disposed by disconnect.
     */
    private var allInstrumentsLoadDisposable: Disposable? = null

    /**
     * Set when a partial close is confirmed. It is cleared when OrderDetails for that order id
     * arrives, which is when OrderClosedResponse.Success is emitted. Volatile so that a write on
     * one thread is seen by the thread that handles the next OrderDetails.
     */
    @Volatile
    private var waitingForFullOrderCloseId: Long? = null

    /**
     * Накопленные ответы сокета по client_request_id
     */
    private val responseAccumCache = ConcurrentHashMap<Long, MutableList<WSResponse>>()

    /**
     * Сообщения о подгрузке страниц закрытых ордеров
     */
    private val closedOrderPageLoadEventRelay = PublishRelay.create<OrderPage>().toSerialized()

    /**
     * Отправленные запросы по client_request_id
     */
    internal val clientRequestsCache = ConcurrentHashMap<Long, WSRequest>()

    /**
     * Errors raised inside handlers and by response timeouts; merged into _errors with request =
     * null.
     */
    private val responseHandlerErrorsRelay = PublishRelay.create<TradingServiceError>().toSerialized()
    /**
     * Completion events for requests. As a PublishRelay it delivers only to current subscribers,
     * so a listener such as waitForActionResponse sees only events emitted after it subscribes.
     */
    private val actionResponseRelay = PublishRelay.create<ActionResponse>().toSerialized()
    private val executedRegularOrderRelay = PublishRelay.create<ExecutedRegularOrder>().toSerialized()
    /**
     * Starts at false and is set to false again by fetchFeedInstruments. fetchAllInstrumentsInfo
     * sets it to true on success and on error, and orders() holds its emissions until it is true.
     */
    private val allInstrumentsLoadedRelay = BehaviorRelay.createDefault(false).toSerialized()

    override fun connect() {
        //запускать таймер
        appPerformance.startTrace(TRADING_SCREEN_AUTH_NEAREST_SOCKET, mapOf(BaseAppPerformance.PLATFORM to "MT4"))
        // Returns before the subscriptions below are rebuilt, so a second connect while connected
        // keeps the existing ones.
        if (getConnectionState() == ConnectionState.Connected) {
            Timber.d("already connected!")
            return
        }
        // Throws if no endpoints are stored, before any subscription is made.
        val endpoints = authPersistence.getWebSocketEndpoints()
            ?: throw IllegalStateException("web-socket endpoints are not available")

        // The old subscription is disposed before a new one is made, so repeated connect calls do
        // not log each error twice.
        errorsDisposable?.dispose()
        errorsDisposable = errors().subscribe {
            Timber.e(it.toString())
        }
        responsesDisposable?.dispose()
        // An error from any handler ends this subscription. It is reported as Unexpected, and
        // responses are not handled again until connect runs once more.
        responsesDisposable = subscribeOnWebSocketResponses().subscribe({ }, { error ->
            responseHandlerErrorsRelay.accept(TradingServiceError.Unexpected(error))
        })
        // если превышен таймер получения инфы о сокете, то посылается событие
        tradingSocketTimeoutDisposable?.dispose()
        // Waits for the first Connected state. If none arrives within TRADING_SOCKET_TIMEOUT
        // seconds, the fallback source is subscribed, and it calls
        // webSocketService.connectionTimeout(). The trace is stopped on the main thread only when
        // the connection succeeds.
        tradingSocketTimeoutDisposable = webSocketService.connectionStateChanges()
            .skipWhile { it != ConnectionState.Connected }
            .take(1)
            .timeout(TRADING_SOCKET_TIMEOUT.toLong(), TimeUnit.SECONDS) {
                webSocketService.connectionTimeout()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                appPerformance.stopTrace(TRADING_SCREEN_AUTH_NEAREST_SOCKET)
                Timber.d("Trading socket is success connected")
            }, {
                Timber.e(it)
            })

        // Runs after all subscriptions are in place, so no early response is missed; repeated
        // endpoints are dropped, so [a, b, a] becomes [a, b].
        webSocketService.connect(endpoints.distinct())
    }

    override fun getConnectionState(): ConnectionState = webSocketService.connectionState

    override fun connectionStateChanges(): Observable<ConnectionState> = webSocketService.connectionStateChanges()

    override fun tradingConnectionStateChanges(): Observable<ConnectionState> =
        webSocketService.tradingConnectionStateChanges()

    /**
     * Picks a handler for each response by its type. Each handler here is built with fromAction or
     * fromCallable and runs when subscribed, on the thread that emits the response. Error and
     * ErrorOld responses fall to the else branch and are handled through _errors instead.
     */
    private fun subscribeOnWebSocketResponses(): Completable {
        val webSocketResponses = webSocketService.responses()
        return webSocketResponses
            .flatMapCompletable { response ->
                when (response) {
                    is WSResponse.Chart -> handleChartResponse(response)
                    is WSResponse.Symbol -> handleSymbolResponse(response)
                    is WSResponse.Total -> handleTotalResponse(response)
                    is WSResponse.TickSubscription -> handleTickSubscriptionResponse(response)
                    is WSResponse.Tick -> handleTickResponse(response)
                    is WSResponse.OrderDetails -> handleOrderDetailsResponse(response)
                    is WSResponse.OrdersHistory -> handleOrdersHistoryResponse(response)
                    is WSResponse.OrderRemoved -> handleOrderRemovedResponse(response)
                    is WSResponse.OrderRequestConfirm -> handleOrderRequestConfirmResponse(response)
                    is WSResponse.AccountDetails -> handleAccountDetailsResponse(response)
                    is WSResponse.OrderRequestRequote -> handleOrderRequestRequote(response)
                    is WSResponse.OrderRequestReject -> handleOrderRequestReject(response)
                    else -> Completable.complete()
                }
            }
    }

    /**
     * Collects chart parts per request and writes them either when the last part arrives or when
     * the batch holds MAX_CHART_RESPONSE_BATCH_SIZE parts. With 20 parts, parts 1 to 8 are written
     * when the 8th arrives and the list is removed, so the 9th starts a new list. The Chart
     * request must be in clientRequestsCache, or the cast on the flush path fails.
     */
    private fun handleChartResponse(response: WSResponse.Chart): Completable {
        return Completable.fromAction {
            val client_request_id = response.client_request_id
            if (!responseAccumCache.containsKey(client_request_id)) {
                logStartAccum("chart", client_request_id)
                responseAccumCache[client_request_id] = CopyOnWriteArrayList()
            }
            val responses = responseAccumCache.getValue(client_request_id)
            responses.add(response)

            // The list is removed from the cache before writing, so the next part of the same
            // request starts a new batch.
            if (response.elapsed <= MAX_BARS_PER_RESPONSE_BATCH_SIZE || responses.size >= MAX_CHART_RESPONSE_BATCH_SIZE) {
                responseAccumCache.remove(client_request_id)
                val request = clientRequestsCache[client_request_id] as WSRequest.Chart

                addInstrumentChartPoints(responses, request.timeframe)
            }
            // Only the last part stops the traces and removes the request. PointsExhausted is
            // chosen only from whether this last part's bars are empty, not earlier parts.
            if (response.elapsed <= MAX_BARS_PER_RESPONSE_BATCH_SIZE) {
                appPerformance.stopTrace(TRADING_SCREEN_GETTING_BARS)
                appPerformance.stopTrace(TRADING_SCREEN_RENDERING_TOTAL)
                val request = clientRequestsCache.remove(client_request_id) as WSRequest.Chart
                if (response.bars.isEmpty()) {
                    actionResponseRelay.accept(
                        ActionResponse.RequestPointsResponse.PointsExhausted(
                            request.symbol,
                            request.timeframe
                        )
                    )
                } else {
                    actionResponseRelay.accept(
                        ActionResponse.RequestPointsResponse.RequestedPointsFullyReceived(
                            request.symbol,
                            request.timeframe
                        )
                    )
                }
            }
        }
    }

    /**
     * Every response must be a Chart; all parts are turned into points with the request's
     * timeframe, and nothing is written when the result is empty.
     */
    private fun addInstrumentChartPoints(responses: List<WSResponse>, timeFrame: String) {
        val points = responses
            .flatMap { (it as WSResponse.Chart).toStorageModel(timeFrame) }
        if (points.isNotEmpty()) {
            chartPointsPersistence.insertOrReplace(points)
        }
    }

    /**
     * Symbol parts are only collected here; the list is handed on when the matching Total arrives.
     */
    private fun handleSymbolResponse(response: WSResponse.Symbol): Completable {
        return Completable.fromAction {
            addToAccumCache(response.client_request_id, response, "symbol")
        }
    }

    /**
     * Total closes a SymbolList or Orders accumulation. It removes both the collected parts and
     * the request. The parts are null when none arrived, and they are then treated as an empty
     * list. For any other request type, or none, both entries are still removed and nothing else
     * happens.
     */
    private fun handleTotalResponse(response: WSResponse.Total): Completable {
        return Single.fromCallable {
            responseAccumCache.remove(response.client_request_id).toOptional()
        }.flatMapCompletable { optional ->
            val responses = optional.toNullable()
            val request = clientRequestsCache.remove(response.client_request_id)

            when (request) {
                is WSRequest.SymbolList -> {
                    completeInstrumentAccumulation(responses)
                }
                is WSRequest.Orders -> {
                    completeOrdersAccumulation(responses, false)
                }
                else -> {
                    Completable.complete()
                }
            }
        }
    }

    /**
     * Keeps only Symbol parts and emits InstrumentListReceived, with an empty list when nothing
     * was collected; fetchFeedInstruments waits for this event.
     */
    private fun completeInstrumentAccumulation(responses: List<WSResponse>?): Completable {
        return Completable.fromAction {
            Timber.d("received instrument list of size ${responses?.size}")

            appPerformance.stopTrace(TRADING_SCREEN_GETTING_SYMBOLS_FROM_SOCKET)

            val instruments = (responses?.filterIsInstance(WSResponse.Symbol::class.java)) ?: listOf()
            actionResponseRelay.accept(ActionResponse.InstrumentListReceived(instruments))
        }
    }

    /**
     * With parts, every part must be OrderDetails. They are stored for the active account, and the
     * ids of closed orders other than balance and credit entries are collected. For example, an
     * order with closedAt = 0 is left out. With no parts, stored closed orders are cleared after a
     * history request, and all orders are cleared otherwise. Both events are emitted in every
     * case.
     */
    private fun completeOrdersAccumulation(responses: List<WSResponse>?, isClosedOrdersAccumulation: Boolean): Completable {
        return Completable.fromAction {
            var processedOrderIds = setOf<Long>()
            if (responses != null && responses.isNotEmpty()) {
                // Throws if there is no active account. The exception ends the response
                // subscription, as described in connect.
                val activeAccount = getActiveAccountSync()
                    ?: throw IllegalStateException("attempt to insert orders with no associated account")

                val orders = responses.map { (it as WSResponse.OrderDetails).toStorageModel(activeAccount) }
                orderPersistence.insertOrReplaceOrderList(orders)

                processedOrderIds = orders
                    .filter {
                        it.closedAt > 0 //Закрытые - т.е. только историю ордера
                                && it.type != ORDER_TYPE_BALANCE
                                && it.type != ORDER_TYPE_CREDIT
                    }
                    .map { it.id }
                    .toSet()
            } else if (isClosedOrdersAccumulation) {
                orderPersistence.deleteClosedOrders()
            } else {
                orderPersistence.deleteOrders()
            }

            appPerformance.stopTrace(TRADING_SCREEN_GETTING_ORDERS_SOCKET)

            actionResponseRelay.accept(ActionResponse.OrderHistoryReceived(processedOrderIds))
            actionResponseRelay.accept(ActionResponse.OrderListReceived)
        }
    }

    /**
     * Returns null when there is no active id or no account stored for it.
     */
    private fun getActiveAccountSync(): Account? {
        return accountPersistence.getActiveIdSync()?.let {
            accountPersistence.getByIdIncludingLastAuthorizedSync(it)
        }
    }

    /**
     * Joins socket symbols to info records by matching symbol name to info id. A symbol without
     * info, or info without a symbol, is dropped. For example, symbols [A, B] and info [B, C] give
     * only B. If two symbols share a name, associateBy keeps the last one.
     */
    private fun mergeInstrumentResponses(
        wsResponses: List<WSResponse.Symbol>,
        instrumentInfoResponses: List<InstrumentInfoResponse>
    ): List<Instrument> {
        val responseMapByName = wsResponses.associateBy { it.name }
        return instrumentInfoResponses.filter { responseMapByName.containsKey(it.id) }
            .map { createInstrumentStorageModelOld(responseMapByName.getValue(it.id), it) }
    }

    /**
     * Stores the subscription state; handleTickResponse reads its scale for later ticks of the
     * same symbol.
     */
    private fun handleTickSubscriptionResponse(response: WSResponse.TickSubscription): Completable {
        return Completable.fromAction {
            instrumentPersistence.replaceTickState(response.toStorageModel())
        }
    }

    private fun handleTickResponse(response: WSResponse.Tick): Completable {
        return Completable.fromAction {
            // Falls back to DEFAULT_SCALE when the symbol has no stored subscription state or that
            // state has no scale.
            val scale = instrumentPersistence.ticksState(response.symbol).toNullable()?.scale ?: DEFAULT_SCALE

            instrumentPersistence.replaceQuotationTick(
                response.toStorageModel(scale)
            )
        }
    }

    /**
     * The meaning of OrderDetails depends on the request it answers. For Orders and OrdersHistory
     * it is one part of a list. With no stored request, or an OpenOrder, it is a live update of a
     * single order. Replies to other request types are ignored here.
     */
    private fun handleOrderDetailsResponse(response: WSResponse.OrderDetails): Completable {
        return Completable.fromAction {
            val request = clientRequestsCache[response.client_request_id]
            if (request is WSRequest.Orders) {
                addToAccumCache(response.client_request_id, response, "orders")
            } else if (request is WSRequest.OrdersHistory) {
                addToAccumCache(response.client_request_id, response, "orders_history")
            } else if (request == null //слушатель поступающих ордеров (когда socket = Connected)
                || request is WSRequest.OpenOrder) {

                // Removing the entry does nothing for live updates, since they have no stored
                // request.
                clientRequestsCache.remove(response.client_request_id)
                val activeAccount = getActiveAccountSync()
                    ?: throw IllegalStateException("attempt to insert orders with no associated account")
                orderPersistence.replaceOrder(response.toStorageModel(activeAccount))

                response.toExecutedRegularOrderModel()?.let {
                    executedRegularOrderRelay.accept(it)
                }
                // Emits the delayed close success, for a partial close recorded in
                // handleOrderRequestConfirmResponse, once this order's details arrive.
                if (waitingForFullOrderCloseId != null && waitingForFullOrderCloseId == response.order_id) {
                    waitingForFullOrderCloseId = null
                    actionResponseRelay.accept(ActionResponse.OrderClosedResponse.Success(response.order_id))
                }
            }
        }
    }

    /**
     * Marks the end of a closed-orders page. The collected parts are passed with
     * isClosedOrdersAccumulation = true, and the page event is emitted only after storage
     * completes.
     */
    private fun handleOrdersHistoryResponse(response: WSResponse.OrdersHistory): Completable {
        return Single.fromCallable {
            val list = responseAccumCache[response.client_request_id]
            responseAccumCache.remove(response.client_request_id)
            list.toOptional()
        }.flatMapCompletable { optional -> completeOrdersAccumulation(optional.toNullable(), true) }
            .doOnComplete {
                closedOrderPageLoadEventRelay.accept(
                    response.toDomainModel()
                )
            }
    }

    private fun handleOrderRemovedResponse(response: WSResponse.OrderRemoved): Completable {
        return Completable.fromAction {
            orderPersistence.deleteOrderById(response.order_id)
        }
    }

    /**
     * Removes the request before branching, so a confirm is handled once; replies to requests that
     * are unknown or of another type are dropped.
     */
    private fun handleOrderRequestConfirmResponse(response: WSResponse.OrderRequestConfirm): Completable {
        return Completable.fromAction {
            val request = clientRequestsCache.remove(response.client_request_id)

            when (request) {
                is WSRequest.CancelPendingOrder -> {
                    orderPersistence.deleteOrderById(response.order_id)
                    actionResponseRelay.accept(ActionResponse.PendingOrderCanceled(response.order_id))
                }
                is WSRequest.CloseOrder -> {
                    // If the confirmed id equals the requested id, the order is treated as fully
                    // closed. Otherwise success waits for OrderDetails carrying the requested id.
                    // Only one such id is held, so a later partial close replaces it.
                    if (request.order_id == response.order_id) {
                        actionResponseRelay.accept(ActionResponse.OrderClosedResponse.Success(response.order_id))
                    } else { //part volume close => wait full close
                        waitingForFullOrderCloseId = request.order_id
                    }
                }
                is WSRequest.OpenOrder -> {
                    //TODO consider OpenOrderSocketRequest sl/tp failed error case for opened orders
                    actionResponseRelay.accept(ActionResponse.OrderOpenedResponse.Success(response.order_id))
                }
                is WSRequest.ModifyOrder -> {
                    // A property is named only when exactly one of sl, tp or price is set. For
                    // example, sl = 1 with tp and price null gives StopLoss, while sl and tp both
                    // set gives null.
                    val property: ActionResponse.OrderModified.Property? = when {
                        request.sl != null && request.tp == null && request.price == null -> {
                            ActionResponse.OrderModified.Property.StopLoss
                        }
                        request.sl == null && request.tp != null && request.price == null -> {
                            ActionResponse.OrderModified.Property.TakeProfit
                        }
                        request.sl == null && request.tp == null && request.price != null -> {
                            ActionResponse.OrderModified.Property.PendingPrice
                        }
                        else -> null
                    }
                    actionResponseRelay.accept(ActionResponse.OrderModified(response.order_id, property))
                }
                else -> {}
            }
        }
    }

    /**
     * Funds are stored under the active account's id with its currency code; with no active
     * account they are only logged and dropped.
     */
    private fun handleAccountDetailsResponse(response: WSResponse.AccountDetails): Completable {
        return Completable.fromAction {
            val activeAccount = accountPersistence.getActiveIdSync()?.let {
                accountPersistence.getByIdIncludingLastAuthorizedSync(
                    it
                )
            }
            if (activeAccount != null) {
                accountFundsPersistence.insertOrReplace(
                    response.toFundsStorageModel(
                        activeAccount.id,
                        activeAccount.currencyCode
                    )
                )
            } else {
                Timber.d("No active account to save funds")
            }
        }
    }

    /**
     * Only requotes for close and open requests produce events; the request is removed either way,
     * and a reply with an unknown id does nothing.
     */
    private fun handleOrderRequestRequote(response: WSResponse.OrderRequestRequote): Completable {
        return Completable.fromAction {
            clientRequestsCache.remove(response.client_request_id)?.let { request ->
                when (request) {
                    is WSRequest.CloseOrder -> {
                        actionResponseRelay.accept(response.toOrderClosingRequoteEvent())
                    }
                    is WSRequest.OpenOrder -> {
                        actionResponseRelay.accept(response.toOrderOpeningRequoteEvent())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Close rejections carry the requested order id. Modify rejections go to the error relay,
     * where hasCustomErrorRouting sends them to modifyOrderErrors rather than errors().
     */
    private fun handleOrderRequestReject(response: WSResponse.OrderRequestReject): Completable {
        return Completable.fromAction {
            clientRequestsCache.remove(response.client_request_id)?.let { request ->
                when (request) {
                    is WSRequest.CloseOrder -> {
                        actionResponseRelay.accept(
                            ActionResponse.OrderClosedResponse.Rejected(request.order_id)
                        )
                    }
                    is WSRequest.OpenOrder -> {
                        actionResponseRelay.accept(ActionResponse.OrderOpenedResponse.Rejected)
                    }
                    is WSRequest.ModifyOrder -> {
                        responseHandlerErrorsRelay.accept(TradingServiceError.ModifyOrderRejected())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Creates a CopyOnWriteArrayList on the first part, so parts can be added while another thread
     * reads the list. A null responseName skips the log line.
     */
    private fun addToAccumCache(requestId: Long, response: WSResponse, responseName: String? = null) {
        if (!responseAccumCache.containsKey(requestId)) {
            responseName?.let { logStartAccum(it, requestId) }
            responseAccumCache[requestId] = CopyOnWriteArrayList()
        }
        responseAccumCache.getValue(requestId)
            .add(response)
    }

    private fun logStartAccum(responseName: String, id: Long) {
        Timber.d("starting accumulation of $responseName response client_request_id=$id")
    }

    /**
     * Closes the socket, then drops all subscriptions; responses and logged errors stop until
     * connect runs again.
     */
    override fun disconnect() {
        webSocketService.disconnect()
        errorsDisposable?.dispose()
        responsesDisposable?.dispose()
        pingMeasureDisposable?.dispose()
        tradingSocketTimeoutDisposable?.dispose()
        allInstrumentsLoadDisposable?.dispose()
    }

    /**
     * Completes on the first Connected state. If the state stream completes before that, it fails
     * with NoSuchElementException.
     */
    override fun waitForConnect(): Completable {
        return webSocketService.connectionStateChanges()
            .skipWhile { it != ConnectionState.Connected }
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Completes on the first state other than Connected, whatever that state is.
     */
    override fun waitForDisconnect(): Completable {
        return webSocketService.connectionStateChanges()
            .skipWhile { it == ConnectionState.Connected }
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Finds the instrument an error refers to. For an open request it uses the request's symbol;
     * for close, cancel and modify requests it uses the stored order's instrumentId. It returns
     * null when the order or instrument is missing, or for other request types.
     */
    private fun extractInstrumentFromRequest(request: WSRequest?) = when (request) {
        is WSRequest.OpenOrder ->
            instrumentPersistence.instrumentSync(request.symbol)
        is WSRequest.CloseOrder ->
            orderPersistence.orderByIdSync(request.order_id)
                ?.instrumentId
                ?.let { instrumentPersistence.instrumentSync(it) }
        is WSRequest.CancelPendingOrder ->
            orderPersistence.orderByIdSync(request.order_id)
                ?.instrumentId
                ?.let { instrumentPersistence.instrumentSync(it) }
        is WSRequest.ModifyOrder ->
            orderPersistence.orderByIdSync(request.order_id)
                ?.instrumentId
                ?.let { instrumentPersistence.instrumentSync(it) }
        else -> null
    }

    /**
     * General errors: every bundle that a dedicated stream such as openOrderErrors handles is left
     * out. connect subscribes here to log them.
     */
    override fun errors() =
        _errors
            .filter { !hasCustomErrorRouting(it) }
            .map { it.error }

    /**
     * Merges handler errors, service errors and both kinds of error response. Only Error responses
     * carry the request they answer. share() makes the mapping and the cache removal run once per
     * error for all subscribers, but only while at least one subscriber is attached.
     */
    private val _errors: Observable<ErrorBundle> =
        Observable.merge(
            responseHandlerErrorsRelay.map {
                ErrorBundle(request = null, error = it)
            },
            webSocketService.serviceErrors()
                .map {
                    ErrorBundle(request = null, error = it.toDomainModel())
                },
            webSocketService.responses()
                .ofType(WSResponse.ErrorOld::class.java)
                .map {
                    ErrorBundle(request = null, error = it.toDomainModel())
                },
            webSocketService.responses()
                .ofType(WSResponse.Error::class.java)
                .map {
                    // The request is read before doOnNext removes it, so the bundle still names
                    // it.
                    val request = clientRequestsCache[it.client_request_id]
                    ErrorBundle(
                        request = request,
                        error = it.toDomainModel(
                            instrument = extractInstrumentFromRequest(request),
                            currentDateProvider = NtpCalendarProvider(this)
                        )
                    )
                }
                .doOnNext {
                    it.request?.client_request_id?.let { request_id ->
                        //TODO test this fragile behaviour
                        clientRequestsCache.remove(request_id)
                    }
                }
        )
            .share()

    /**
     * Pairs a domain error with the request it answers; the request is null when the error did not
     * come from an Error response that matched a stored request.
     */
    data class ErrorBundle(
        val request: WSRequest?,
        val error: TradingServiceError
    )

    /**
     * Because && binds tighter than ||, the pending-request check applies only to
     * HistoryServerDoesNotContainSymbol. For example, that error with no pending SymbolList or
     * Chart request is not custom-routed and appears in errors().
     */
    private val hasCustomErrorRouting =
        { it: ErrorBundle ->
            it.request is WSRequest.ModifyOrder
                    || it.error is TradingServiceError.ModifyOrderRejected
                    || it.request is WSRequest.CloseOrder
                    || it.request is WSRequest.CancelPendingOrder
                    || it.request is WSRequest.OpenOrder
                    || it.error is TradingServiceError.SocketAccountBlockedError
                    || it.error is TradingServiceError.HistoryServerDoesNotContainSymbol
                    && hasNotHandledChartOrSymbolListRequest()
        }

    /**
     * True while any SymbolList or Chart request is still waiting in clientRequestsCache.
     */
    private val hasNotHandledChartOrSymbolListRequest =
        {
            clientRequestsCache.values.any { request ->
                request is WSRequest.SymbolList || request is WSRequest.Chart
            }
        }

    override fun fetchInstrumentChartPoints(
        instrumentId: String,
        timeFrame: InstrumentTimeFrame,
        pointCount: Int,
        createdUpTo: Long,
        resetCache: Boolean
    ) {
        // Clearing runs before the request is sent, so stored points for the instrument are gone
        // before new bars arrive.
        if (resetCache) {
            chartPointsPersistence.deleteAllByInstrumentId(instrumentId)
        }
        appPerformance.startTrace(TRADING_SCREEN_GETTING_BARS, mapOf(BaseAppPerformance.PLATFORM to "MT4"))
        webSocketService.sendRequest {
            InstrumentChartRequestFactory(instrumentId, timeFrame, createdUpTo, pointCount, this)(it)
        }
    }

    /**
     * The request is stored under the same id the socket service passes to the lambda;
     * handleTotalResponse needs that entry to treat the following Total as a symbol list.
     */
    private fun requestInstrumentList() {
        appPerformance.startTrace(TRADING_SCREEN_GETTING_SYMBOLS_FROM_SOCKET, mapOf(BaseAppPerformance.PLATFORM to "MT4"))
        webSocketService.sendRequest {
            WSRequest.SymbolList(it)
                .also { request -> clientRequestsCache[it] = request }
        }
    }

    /**
     * @param instrumentsId стоит указывать, если необходимо получить инфу по определённым инструментам.
     * Если не указывать [instrumentsId],
     * то будет получена информация по инструментам из выбранного списка
     */
    private fun getInstrumentsInfo(instrumentsId: Set<String>? = null): Single<List<InstrumentInfoResponse>> {
        // The in_background flag is true when explicit ids are given. The trace is stopped only on
        // success.
        appPerformance.startTrace(
            TRADING_SCREEN_GETTING_SYMBOL_INFO_FROM_CLIENT_API, mapOf(
                APP_PERFORMANCE_BACKGROUND_PARAM to (instrumentsId != null),
                BaseAppPerformance.PLATFORM to "MT4"
            )
        )
        // With no ids given, only the selected instrument list is queried; the ids are sent joined
        // by commas.
        val finalInstrumentIds = instrumentsId ?: instrumentPersistence.selectedInstrumentListSync()
        return unauthorizedApi.instrumentsInfo(
            locale = localeProvider.getLocaleForWebServices(),
            instruments = finalInstrumentIds.joinToString(",")
        )
            .doAfterSuccess {
                appPerformance.stopTrace(TRADING_SCREEN_GETTING_SYMBOL_INFO_FROM_CLIENT_API)
            }
    }

    /**
     * Sends SymbolList, resets the loaded flag, then waits for InstrumentListReceived (up to the
     * timeout) together with info for the selected instruments only. The first write therefore
     * holds only selected instruments that the socket also listed. The call completes without
     * waiting for the full load that follows.
     */
    override fun fetchFeedInstruments(): Completable {
        requestInstrumentList()
        allInstrumentsLoadedRelay.accept(false)
        return waitForActionResponse(ActionResponse.InstrumentListReceived::class.java)
            .zipWith(getInstrumentsInfo()) {
                wsInstruments: ActionResponse.InstrumentListReceived, instrumentsInfo: List<InstrumentInfoResponse> ->
                if (wsInstruments.symbols.isEmpty()) {
                    // An empty socket list clears all stored instruments instead of replacing
                    // them.
                    instrumentPersistence.deleteInstrumentList()
                } else {
                    instrumentPersistence.replaceInstrumentList(
                        mergeInstrumentResponses(wsInstruments.symbols, instrumentsInfo)
                    )
                }
                wsInstruments
            }
            // на каждый полученный инструмент запрашиваем доп инфу с апи
            .doOnSuccess { wsInstruments: ActionResponse.InstrumentListReceived ->
                fetchAllInstrumentsInfo(wsInstruments)
            }
            .ignoreElement()
    }

    /**
     * Fetches info for every symbol the socket listed, on an io thread, and replaces the stored
     * list with the full merge. The loaded flag is set to true on success and on error, so
     * orders() is never held forever.
     */
    private fun fetchAllInstrumentsInfo(wsInstruments: ActionResponse.InstrumentListReceived) {
        allInstrumentsLoadDisposable = getInstrumentsInfo(wsInstruments.symbols.map { it.name }.toSet())
            .map { instrumentsInfo: List<InstrumentInfoResponse> ->
                mergeInstrumentResponses(wsInstruments.symbols, instrumentsInfo)
            }
            .subscribeOn(Schedulers.io()) // считаем в worker потоке
            .subscribe({ instruments: List<Instrument> ->
                // обновляем БД
                if (instruments.isEmpty()) {
                    instrumentPersistence.deleteInstrumentList()
                } else {
                    instrumentPersistence.replaceInstrumentList(instruments)
                }
                allInstrumentsLoadedRelay.accept(true)
            }, { t: Throwable ->
                responseHandlerErrorsRelay.accept(TradingServiceError.Unexpected(t))
                allInstrumentsLoadedRelay.accept(true)
            })
    }

    override fun instrumentChartPoints(
        instrumentId: String,
        timeFrame: InstrumentTimeFrame
    ): Observable<List<InstrumentChartPoint>> {
        return chartPointsPersistence.getByInstrumentIdAndTimeFrame(instrumentId, timeFrame.toStorageModel())
    }


    override fun instrumentChartPointsSync(instrumentId: String, timeFrame: InstrumentTimeFrame):
        List<InstrumentChartPoint> {
        return chartPointsPersistence.getByInstrumentIdSAndTimeFrameSync(instrumentId, timeFrame.toStorageModel())
    }

    override fun saveInstrumentPoint(point: InstrumentChartPoint) {
        chartPointsPersistence.insertOrReplace(point)
    }

    override fun instrumentList(enabledOnly: Boolean): Observable<List<Instrument>> =
        instrumentPersistence.instrumentList(enabledOnly)

    /**
     * Regroups the whole instrument list on every emission of the underlying list.
     */
    override fun instrumentGroups(enabledOnly: Boolean): Observable<List<InstrumentGroup>> =
        instrumentPersistence.instrumentList(enabledOnly)
            .map { instruments -> InstrumentGroupsGrouper(instruments) }

    override fun instrumentListSync(enabledOnly: Boolean): List<Instrument> =
        instrumentPersistence.instrumentListSync(enabledOnly)

    override fun instrumentListSync(ids: Set<String>, enabledOnly: Boolean): List<Instrument> =
        instrumentPersistence.instrumentListSync(ids, enabledOnly)

    override fun instrumentList(ids: Set<String>): Observable<List<Instrument>> =
        instrumentPersistence.instrumentList(ids)

    override fun instrument(id: String): Observable<Optional<Instrument>> =
        instrumentPersistence.instrument(id)

    override fun instrumentSync(id: String): Instrument? =
        instrumentPersistence.instrumentSync(id)

    /**
     * Each id is checked against the enabled instruments of the current account; unknown ids are
     * logged and no request is sent for them.
     */
    override fun subscribeToQuotationTicks(instrumentIds: Set<String>) {
        instrumentIds.forEach { instrumentId ->
            if (instrumentPersistence.allEnabledInstrumentIdsSync().contains(instrumentId)) {
                webSocketService.sendRequest {
                    SubscribeTickRequestFactory(instrumentId)(it)
                }
            } else {
                Timber.e("ignoring subscribe request for $instrumentId: no such instrument in current account")
            }
        }
    }

    override fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>) {
        instrumentIds.forEach { instrumentId ->
            if (instrumentPersistence.allEnabledInstrumentIdsSync().contains(instrumentId)) {
                webSocketService.sendRequest {
                    UnsubscribeTickRequestFactory(instrumentId)(it)
                }
            } else {
                Timber.e("ignoring unsubscribe request for $instrumentId: no such instrument in current account")
            }
        }
    }

    /**
     * Subscribes to every enabled instrument; the ids are checked again inside
     * subscribeToQuotationTicks.
     */
    override fun subscribeToAllQuotationTicks() =
        subscribeToQuotationTicks(instrumentPersistence.allEnabledInstrumentIdsSync())

    override fun unsubscribeFromAllQuotationTicks() =
        unsubscribeFromQuotationTicks(instrumentPersistence.allEnabledInstrumentIdsSync())

    override fun quotationTick(instrumentId: String): Observable<Optional<QuotationTick>> =
        instrumentPersistence.quotationTick(instrumentId)

    /**
     * combineLatest emits only after every tick stream has emitted once, keeps the order of
     * instrumentIds, and completes at once for an empty set.
     */
    override fun quotationTickList(instrumentIds: Set<String>): Observable<List<Optional<QuotationTick>>> {
        val ticks = instrumentIds.map { instrumentPersistence.quotationTick(it) }
        return Observable.combineLatest(ticks) { array -> array.map { it as Optional<QuotationTick> } }
    }

    override fun allInstrumentQuotationTickList(
        emitTimeoutMs: Long?
    ): Observable<List<Optional<QuotationTick>>> {
        // Empty id lists are skipped; when a new id list arrives, switchMap drops the previous
        // tick source.
        return instrumentPersistence.allInstrumentIds()
            .filter { it.isNotEmpty() }
            .switchMap { AllInstrumentQuotationTickListSource(emitTimeoutMs, this)(it) }
    }

    override fun setActiveInstrumentId(id: String) {
        Timber.e("setting active instrument to $id")
        instrumentPersistence.setActiveInstrumentId(id)
    }

    override fun activeInstrumentId(): Observable<Optional<String>> =
        instrumentPersistence.activeInstrumentId().distinctUntilChanged()

    override fun activeInstrumentIdSync(): String? =
        instrumentPersistence.activeInstrumentIdSync()

    /**
     * Recomputed whenever the instrument list or the active id changes; repeated ids are ignored.
     */
    override fun activeInstrument(): Observable<Optional<Instrument>> =
        Observables.combineLatest(
            instrumentPersistence.instrumentList(),
            instrumentPersistence.activeInstrumentId().distinctUntilChanged()
        ) { a, b -> ActiveInstrumentCombiner().apply(a, b) }

    /**
     * По умолчанию, если нет активного инструмента, возвращаем [TradeSessionState.Open]
     */
    override fun currentTradeSessionState(): Observable<TradeSessionState> =
        Observables.combineLatest(
            activeInstrument(),
            Observable.interval(1, TimeUnit.SECONDS)
        ) { instrumentOptional, _ ->
            val ntpCalendar = getNtpCalendarTime()
            when (instrumentOptional) {
                is Some -> tradeSessionState(ntpCalendar, instrumentOptional.value.tradingTime)
                else -> TradeSessionState.Open
            }
        }

    /**
     * The calendar is in serverTimeZone and is set from TrueTime's current time; initialize runs
     * on every call before now() is read.
     */
    internal fun getNtpCalendarTime(): Calendar {
        val updatedCalendar = Calendar.getInstance(serverTimeZone)
        trueTime.initialize()
        updatedCalendar.time = Date(TrueTime.now().time)
        return updatedCalendar
    }

    override fun addToSelectedInstrumentList(instrumentId: String) {
        instrumentPersistence.addToSelectedInstrumentList(setOf(instrumentId))
    }

    override fun addToSelectedInstrumentList(instrumentIds: Set<String>) {
        instrumentPersistence.addToSelectedInstrumentList(instrumentIds)
    }

    override fun removeInstrumentFromSelectedList(instrumentId: String) {
        instrumentPersistence.deleteFromSelectedInstrumentList(instrumentId)
    }

    override fun replaceSelectedInstrumentList(instrumentIds: Set<String>) {
        instrumentPersistence.replaceSelectedInstrumentList(instrumentIds)
    }

    override fun selectedInstrumentIdList(): Observable<Set<String>> {
        return instrumentPersistence.selectedInstrumentList()
    }

    override fun selectedInstrumentIdListSync(): Set<String> {
        return instrumentPersistence.selectedInstrumentListSync()
    }

    override fun favoritesInstrumentIds(): Observable<Set<String>> =
        instrumentPersistence.favoriteIds()

    override fun favoritesInstrumentIdsSync(): Set<String> {
        return instrumentPersistence.favoritesIdsSync()
    }

    override fun addToFavoritesInstrumentList(instrumentId: String) {
        instrumentPersistence.addToFavorites(instrumentId)
    }

    override fun deleteFromFavoritesInstrumentList(instrumentId: String) {
        instrumentPersistence.deleteFromFavorites(instrumentId)
    }

    override fun toggleFavoriteInstrument(instrumentId: String) {
        instrumentPersistence.toggleFavorites(instrumentId)
    }

    /**
     * Throws when there is no active account. The request is stored so that
     * handleOrderDetailsResponse collects the following OrderDetails as a list.
     */
    override fun fetchOrders() {
        //todo make all user command failures/exceptions
        // lead to disconnection and
        // total reloading of all the required application info
        // (resubscription for orders, ticks, instruments),
        val account = getActiveAccountSync()
        if (account == null) {
            throw IllegalStateException("attempt to fetch orders with no active account")
        }

        webSocketService.sendRequest {
            appPerformance.startTrace(TRADING_SCREEN_GETTING_ORDERS_SOCKET, mapOf(BaseAppPerformance.PLATFORM to "MT4"))
            WSRequest.Orders(it)
                .also { request ->
                    clientRequestsCache[it] = request
                }
        }
    }

    /**
     * With skipCache, stored closed orders are cleared before the page request is sent.
     */
    override fun fetchClosedOrders(pageSize: Int, pageNumber: Int, from: Date, to: Date, skipCache: Boolean) {
        if (skipCache) {
            orderPersistence.deleteClosedOrders()
        }
        webSocketService.sendRequest { id ->
            ClosedOrdersRequestFactory(pageSize, pageNumber, from, to, this)(id)
        }
    }

    override fun openOrder(command: OpenOrderCommand) {
        webSocketService.sendRequest { id ->
            OpenOrderRequestFactory(command, this)(id)
        }
    }

    override fun cancelPendingOrder(orderId: Long) {
        webSocketService.sendRequest { id ->
            CancelPendingOrderFactory(orderId, this)(id)
        }
    }

    /**
     * Streams every future event of the given type; earlier events are not replayed.
     */
    override fun <T : ActionResponse> actionResponses(type: Class<T>): Observable<T> {
        return actionResponseRelay
            .ofType(type)
    }

    /**
     * Takes the first event of the type after subscribing. A timeout or any other error is also
     * pushed as SocketResponseTimeoutError, so it reaches the error streams as well as this
     * subscriber.
     */
    override fun <T : ActionResponse> waitForActionResponse(type: Class<T>): Single<T> {
        return actionResponseRelay
            .ofType(type)
            .firstOrError()
            .timeout(TRADING_SERVICE_ACTION_RESPONSE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .doOnError { error ->
                responseHandlerErrorsRelay.accept(TradingServiceError.SocketResponseTimeoutError(error))
            }
    }

    /**
     * The timeout applies to the wait for the first item and to every gap between items.
     */
    override fun <T> hackWrapInWaitForTimeout(source: Observable<T>): Observable<T> {
        return source
            .timeout(TRADING_SERVICE_ACTION_RESPONSE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .doOnError { error ->
                responseHandlerErrorsRelay.accept(TradingServiceError.SocketResponseTimeoutError(error))
            }
    }

    override fun closeOrder(orderId: Long, closeVolume: Long) {
        webSocketService.sendRequest { id ->
            CloseOrderFactory(orderId, closeVolume, this)(id)
        }
    }

    override fun closeOrder(orderId: Long, closeVolume: Long, price: Long, maxDeviation: Long) {
        webSocketService.sendRequest { id ->
            CloseOrderWithPriceFactory(orderId, closeVolume, price, maxDeviation, this)(id)
        }
    }

    override fun modifyOrder(command: ModifyOrderCommand) {
        webSocketService.sendRequest {
            ModifyOrderRequestFactory(command, this)(it)
        }
    }

    /**
     * Modify errors: either an Error response tied to a ModifyOrder request, or a rejection from
     * handleOrderRequestReject.
     */
    override fun modifyOrderErrors(): Observable<TradingServiceError> =
        _errors
            .filter { it.request is WSRequest.ModifyOrder || it.error is TradingServiceError.ModifyOrderRejected }
            .map { it.error }

    override fun closeOrderErrors(): Observable<TradingServiceError> =
        _errors
            .filter { it.request is WSRequest.CloseOrder }
            .map { it.error }

    override fun openOrderErrors(): Observable<TradingServiceError> =
        _errors
            .filter { it.request is WSRequest.OpenOrder }
            .map { it.error }

    override fun cancelPendingOrderErrors(): Observable<TradingServiceError> =
        _errors
            .filter { it.request is WSRequest.CancelPendingOrder }
            .map { it.error }

    /**
     * Blocked-account errors are matched by error type alone, whatever the request.
     */
    override fun authAccountBlockedError(): Observable<TradingServiceError> =
        _errors
            .filter { it.error is TradingServiceError.SocketAccountBlockedError }
            .map { it.error }

    override fun orderById(orderId: Long): Observable<Optional<Order>> =
        orderPersistence.orderById(orderId)
            .map { optional -> optional.toNullable()?.toDomainModel().toOptional() }

    override fun orderByIdSync(orderId: Long): Order? =
        orderPersistence.orderByIdSync(orderId)?.toDomainModel()

    /**
     * Each list is held until allInstrumentsLoadedRelay emits true. Since the relay holds its
     * latest value, lists pass at once when instruments are already loaded.
     */
    override fun orders(accountId: String): Observable<List<Order>> {
        return orderPersistence.orderList(accountId)
            .delay {
                // emit only after all instruments are loaded
                allInstrumentsLoadedRelay
                    .filter { it == true }
            }
            .map { persisted -> persisted.map { it.toDomainModel() } }
    }

    /**
     * Converts each stored order and keeps only those of the given class.
     */
    override fun <T : Order> ordersOfType(
        type: Class<T>,
        accountId: String,
        instrumentId: String
    ): Observable<List<T>> =
        orderPersistence.orderList(accountId, instrumentId)
            .map { persisted ->
                persisted.map { it.toDomainModel() }
                    .filterIsInstance(type)
            }

    /**
     * Every stored row from closedOrderList must map to Order.Closed, or the cast fails.
     */
    override fun closedOrders(accountId: String, dateFrom: Date, dateTo: Date): Observable<List<Order.Closed>> =
        orderPersistence.closedOrderList(accountId, dateFrom.time, dateTo.time)
            .map { persisted -> persisted.map { it.toDomainModel() as Order.Closed } }

    override fun closedOrdersCount(accountId: String, dateFrom: Date, dateTo: Date): Int =
        orderPersistence.closedOrderCount(accountId, dateFrom.time, dateTo.time)

    override fun closedOrderPageLoads(): Observable<OrderPage> {
        return closedOrderPageLoadEventRelay
    }

    override fun executedRegularOrder(): Observable<ExecutedRegularOrder> {
        return executedRegularOrderRelay
    }

    override fun allInstrumentsLoaded(): Observable<Boolean> = allInstrumentsLoadedRelay

    /**
     * The request is not stored in clientRequestsCache; handleAccountDetailsResponse stores funds
     * for any AccountDetails reply.
     */
    override fun fetchAccountDetails() {
        webSocketService.sendRequest { id ->
            AccountDetailsRequestFactory(id)
        }
    }

    override fun accountFunds(accountId: String): Observable<Optional<AccountFunds>> =
        accountFundsPersistence.getById(accountId)
            .map { AccountFundsMapper(it) }

    /**
     * Clears indicator lines, chart points and both open and closed orders; instruments and
     * account funds are kept.
     */
    override fun clearCachedAccountData() {
        indicatorLineGroupsPersistence.deleteAll()
        chartPointsPersistence.deleteAll()
        orderPersistence.deleteOrders()
        orderPersistence.deleteClosedOrders()
    }

    override fun deleteInstrumentList() {
        instrumentPersistence.deleteInstrumentList()
    }

    companion object {
        /**
         * Key for the trace flag that tells whether getInstrumentsInfo got explicit ids.
         */
        private const val APP_PERFORMANCE_BACKGROUND_PARAM = "in_background"

        /**
         * Таймаут ожидания подключения к сокету, в секундах
         */
        private const val TRADING_SOCKET_TIMEOUT = 15L
    }
}
