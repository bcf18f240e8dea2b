// Stand-in backend for running the app here: the MT5 gateway. Binary WebSocket frames, each a
// com.lanralor.cpp.mobile.v2.Message wrapping the request named by its innerType; answers echo the
// request id, refusals come as ErrorResponse, and ticks, account, position and order changes are
// pushed. Trading goes through the account's Book on the shared market.
package stubs.server

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.lanralor.cpp.mobile.v2.Account
import com.lanralor.cpp.mobile.v2.AuthorizeRequest
import com.lanralor.cpp.mobile.v2.AuthorizeResponse
import com.lanralor.cpp.mobile.v2.Candle
import com.lanralor.cpp.mobile.v2.ChartRequest
import com.lanralor.cpp.mobile.v2.ChartResponse
import com.lanralor.cpp.mobile.v2.ChartTimeframe
import com.lanralor.cpp.mobile.v2.CloseByPositionRequest
import com.lanralor.cpp.mobile.v2.ClosePositionRequest
import com.lanralor.cpp.mobile.v2.ClosedOrderListRequest
import com.lanralor.cpp.mobile.v2.ClosedOrderListResponse
import com.lanralor.cpp.mobile.v2.ClosedPositionListRequest
import com.lanralor.cpp.mobile.v2.ClosedPositionListResponse
import com.lanralor.cpp.mobile.v2.CommonResponse
import com.lanralor.cpp.mobile.v2.Deal
import com.lanralor.cpp.mobile.v2.DealListRequest
import com.lanralor.cpp.mobile.v2.DealListResponse
import com.lanralor.cpp.mobile.v2.DeletePendingOrderRequest
import com.lanralor.cpp.mobile.v2.ErrorResponse
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.ModifyPendingOrderRequest
import com.lanralor.cpp.mobile.v2.ModifyPositionRequest
import com.lanralor.cpp.mobile.v2.ModifyStopLimitPendingOrderRequest
import com.lanralor.cpp.mobile.v2.OpenPositionRequest
import com.lanralor.cpp.mobile.v2.Order
import com.lanralor.cpp.mobile.v2.OrderDeleted
import com.lanralor.cpp.mobile.v2.OrderListResponse
import com.lanralor.cpp.mobile.v2.Page
import com.lanralor.cpp.mobile.v2.PingRequest
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.PlaceStopLimitPendingOrderRequest
import com.lanralor.cpp.mobile.v2.Position
import com.lanralor.cpp.mobile.v2.PositionDeleted
import com.lanralor.cpp.mobile.v2.PositionListResponse
import com.lanralor.cpp.mobile.v2.SubscribeTicksRequest
import com.lanralor.cpp.mobile.v2.SubscriptionCancelRequest
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import com.lanralor.cpp.mobile.v2.SubscriptionJoinRequest
import com.lanralor.cpp.mobile.v2.SubscriptionLevelMap
import com.lanralor.cpp.mobile.v2.SubscriptionListResponse
import com.lanralor.cpp.mobile.v2.SubscriptionTickStatus
import com.lanralor.cpp.mobile.v2.SubscriptionTickStatusResponse
import com.lanralor.cpp.mobile.v2.Symbol
import com.lanralor.cpp.mobile.v2.SymbolListResponse
import com.lanralor.cpp.mobile.v2.SymbolName
import com.lanralor.cpp.mobile.v2.SymbolNamesResponse
import com.lanralor.cpp.mobile.v2.SymbolRequest
import com.lanralor.cpp.mobile.v2.Tick
import com.lanralor.cpp.mobile.v2.TimeSession
import com.lanralor.cpp.mobile.v2.Transaction
import com.lanralor.cpp.mobile.v2.TransactionListRequest
import com.lanralor.cpp.mobile.v2.TransactionListResponse
import com.lanralor.cpp.mobile.v2.UnsubscribeTicksRequest
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow
import kotlin.math.roundToLong
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

/** The stock subscriptions on offer: joining one lifts its group's symbols from delayed to level 1 quotes. */
private class StockSubscription(val id: Long, val name: String, val group: String, val price: Double)

private val stockSubscriptions = listOf(StockSubscription(1, "US stocks real time", "stocks", 0.0))

