// Stand-in backend for running the app here: the MT4 gateway. Text WebSocket frames, one JSON
// object each with a "type"; lists come as a total followed by their items, trades as
// request_confirm followed by order_response (closed != 0 when the order went away). Trading goes
// through the account's Book on the shared market, as on the MT5 gateway.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow
import kotlin.math.roundToLong
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class Mt4Gateway(private val trading: Trading) {
    private val state = trading.backend.state
    private val gson = Gson()
    private val sessions = CopyOnWriteArrayList<Session>()
    private val pendingTypes = listOf("buy_limit", "sell_limit", "buy_stop", "sell_stop")

    init {
        trading.market.listeners += { quote -> synchronized(state) { onQuote(quote) } }
    }

    fun listener(): WebSocketListener = Session()

    private fun scale(value: Double, digits: Int) = (value * 10.0.pow(digits)).roundToLong()
    private fun unscale(value: Long?, digits: Int) = (value ?: 0) / 10.0.pow(digits)
    private fun digits(symbol: String) = trading.quote(symbol)?.decimals ?: 5

    /** MT4 error codes for the refusals of the book (MT5 return codes). */
    private fun mt4Code(mt5Code: Int) = when (mt5Code) {
        10014, 10038 -> 12; 10015 -> 25; 10016 -> 26; 10019 -> 19; 10035, 10036 -> 9; else -> 10
    }

    private fun pushTo(book: Book, message: Map<String, Any?>) = sessions.filter { it.book === book }.forEach { it.send(message) }

    private fun onQuote(quote: Quote) {
        for (book in trading.books.values.filter { !it.account.platformType.contains("mt5") }) {
            val changes = Book.Changes()
            book.onPrice(quote, changes)
            changes.ordersDone.forEach { pushTo(book, pendingOrder(0, it, closed = true)) }
            changes.ordersChanged.forEach { pushTo(book, pendingOrder(0, it)) }
            changes.opened.forEach { pushTo(book, position(0, book, it)) }
            changes.closed.forEach { id -> book.closedPositions.lastOrNull { it.id == id }?.let { pushTo(book, position(0, book, it, closed = true)) } }
            if (book.accountChanged || book.positions.any { it.symbol == quote.symbol } || changes.closed.isNotEmpty() || changes.opened.isNotEmpty()) {
                pushTo(book, account(0, book))
                book.accountChanged = false
            }
        }
        sessions.filter { quote.symbol in it.symbols }.forEach { it.send(tick(quote, it.book!!.account.currency)) }
    }

    private fun tick(quote: Quote, accountCurrency: String): Map<String, Any?> {
        val pipCost = trading.pipCost(trading.spec(quote.symbol)!!, accountCurrency)
        return mapOf("type" to "tick_response", "symbol" to quote.symbol, "bid" to scale(quote.bid, quote.decimals),
            "ask" to scale(quote.ask, quote.decimals), "pip_cost_buy" to pipCost, "pip_cost_sell" to pipCost, "timestamp" to trading.now())
    }

    private fun account(id: Long, book: Book) = mapOf("type" to "account_response", "client_request_id" to id, "balance" to book.account.balance,
        "credit" to book.account.credit, "equity" to book.equity, "freemargin" to book.freeMargin, "margin" to book.margin)

    private fun order(id: Long, orderId: Long, symbol: String, type: String, opened: Long, closed: Long, expiration: Long, openedPrice: Double,
                      closedPrice: Double, lots: Double, stopLoss: Double, takeProfit: Double, comment: String, profit: Double): Map<String, Any?> {
        val digits = digits(symbol)
        // Commission, storage and taxes are always 0.0 and both conversion rates 1.0 in this stub,
        // for every symbol and account, whereas an MT4 trade record carries the charges and
        // conversion rates the server works out for that trade.
        return mapOf("type" to "order_response", "client_request_id" to id, "order_id" to orderId, "symbol" to symbol, "digits" to digits,
            "order_type" to type, "opened" to opened, "closed" to closed, "expiration" to expiration,
            "opened_price" to scale(openedPrice, digits), "closed_price" to scale(closedPrice, digits), "volume" to (lots * VOLUME_PER_LOT).roundToLong(),
            "sl" to scale(stopLoss, digits), "tp" to scale(takeProfit, digits), "comment" to comment, "conv_rate_open" to 1.0, "conv_rate_close" to 1.0,
            "commission" to 0.0, "storage" to 0.0, "taxes" to 0.0, "profit" to profit)
    }

    private fun position(id: Long, book: Book, position: BookPosition, closed: Boolean = false): Map<String, Any?> {
        val quote = trading.quote(position.symbol)!!
        return order(id, position.id, position.symbol, if (position.buy) "buy" else "sell", position.openTime, if (closed) position.closeTime else 0, 0,
            position.openPrice, if (closed) position.closePrice else if (position.buy) quote.bid else quote.ask, if (closed) position.closedVolume else position.volume,
            position.stopLoss, position.takeProfit, position.comment, if (closed) position.profit else book.profit(position))
    }

    /** A pending order: opened_price is its price, closed_price the market price it would fill against. */
    private fun pendingOrder(id: Long, order: BookOrder, closed: Boolean = false): Map<String, Any?> {
        val quote = trading.quote(order.symbol)!!
        return order(id, order.id, order.symbol, pendingTypes[(order.type - 3).coerceIn(0, 3)], order.placedTime, if (closed) order.doneTime else 0,
            order.expiration, order.price, if (order.buy) quote.ask else quote.bid, order.volume, order.stopLoss, order.takeProfit, order.comment, 0.0)
    }

    private fun symbol(id: Long, spec: SymbolSpec, accountCurrency: String): Map<String, Any?> {
        val quote = spec.quote
        val pipCost = trading.pipCost(spec, accountCurrency)
        // Three sessions a day, Sunday first; the first of each day runs all day.
        val sessions = (0 until 21).map { if (it % 3 == 0) mapOf("from_min" to 0, "to_min" to 24 * 60) else mapOf("from_min" to 0, "to_min" to 0) }
        // Every symbol gets the same swaps here, -2.5 long and 0.8 short, and trades all day on
        // each day, whereas an MT4 server reports each symbol's own swaps and trading hours.
        return mapOf("type" to "symbol_response", "client_request_id" to id, "name" to spec.symbol, "base_currency" to spec.baseCurrency,
            "quoted_currency" to spec.quotedCurrency, "description" to spec.description, "digits" to quote.decimals,
            "bid" to scale(quote.bid, quote.decimals), "ask" to scale(quote.ask, quote.decimals), "contract_size" to spec.contractSize.toInt(),
            "trade_mode" to 2, "execution_mode" to 2, "pip_cost_buy" to pipCost, "pip_cost_sell" to pipCost, "tick_size" to quote.point,
            "tick_value" to quote.point * spec.contractSize * pipCost, "dayly_sessions" to mapOf("trade" to sessions),
            "volume_min" to (spec.volumeMin * VOLUME_PER_LOT).roundToLong(), "volume_max" to (spec.volumeMax * VOLUME_PER_LOT).roundToLong(),
            "volume_step" to (spec.volumeStep * VOLUME_PER_LOT).roundToLong(), "gtc_mode" to 1, "margin_currency" to spec.baseCurrency,
            "margin_hedge" to spec.contractSize / 2, "margin_mode" to if (quote.group == "forex") 0 else 4, "swap_long" to -2.5, "swap_short" to 0.8,
            "swap_rollover3days" to 3, "spread" to quote.spreadPoints)
    }

    private fun timeframeSeconds(timeframe: String): Long = when (timeframe.lowercase()) {
        "m5" -> 300; "m15" -> 900; "m30" -> 1_800; "h1" -> 3_600; "h4" -> 14_400; "d1" -> 86_400; "w1" -> 604_800; "mn" -> 2_592_000
        else -> 60
    }

    inner class Session : WebSocketListener() {
        private var socket: WebSocket? = null
        var book: Book? = null
        val symbols = mutableSetOf<String>()

        fun send(message: Map<String, Any?>) {
            socket?.send(gson.toJson(message))
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            sessions += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val request = JsonParser.parseString(text).asJsonObject
            val id = request.long("client_request_id") ?: 0
            synchronized(state) {
                try {
                    handle(id, request.string("type").orEmpty(), request)
                } catch (refused: TradeRefused) {
                    if (refused.code != 10004) {
                        send(mapOf("type" to "error_response", "client_request_id" to id, "code" to mt4Code(refused.code), "message" to refused.message))
                    } else {
                        val orderId = request.long("order_id")
                        val symbol = request.string("symbol") ?: book?.positions?.firstOrNull { it.id == orderId }?.symbol.orEmpty()
                        send(mapOf("type" to "request_requote", "client_request_id" to id, "new_price" to scale(refused.price, digits(symbol)),
                            "digits" to digits(symbol), "original_request" to mapOf("order_id" to orderId, "symbol" to symbol)))
                    }
                }
            }
        }

        private fun JsonObject.string(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString
        private fun JsonObject.long(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asLong

        private fun handle(id: Long, type: String, request: JsonObject) {
            if (type == "authorization_request") {
                val token = request.getAsJsonArray("token")?.map { it.asInt.toByte() }?.toByteArray() ?: ByteArray(0)
                val account = trading.accountFor(token)?.takeIf { !it.platformType.contains("mt5") }
                book = account?.let(trading::book)
                return send(mapOf("type" to "authorization_response", "client_request_id" to id, "status" to if (account != null) 1 else 0, "api_version" to API_VERSION))
            }
            if (type == "ping") return send(mapOf("type" to "pong", "time" to (request.long("time") ?: 0)))
            val book = book ?: return send(mapOf("type" to "error_response", "client_request_id" to id, "code" to 24, "message" to "Authorize first"))
            when (type) {
                "account_request" -> send(account(id, book))
                "symbol_list_request" -> {
                    send(mapOf("type" to "total", "client_request_id" to id, "total" to trading.specs.size))
                    trading.specs.values.forEach { send(symbol(id, it, book.account.currency)) }
                }
                "tick_subscribe_request", "tick_unsubscribe_request" -> {
                    val symbol = request.string("symbol").orEmpty()
                    val quote = trading.quote(symbol) ?: return send(mapOf("type" to "error_response", "client_request_id" to id, "code" to 5, "message" to "No symbol $symbol"))
                    val subscribe = type == "tick_subscribe_request"
                    if (subscribe) symbols += symbol else symbols -= symbol
                    send(mapOf("type" to "subscribtion_status", "symbol" to symbol, "digits" to quote.decimals, "status" to if (subscribe) 1 else 0))
                    if (subscribe) send(tick(quote, book.account.currency))
                }
                "chart_request" -> {
                    val quote = trading.quote(request.string("symbol").orEmpty())
                        ?: return send(mapOf("type" to "error_response", "client_request_id" to id, "code" to 7, "message" to "No history for this symbol"))
                    val count = (request.long("count") ?: 0).toInt()
                    if (count !in 1..MAX_BARS) return send(mapOf("type" to "error_response", "client_request_id" to id, "code" to 22, "message" to "Incorrect count"))
                    val now = trading.now()
                    val bars = PricePath.bars(quote, timeframeSeconds(request.string("timeframe").orEmpty()), request.long("to")?.takeIf { it != 0L } ?: now, count, now)
                    val batches = bars.chunked(BARS_PER_BATCH)
                    batches.forEachIndexed { index, batch ->
                        val left = bars.size - (index + 1) * BARS_PER_BATCH
                        send(mapOf("type" to "bar_response", "client_request_id" to id, "symbol" to quote.symbol, "digits" to quote.decimals,
                            "elapsed" to if (index == batches.lastIndex) 0 else 9 + left,
                            "bars" to batch.map {
                                mapOf("open" to scale(it.open, quote.decimals), "high" to scale(it.high, quote.decimals), "low" to scale(it.low, quote.decimals),
                                    "close" to scale(it.close, quote.decimals), "timestamp" to it.time, "volume" to it.ticks)
                            }))
                    }
                }
                "orders_request" -> {
                    send(mapOf("type" to "total", "client_request_id" to id, "total" to book.positions.size + book.orders.size))
                    book.positions.forEach { send(position(id, book, it)) }
                    book.orders.forEach { send(pendingOrder(id, it)) }
                }
                "history_request" -> {
                    val from = request.long("from") ?: 0
                    val to = request.long("to")?.takeIf { it != 0L } ?: Long.MAX_VALUE
                    val size = (request.long("page_size") ?: 30).toInt().coerceAtLeast(1)
                    val page = (request.long("page_no") ?: 0).toInt().coerceAtLeast(0)
                    val rows = (book.closedPositions.filter { it.closeTime in from..to }.map { it.closeTime to position(id, book, it, closed = true) } +
                        book.deals.filter { it.type == 3 && it.time in from..to }.map {
                            it.time to order(id, it.id, "", "balance", it.time, it.time, 0, 0.0, 0.0, 0.0, 0.0, 0.0, it.comment, it.profit)
                        }).sortedByDescending { it.first }.map { it.second }
                    send(mapOf("type" to "history_response", "client_request_id" to id, "page_count" to (rows.size + size - 1) / size,
                        "page_no" to page, "page_size" to size, "total" to rows.size))
                    rows.drop(page * size).take(size).forEach(::send)
                }
                "open_order_request" -> {
                    val symbol = request.string("symbol").orEmpty()
                    val digits = digits(symbol)
                    val command = request.string("cmd") ?: request.string("type").takeIf { it != type }.orEmpty()
                    val lots = (request.long("volume") ?: 0) / VOLUME_PER_LOT
                    val stopLoss = unscale(request.long("sl"), digits)
                    val takeProfit = unscale(request.long("tp"), digits)
                    val comment = request.string("comment").orEmpty()
                    if (command == "buy" || command == "sell") {
                        val position = book.open(symbol, command == "buy", lots, stopLoss, takeProfit, comment, 0,
                            unscale(request.long("price"), digits), unscale(request.long("max_deviation"), digits))
                        send(mapOf("type" to "request_confirm", "client_request_id" to id, "order_id" to position.id))
                        send(position(id, book, position))
                    } else {
                        val orderType = pendingTypes.indexOf(command).takeIf { it >= 0 }?.plus(3) ?: throw TradeRefused(10013, "Unknown order type $command")
                        val order = book.place(symbol, orderType, lots, unscale(request.long("price"), digits), 0.0, stopLoss, takeProfit,
                            request.long("expiration") ?: 0, comment)
                        send(mapOf("type" to "request_confirm", "client_request_id" to id, "order_id" to order.id))
                        send(pendingOrder(id, order))
                    }
                    pushTo(book, account(0, book))
                }
                "modify_order_request" -> {
                    val orderId = request.long("order_id") ?: 0
                    val position = book.positions.firstOrNull { it.id == orderId }
                    if (position != null) {
                        val digits = digits(position.symbol)
                        book.modify(orderId, unscale(request.long("sl"), digits), unscale(request.long("tp"), digits))
                        send(mapOf("type" to "request_confirm", "client_request_id" to id, "order_id" to orderId))
                        send(position(id, book, position))
                    } else {
                        val order = book.order(orderId)
                        val digits = digits(order.symbol)
                        book.modifyOrder(orderId, request.long("price")?.let { unscale(it, digits) } ?: order.price, 0.0,
                            unscale(request.long("sl"), digits), unscale(request.long("tp"), digits))
                        send(mapOf("type" to "request_confirm", "client_request_id" to id, "order_id" to orderId))
                        send(pendingOrder(id, order))
                    }
                }
                "delete_order_request" -> {
                    val order = book.delete(request.long("order_id") ?: 0)
                    send(mapOf("type" to "request_confirm", "client_request_id" to id, "order_id" to order.id))
                    send(pendingOrder(id, order, closed = true))
                }
                "close_order_request" -> {
                    val orderId = request.long("order_id") ?: 0
                    val digits = digits(book.position(orderId).symbol)
                    val left = book.close(orderId, (request.long("close_volume") ?: 0) / VOLUME_PER_LOT, 2, "",
                        unscale(request.long("price"), digits), unscale(request.long("max_deviation"), digits))
                    // As on MT4, the part left open goes on under a ticket of its own, which the confirmation names.
                    left?.id = trading.nextId()
                    send(mapOf("type" to "request_confirm", "client_request_id" to id, "order_id" to (left?.id ?: orderId)))
                    send(position(id, book, book.closedPositions.last { it.id == orderId }, closed = true))
                    left?.let { send(position(0, book, it)) }
                    pushTo(book, account(0, book))
                }
                else -> send(mapOf("type" to "error", "message" to "Unknown request $type"))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sessions -= this
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sessions -= this
        }
    }

    companion object {
        const val VOLUME_PER_LOT = 100.0
        const val API_VERSION = 2
        const val MAX_BARS = 5_000
        const val BARS_PER_BATCH = 200
    }
}