class Mt5Gateway(private val trading: Trading) {
    private val state = trading.backend.state
    private val sessions = CopyOnWriteArrayList<Session>()
    private var pingId = 0L

    init {
        trading.market.listeners += { quote -> synchronized(state) { onQuote(quote) } }
    }

    fun listener(): WebSocketListener = Session()

    private fun scale(value: Double, digits: Int) = (value * 10.0.pow(digits)).roundToLong()
    private fun unscale(value: Long, digits: Int) = value / 10.0.pow(digits)
    private fun lots(volume: Long) = volume / VOLUME_PER_LOT
    private fun volume(lots: Double) = (lots * VOLUME_PER_LOT).roundToLong()
    private fun digits(symbol: String) = trading.quote(symbol)?.decimals ?: 5

    /** A pushed or answered change reaches every socket signed in to the book's account. */
    private fun pushTo(book: Book, requestId: Long, message: MessageLite, answering: Session?) {
        sessions.filter { it.book === book }.forEach { it.send(if (it === answering) requestId else 0, message) }
    }

    private fun onQuote(quote: Quote) {
        val changes = trading.books.values.filter { it.account.platformType.contains("mt5") }.associateWith { book -> Book.Changes().also { book.onPrice(quote, it) } }
        for ((book, change) in changes) {
            change.ordersChanged.forEach { pushTo(book, 0, order(it), null) }
            change.ordersDone.forEach { pushTo(book, 0, orderDeleted(it), null) }
            change.opened.forEach { pushTo(book, 0, position(book, it), null) }
            change.closed.forEach { pushTo(book, 0, PositionDeleted.newBuilder().setPositionId(it).build(), null) }
            if (book.accountChanged || book.positions.any { it.symbol == quote.symbol } || change.closed.isNotEmpty() || change.opened.isNotEmpty()) {
                pushTo(book, 0, account(book), null)
                book.accountChanged = false
            }
        }
        sessions.filter { quote.symbol in it.symbols }.forEach { it.send(0, tick(quote, it.book!!.account.currency)) }
        // The server's ping, every PING_SECONDS on the market's clock.
        if (quote === trading.market.quotes.first() && trading.now() % PING_SECONDS == 0L) {
            sessions.filter { it.book != null }.forEach { it.send(--pingId, PingRequest.newBuilder().setTime(System.currentTimeMillis() / 1000.0).build()) }
        }
    }

    private fun tick(quote: Quote, accountCurrency: String): Tick {
        val pipCost = trading.pipCost(trading.spec(quote.symbol)!!, accountCurrency)
        val delayed = PricePath.bid(quote, trading.now() - DELAY_SECONDS)
        return Tick.newBuilder().setSymbol(quote.symbol)
            .setRealBid(scale(quote.bid, quote.decimals)).setRealAsk(scale(quote.ask, quote.decimals))
            .setDelayBid(scale(delayed, quote.decimals)).setDelayAsk(scale(delayed + quote.spreadPoints * quote.point, quote.decimals))
            .setPipCostBid(pipCost).setPipCostAsk(pipCost).setTimestamp(trading.now()).build()
    }

    /**
     * Every account is reported with the hedging margin mode in this stub, whatever the account,
     * whereas an MT5 account may also be netting, holding one position per symbol.
     */
    private fun account(book: Book): Account = Account.newBuilder()
        .setCurrency(book.account.currency).setDigits(MONEY_DIGITS)
        .setBalance(scale(book.account.balance, MONEY_DIGITS)).setCredit(scale(book.account.credit, MONEY_DIGITS))
        .setMargin(scale(book.margin, MONEY_DIGITS)).setFreeMargin(scale(book.freeMargin, MONEY_DIGITS))
        .setEquity(scale(book.equity, MONEY_DIGITS)).setLeverage(book.account.leverage.toLong())
        .setMarginMode(Account.MarginMode.HEDGING).build()

    private fun position(book: Book, position: BookPosition, closed: Boolean = false): Position {
        val digits = digits(position.symbol)
        return Position.newBuilder().setPositionId(position.id).setSymbol(position.symbol).setDigits(digits)
            .setType(if (position.buy) Position.PositionType.BUY else Position.PositionType.SELL)
            .setVolume(volume(position.volume)).setOpenedPrice(scale(position.openPrice, digits)).setOpenedTime(position.openTime)
            .setStopLoss(scale(position.stopLoss, digits)).setTakeProfit(scale(position.takeProfit, digits))
            .setContractSize(trading.spec(position.symbol)!!.contractSize.toLong()).setComment(position.comment)
            .setProfit(scale(if (closed) position.profit else book.profit(position), MONEY_DIGITS))
            .apply {
                if (closed) setClosedPrice(scale(position.closePrice, digits)).setClosedTime(position.closeTime).setClosedVolume(volume(position.closedVolume))
            }.build()
    }

    private fun order(order: BookOrder): Order {
        val digits = digits(order.symbol)
        return Order.newBuilder().setOrderId(order.id).setSymbol(order.symbol).setDigits(digits).setTypeValue(order.type)
            .setVolume(volume(order.volume)).setPrice(scale(order.price, digits)).setTriggerPrice(scale(order.triggerPrice, digits))
            .setStopLoss(scale(order.stopLoss, digits)).setTakeProfit(scale(order.takeProfit, digits))
            .setPlacedTime(order.placedTime).setDoneTime(order.doneTime).setExpirationTime(order.expiration)
            .setPositionId(order.positionId).setContractSize(trading.spec(order.symbol)!!.contractSize.toLong()).setComment(order.comment).build()
    }

    private fun orderDeleted(order: BookOrder) = OrderDeleted.newBuilder().setOrderId(order.id).setPositionId(order.positionId).build()

    private fun symbol(spec: SymbolSpec, book: Book): Symbol {
        val quote = spec.quote
        val pipCost = trading.pipCost(spec, book.account.currency)
        val tick = tick(quote, book.account.currency)
        val days = TimeSession.Day.values().filter { it != TimeSession.Day.DAY_UNKNOWN && it != TimeSession.Day.UNRECOGNIZED }
        // Every symbol gets the same swaps here (-2.5 long, 0.8 short, by points), long and short
        // margin rates of 1.0, zero stops and freeze levels, and trade and quote sessions running
        // all day on each day, whereas an MT5 server reports each symbol's own specification and
        // hours.
        return Symbol.newBuilder().setSymbol(spec.symbol).setDescription(spec.description)
            .setGroupName(spec.groupPath).setGroupDescription(spec.groupPath.substringBefore('\\')).setDigits(quote.decimals)
            .setRealBid(tick.realBid).setRealAsk(tick.realAsk).setDelayBid(tick.delayBid).setDelayAsk(tick.delayAsk)
            .setPipCostBid(pipCost).setPipCostAsk(pipCost)
            .setBaseCurrency(spec.baseCurrency).setQuotedCurrency(spec.quotedCurrency).setMarginCurrency(spec.baseCurrency)
            .setTradeMode(Symbol.TradeMode.TRADE_MODE_FULL)
            .setExecutionMode(if (quote.group in INSTANT_GROUPS) Symbol.ExecutionMode.EXECUTION_MODE_INSTANT else Symbol.ExecutionMode.EXECUTION_MODE_MARKET)
            .setProfitMode(if (quote.group == "forex") Symbol.ProfitMode.PROFIT_MODE_FOREX_BY_MARKET else Symbol.ProfitMode.PROFIT_MODE_CFD)
            .setMarginMode(if (quote.group == "forex") Symbol.MarginMode.MARGIN_MODE_FOREX else Symbol.MarginMode.MARGIN_MODE_CFD_LEVERAGE)
            .setSwapMode(Symbol.SwapMode.SWAP_MODE_BY_POINTS).setSwapLong(-2.5).setSwapShort(0.8)
            .setGtcMode(Symbol.GTCMode.GTC_MODE_GTC).setOrdersFlags(Symbol.OrdersFlags.ORDERS_FLAGS_ALL)
            .setExpirationFlags(Symbol.ExpirationFlags.EXPIRATION_FLAGS_ALL).setFillingFlags(Symbol.FillingFlags.FILLING_FLAGS_ALL)
            .setVolumeMin(volume(spec.volumeMin)).setVolumeMax(volume(spec.volumeMax)).setVolumeStep(volume(spec.volumeStep))
            .setContractSize(spec.contractSize.toLong()).setTickSize(quote.point)
            .setMarginInitial(0.0).setMarginMaintenance(0.0).setMarginHedged(spec.contractSize / 2)
            .setMarginLong(1.0).setMarginShort(1.0).setMarginLimit(0.0).setMarginStop(0.0).setMarginCurrencyRate(trading.toUsd(spec.baseCurrency))
            .setSpreadBid(0).setSpreadAsk(quote.spreadPoints).setStopsLevel(0).setFreezeLevel(0)
            .addAllTradeSessions(days.map { TimeSession.newBuilder().setDay(it).setFromMin(0).setToMin(24 * 60).build() })
            .addAllQuoteSessions(days.map { TimeSession.newBuilder().setDay(it).setFromMin(0).setToMin(24 * 60).build() })
            .build()
    }

    private fun levels(book: Book) = SubscriptionLevelMap.newBuilder().apply {
        for (quote in trading.market.quotes) {
            val subscription = stockSubscriptions.firstOrNull { it.group == quote.group }
            putLevels(quote.symbol, when {
                subscription == null -> SubscriptionConfig.Level.LEVEL_1
                subscription.id in book.subscriptions -> SubscriptionConfig.Level.LEVEL_1
                else -> SubscriptionConfig.Level.LEVEL_DELAY
            })
        }
    }.build()

    private fun subscriptions(book: Book) = SubscriptionListResponse.newBuilder().addAllSubscriptions(stockSubscriptions.map {
        SubscriptionConfig.newBuilder().setId(it.id).setName(it.name).setPrice(it.price).setPriceCurrency("USD")
            .setPeriod(SubscriptionConfig.Period.PERIOD_MONTHLY).setFreePeriod(SubscriptionConfig.Period.PERIOD_MONTHLY)
            .setSymbolsAmount(trading.market.quotes.count { quote -> quote.group == it.group }.toLong())
            .setStatus(if (it.id in book.subscriptions) SubscriptionConfig.Status.STATUS_ACTIVE else SubscriptionConfig.Status.STATUS_NOT_ACTIVE)
            .setControl(if (it.id in book.subscriptions) SubscriptionConfig.Control.CONTROL_UNSUBSCRIBE else SubscriptionConfig.Control.CONTROL_FULL)
            .setTimeExpire(book.subscriptions[it.id] ?: 0)
            .build()
    }).build()

    private fun timeframeSeconds(timeframe: ChartTimeframe): Long = when (timeframe) {
        ChartTimeframe.MINUTES_5 -> 300; ChartTimeframe.MINUTES_15 -> 900; ChartTimeframe.MINUTES_30 -> 1_800
        ChartTimeframe.HOURS_1 -> 3_600; ChartTimeframe.HOURS_4 -> 14_400; ChartTimeframe.HOURS_8 -> 28_800
        ChartTimeframe.DAYS_1 -> 86_400; ChartTimeframe.WEEKS_1 -> 604_800; ChartTimeframe.MONTHES_1 -> 2_592_000
        else -> 60
    }

    /** An error; the client acts on [mt5Code], the MT5 return code (3 invalid parameters, 8 no permission, 13 not found, 10xxx trade codes). */
    private fun error(code: ErrorResponse.ErrorCode, message: String, mt5Code: Int) =
        ErrorResponse.newBuilder().setCode(code).setMessage(message).setMt5ErrorCode(mt5Code).build()

    inner class Session : WebSocketListener() {
        private var socket: WebSocket? = null
        var book: Book? = null
        val symbols = mutableSetOf<String>()

        fun send(requestId: Long, inner: MessageLite) = sendNamed(requestId, inner.javaClass.simpleName, inner.toByteString())

        fun sendNamed(requestId: Long, innerType: String, inner: ByteString) {
            socket?.send(Message.newBuilder().setClientRequestId(requestId).setInnerType(innerType).setInnerMessage(inner).build().toByteArray().toByteString())
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            sessions += this
        }

        override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
            val message = Message.parseFrom(bytes.toByteArray())
            synchronized(state) {
                try {
                    handle(message.clientRequestId, message.innerType, message.innerMessage)
                } catch (refused: TradeRefused) {
                    send(message.clientRequestId, error(ErrorResponse.ErrorCode.forNumber(refused.code) ?: ErrorResponse.ErrorCode.REQUEST_ERROR, refused.message, refused.code))
                }
            }
        }

        private fun handle(id: Long, type: String, inner: ByteString) {
            if (type == "AuthorizeRequest") {
                val account = trading.accountFor(AuthorizeRequest.parseFrom(inner).token.toByteArray())?.takeIf { it.platformType.contains("mt5") }
                book = account?.let(trading::book)
                return send(id, AuthorizeResponse.newBuilder().setStatus(account != null).build())
            }
            if (type == "ClientPongResponse") return
            val book = book ?: return send(id, error(ErrorResponse.ErrorCode.UNAUTHORIZED_ACCESS, "Authorize first", 8))
            when (type) {
                "AccountRequest" -> send(id, account(book))
                "CommonRequest" -> send(id, CommonResponse.getDefaultInstance())
                "SymbolNamesRequest" -> send(id, SymbolNamesResponse.newBuilder().addAllSymbols(trading.specs.values.map {
                    SymbolName.newBuilder().setSymbol(it.symbol).setGroupName(it.groupPath).build()
                }).build())
                "SymbolRequest" -> {
                    val spec = trading.spec(SymbolRequest.parseFrom(inner).symbol)
                        ?: return send(id, error(ErrorResponse.ErrorCode.NOT_FOUND, "No such symbol", 13))
                    send(id, symbol(spec, book))
                }
                "SymbolListRequest" -> send(id, SymbolListResponse.newBuilder().addAllSymbols(trading.specs.values.map { symbol(it, book) }).build())
                "SubscribeTicksRequest", "UnsubscribeTicksRequest" -> {
                    val subscribe = type == "SubscribeTicksRequest"
                    val requested = if (subscribe) SubscribeTicksRequest.parseFrom(inner).symbolsList else UnsubscribeTicksRequest.parseFrom(inner).symbolsList
                    val known = requested.filter { trading.quote(it) != null }
                    if (subscribe) symbols += known else symbols -= known.toSet()
                    send(id, SubscriptionTickStatusResponse.newBuilder().addAllStatuses(requested.map {
                        SubscriptionTickStatus.newBuilder().setSymbol(it).setDigits(digits(it))
                            .setStatus(when {
                                it !in known -> SubscriptionTickStatus.Status.UNKNOWN
                                subscribe -> SubscriptionTickStatus.Status.SUBSCRIBED
                                else -> SubscriptionTickStatus.Status.UNSUBSCRIBED
                            }).build()
                    }).build())
                    if (subscribe) known.forEach { send(0, tick(trading.quote(it)!!, book.account.currency)) }
                }
                "ChartRequest" -> {
                    val request = ChartRequest.parseFrom(inner)
                    val quote = trading.quote(request.symbol) ?: return send(id, error(ErrorResponse.ErrorCode.NOT_FOUND, "No such symbol", 13))
                    val now = trading.now()
                    val bars = PricePath.bars(quote, timeframeSeconds(request.timeframe), request.to.takeIf { it != 0L } ?: now,
                        request.count.coerceIn(1, MAX_CANDLES), now)
                    send(id, ChartResponse.newBuilder().setSymbol(quote.symbol).setDigits(quote.decimals).setTimeframe(request.timeframe)
                        .addAllCandles(bars.map {
                            Candle.newBuilder().setTimestamp(it.time).setOpen(scale(it.open, quote.decimals)).setHigh(scale(it.high, quote.decimals))
                                .setLow(scale(it.low, quote.decimals)).setClose(scale(it.close, quote.decimals)).setTicksVolume(it.ticks).build()
                        }).build())
                }
                "PositionListRequest" -> send(id, PositionListResponse.newBuilder().addAllPositions(book.positions.map { position(book, it) }).build())
                "OrderListRequest" -> send(id, OrderListResponse.newBuilder().addAllOrders(book.orders.map(::order)).build())
                "ClosedPositionListRequest" -> {
                    val request = ClosedPositionListRequest.parseFrom(inner)
                    send(id, ClosedPositionListResponse.newBuilder().addAllPositions(book.closedPositions
                        .filter { it.closeTime in request.from..(request.to.takeIf { to -> to != 0L } ?: Long.MAX_VALUE) }
                        .map { position(book, it, closed = true) }).build())
                }
                "ClosedOrderListRequest" -> {
                    val request = ClosedOrderListRequest.parseFrom(inner)
                    send(id, ClosedOrderListResponse.newBuilder().addAllOrders(book.closedOrders
                        .filter { it.doneTime in request.from..(request.to.takeIf { to -> to != 0L } ?: Long.MAX_VALUE) }.map(::order)).build())
                }
                "DealListRequest" -> {
                    val request = DealListRequest.parseFrom(inner)
                    val to = request.date.to.takeIf { it != 0L } ?: Long.MAX_VALUE
                    val filters = request.filters
                    send(id, DealListResponse.newBuilder().addAllDeals(book.deals.filter {
                        it.time in request.date.from..to && (filters.typeValue == 0 || filters.typeValue == minOf(it.type, 4)) &&
                            (filters.entryValue == 0 || filters.entryValue == it.entry || filters.entryValue == 2 && it.entry == 4) && (filters.positionId == 0L || filters.positionId == it.positionId)
                    }.map(::deal)).build())
                }
                "TransactionListRequest" -> {
                    val page = TransactionListRequest.parseFrom(inner).page
                    val size = page.size.takeIf { it > 0 } ?: 100
                    val all = book.deals.sortedByDescending { it.time }
                    send(id, TransactionListResponse.newBuilder().setPage(Page.newBuilder().setSize(size).setNumber(page.number))
                        .addAllTransactions(all.drop(page.number * size).take(size).map {
                            Transaction.newBuilder().setTransactionId(it.id).setType(if (it.type == 3) Transaction.Type.BALANCE else Transaction.Type.TRADE)
                                .setTime(it.time).setDigits(MONEY_DIGITS).setChange(scale(it.profit, MONEY_DIGITS))
                                .putOutOfBand("position_id", it.positionId.toString()).build()
                        }).build())
                }
                "SubscriptionLevelRequest" -> send(id, levels(book))
                "SubscriptionListRequest" -> send(id, subscriptions(book))
                "SubscriptionJoinRequest", "SubscriptionCancelRequest" -> {
                    val join = type == "SubscriptionJoinRequest"
                    val subscriptionId = if (join) SubscriptionJoinRequest.parseFrom(inner).subscriptionId else SubscriptionCancelRequest.parseFrom(inner).subscriptionId
                    if (stockSubscriptions.none { it.id == subscriptionId }) return send(id, error(ErrorResponse.ErrorCode.NOT_FOUND, "No subscription $subscriptionId", 3))
                    if (join) book.subscriptions[subscriptionId] = trading.now() + MONTH_SECONDS else book.subscriptions -= subscriptionId
                    sendNamed(id, if (join) "SubscriptionJoinResponse" else "SubscriptionCancelResponse", ByteString.EMPTY)
                }
                "OpenPositionRequest" -> {
                    val request = OpenPositionRequest.parseFrom(inner)
                    val digits = digits(request.symbol)
                    if (request.side != OpenPositionRequest.Side.BUY && request.side != OpenPositionRequest.Side.SELL) throw TradeRefused(10013, "Unknown side")
                    val position = book.open(request.symbol, request.side == OpenPositionRequest.Side.BUY, lots(request.volume),
                        unscale(request.stopLoss, digits), unscale(request.takeProfit, digits), request.comment, 0,
                        unscale(request.price, digits), unscale(request.priceDeviation, digits))
                    pushTo(book, id, position(book, position), this)
                    pushTo(book, 0, account(book), null)
                }
                "ModifyPositionRequest" -> {
                    val request = ModifyPositionRequest.parseFrom(inner)
                    val digits = digits(book.position(request.positionId).symbol)
                    val position = book.modify(request.positionId, unscale(request.stopLoss, digits), unscale(request.takeProfit, digits))
                    pushTo(book, id, position(book, position), this)
                }
                "ClosePositionRequest" -> {
                    val request = ClosePositionRequest.parseFrom(inner)
                    val digits = digits(book.position(request.positionId).symbol)
                    val left = book.close(request.positionId, lots(request.volume), 2, "", unscale(request.price, digits), unscale(request.priceDeviation, digits))
                    pushTo(book, id, left?.let { position(book, it) } ?: PositionDeleted.newBuilder().setPositionId(request.positionId).build(), this)
                    pushTo(book, 0, account(book), null)
                }
                "CloseByPositionRequest" -> {
                    val request = CloseByPositionRequest.parseFrom(inner)
                    book.closeBy(request.positionId, request.positionById).forEach { (positionId, left) ->
                        pushTo(book, id, left?.let { position(book, it) } ?: PositionDeleted.newBuilder().setPositionId(positionId).build(), this)
                    }
                    pushTo(book, 0, account(book), null)
                }
                "PlacePendingOrderRequest" -> {
                    val request = PlacePendingOrderRequest.parseFrom(inner)
                    val digits = digits(request.symbol)
                    pushTo(book, id, order(book.place(request.symbol, request.sideValue, lots(request.volume), unscale(request.price, digits), 0.0,
                        unscale(request.stopLoss, digits), unscale(request.takeProfit, digits), request.expirationTime, request.comment)), this)
                }
                "PlaceStopLimitPendingOrderRequest" -> {
                    val request = PlaceStopLimitPendingOrderRequest.parseFrom(inner)
                    val digits = digits(request.symbol)
                    pushTo(book, id, order(book.place(request.symbol, request.sideValue, lots(request.volume), unscale(request.price, digits),
                        unscale(request.triggerPrice, digits), unscale(request.stopLoss, digits), unscale(request.takeProfit, digits),
                        request.expirationTime, request.comment)), this)
                }
                "ModifyPendingOrderRequest" -> {
                    val request = ModifyPendingOrderRequest.parseFrom(inner)
                    val digits = digits(book.order(request.orderId).symbol)
                    pushTo(book, id, order(book.modifyOrder(request.orderId, unscale(request.price, digits), 0.0,
                        unscale(request.stopLoss, digits), unscale(request.takeProfit, digits))), this)
                }
                "ModifyStopLimitPendingOrderRequest" -> {
                    val request = ModifyStopLimitPendingOrderRequest.parseFrom(inner)
                    val digits = digits(book.order(request.orderId).symbol)
                    pushTo(book, id, order(book.modifyOrder(request.orderId, unscale(request.price, digits), unscale(request.triggerPrice, digits),
                        unscale(request.stopLoss, digits), unscale(request.takeProfit, digits))), this)
                }
                "DeletePendingOrderRequest" -> pushTo(book, id, orderDeleted(book.delete(DeletePendingOrderRequest.parseFrom(inner).orderId)), this)
                else -> send(id, error(ErrorResponse.ErrorCode.UNKNOWN_MESSAGE_TYPE, "Unknown message $type", 3))
            }
        }

        private fun deal(deal: BookDeal) = Deal.newBuilder().setDealId(deal.id).setPositionId(deal.positionId).setSymbol(deal.symbol)
            .setTypeValue(deal.type).setEntryValue(deal.entry).setTime(deal.time).setVolume(volume(deal.volume)).setPrice(deal.price)
            .setProfit(deal.profit).setDigits(digits(deal.symbol)).setComment(deal.comment).build()

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sessions -= this
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sessions -= this
        }
    }

    companion object {
        const val VOLUME_PER_LOT = 100_000_000.0
        const val MONEY_DIGITS = 2
        const val DELAY_SECONDS = 900L
        const val PING_SECONDS = 15L
        const val MONTH_SECONDS = 30 * 86_400L
        const val MAX_CANDLES = 5_000
        /** Symbol groups traded by instant execution (the order names its price and deviation); the rest by market execution. */
        val INSTANT_GROUPS = setOf("metals", "commodities")
    }
}
