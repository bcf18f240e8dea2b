// Stand-in backend for running the app here: the trading side shared by the MT5 and MT4 gateways and
// the trading REST routes: the price path the market follows (so candles of any timeframe and range
// come from the same prices as the ticks), each symbol's trading details, the issued gateway tokens
// and each trading account's book (positions, pending orders, history, deals) with its money.
package stubs.server

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sin

/** Prices as a function of time: waves of a month, a day, an hour and five minutes plus a per-second step. */
object PricePath {
    private fun hash(seed: Int, n: Long): Double {
        var x = n * 0x9E3779B97F4A7C15uL.toLong() + seed * 0x632BE59BD9B4E019uL.toLong()
        x = (x xor (x ushr 31)) * 0xBF58476D1CE4E5B9uL.toLong()
        x = x xor (x ushr 29)
        return (x ushr 11).toDouble() / (1L shl 53).toDouble()
    }

    /** Bid of [quote] at [second] (epoch seconds), rounded to the symbol's digits. */
    fun bid(quote: Quote, second: Long): Double {
        val seed = quote.symbol.hashCode()
        val t = second.toDouble()
        fun wave(period: Double, amplitude: Double) = amplitude * sin(2 * PI * t / period + (abs(seed) % 97) / 15.0 + period % 7)
        val minute = t / 60
        val smooth = hash(seed, floor(minute).toLong()) * (1 - minute % 1) + hash(seed, floor(minute).toLong() + 1) * (minute % 1) - 0.5
        val relative = wave(30 * 86_400.0, 0.02) + wave(86_400.0, 0.004) + wave(3_600.0, 0.0015) + wave(300.0, 0.0005) + smooth * 0.0004
        val step = (floor(hash(seed, second) * 7) - 3) * quote.point
        return roundTo(quote.sessionStartBid * (1 + relative) + step, quote.decimals)
    }

    fun roundTo(value: Double, digits: Int) = round(value * 10.0.pow(digits)) / 10.0.pow(digits)

    class Bar(val time: Long, val open: Double, val high: Double, val low: Double, val close: Double, val ticks: Int)

    /** [count] bars of [seconds] each, the last one holding [to] (epoch seconds), oldest first; bars end at [now]. */
    fun bars(quote: Quote, seconds: Long, to: Long, count: Int, now: Long): List<Bar> {
        val last = Math.floorDiv(minOf(to, now), seconds) * seconds
        return (count - 1 downTo 0).map { back ->
            val start = last - back * seconds
            val end = minOf(start + seconds - 1, now)
            val samples = minOf(seconds, 60L).toInt()
            val prices = (0..samples).map { bid(quote, start + (end - start) * it / samples) }
            Bar(start, prices.first(), prices.max(), prices.min(), prices.last(), 20 + (hash(quote.symbol.hashCode(), start) * seconds / 2).toInt())
        }
    }
}

/** What the app reads of a symbol beyond its prices. */
class SymbolSpec(val quote: Quote) {
    val symbol get() = quote.symbol
    val baseCurrency = if (quote.symbol.length == 6 && quote.group in setOf("forex", "metals", "cfd_crypto")) quote.symbol.take(3) else quote.symbol
    val quotedCurrency = if (quote.symbol.length == 6 && quote.group in setOf("forex", "metals", "cfd_crypto")) quote.symbol.takeLast(3) else "USD"
    val contractSize = when (quote.group) { "forex" -> 100_000.0; "metals" -> 100.0; "commodities" -> 1_000.0; else -> 1.0 }
    val volumeMin = 0.01
    val volumeMax = when (quote.group) { "forex" -> 100.0; "stocks" -> 1_000.0; else -> 20.0 }
    val volumeStep = 0.01
    val description = when (quote.group) {
        "forex", "metals", "cfd_crypto" -> "$baseCurrency vs $quotedCurrency"
        else -> quote.symbol
    }
    /** The app's group path, "Group\\Subgroup". */
    val groupPath = when (quote.group) {
        "forex" -> "Forex\\Majors"; "metals" -> "Metals\\Spot"; "cfd_crypto" -> "Crypto\\CFD"; "stocks" -> "Stocks\\US"
        "indices" -> "Indices\\Spot"; else -> "Commodities\\Energy"
    }
}

class BookPosition(
    var id: Long, val symbol: String, val buy: Boolean, var volume: Double, val openPrice: Double, val openTime: Long,
    var stopLoss: Double, var takeProfit: Double, val comment: String,
) {
    var closePrice = 0.0
    var closeTime = 0L
    var closedVolume = 0.0
    var profit = 0.0
}

/** A pending order; types as Order.OrderType: 3 buy limit, 4 sell limit, 5 buy stop, 6 sell stop, 9/10 stop limit. */
class BookOrder(
    val id: Long, val symbol: String, var type: Int, val volume: Double, var price: Double, var triggerPrice: Double,
    var stopLoss: Double, var takeProfit: Double, val expiration: Long, val placedTime: Long, val comment: String,
) {
    var doneTime = 0L
    var positionId = 0L
    val buy get() = type % 2 == 1
}

/** A deal; types as Deal.Type (1 buy, 2 sell, 3 balance), entries as Deal.Entry (1 in, 2 out, 4 out by). */
class BookDeal(
    val id: Long, val positionId: Long, val orderId: Long, val symbol: String, val type: Int, val entry: Int, val volume: Double,
    val price: Double, val profit: Double, val time: Long, val comment: String,
)

/** A refused trade: [code] is the MT5 return code; a requote carries the [price] the market is at. */
class TradeRefused(val code: Int, override val message: String, val price: Double = 0.0) : Exception(message)

/** One trading account's trading: everything is changed under the lock of the backend state. */
class Book(val account: TradingAccount, private val trading: Trading) {
    val positions = mutableListOf<BookPosition>()
    val orders = mutableListOf<BookOrder>()
    val closedPositions = mutableListOf<BookPosition>()
    val closedOrders = mutableListOf<BookOrder>()
    val deals = mutableListOf<BookDeal>()
    /** Joined stock subscriptions: id → when the paid month ends (epoch seconds). */
    val subscriptions = mutableMapOf<Long, Long>()
    /** Money moved in or out since the gateways last pushed the account. */
    var accountChanged = false

    init {
        // The money the account holds came in as a deposit a month ago.
        if (account.balance > 0) deals += BookDeal(trading.nextId(), 0, 0, "", 3, 1, 0.0, 0.0, account.balance, trading.now() - 30 * 86_400, "Deposit")
    }

    fun profit(position: BookPosition): Double {
        val quote = trading.quote(position.symbol) ?: return 0.0
        val spec = trading.spec(position.symbol)!!
        val move = if (position.buy) quote.bid - position.openPrice else position.openPrice - quote.ask
        return PricePath.roundTo(position.volume * spec.contractSize * move * trading.pipCost(spec, account.currency), 2)
    }

    fun margin(symbol: String, volume: Double, price: Double): Double {
        val spec = trading.spec(symbol)!!
        return volume * spec.contractSize * price * trading.pipCost(spec, account.currency) / account.leverage.coerceAtLeast(1)
    }

    val margin get() = PricePath.roundTo(positions.sumOf { margin(it.symbol, it.volume, it.openPrice) }, 2)
    val equity get() = PricePath.roundTo(account.balance + account.credit + positions.sumOf(::profit), 2)
    val freeMargin get() = PricePath.roundTo(equity - margin, 2)

    private fun checkVolume(spec: SymbolSpec, volume: Double) {
        val steps = volume / spec.volumeStep
        if (volume < spec.volumeMin - 1e-9 || volume > spec.volumeMax + 1e-9 || abs(steps - round(steps)) > 1e-6) {
            throw TradeRefused(10014, "Invalid volume ${"%.2f".format(volume)}: from ${spec.volumeMin} to ${spec.volumeMax} by ${spec.volumeStep}")
        }
    }

    /** The broker's volume limit: a symbol's positions and pending orders on one side together stay within its maximum volume. */
    private fun checkVolumeLimit(spec: SymbolSpec, buy: Boolean, volume: Double) {
        val held = positions.filter { it.symbol == spec.symbol && it.buy == buy }.sumOf { it.volume } +
            orders.filter { it.symbol == spec.symbol && it.buy == buy }.sumOf { it.volume }
        if (held + volume > spec.volumeMax + 1e-9) throw TradeRefused(10034, "Volume limit: ${"%.2f".format(held)} lots held, at most ${spec.volumeMax}")
    }

    private fun checkStops(buy: Boolean, price: Double, stopLoss: Double, takeProfit: Double) {
        val wrongStop = stopLoss != 0.0 && (if (buy) stopLoss >= price else stopLoss <= price)
        val wrongTake = takeProfit != 0.0 && (if (buy) takeProfit <= price else takeProfit >= price)
        if (wrongStop || wrongTake) throw TradeRefused(10016, "Invalid stops")
    }

    /** A client that names its price (instant execution) is requoted when the market has moved further than its deviation. */
    private fun checkDeviation(price: Double, requestedPrice: Double, deviation: Double) {
        if (requestedPrice != 0.0 && abs(price - requestedPrice) > deviation + 1e-9) throw TradeRefused(10004, "Requote", price)
    }

    private fun spec(symbol: String) = trading.spec(symbol) ?: throw TradeRefused(10013, "Unknown symbol $symbol")

    /** Opens a position at the current price; refuses a wrong volume, wrong stops or too little free margin. */
    fun open(symbol: String, buy: Boolean, volume: Double, stopLoss: Double, takeProfit: Double, comment: String, orderId: Long = 0,
             requestedPrice: Double = 0.0, deviation: Double = 0.0): BookPosition {
        val spec = spec(symbol)
        checkVolume(spec, volume)
        checkVolumeLimit(spec, buy, volume)
        val price = if (buy) spec.quote.ask else spec.quote.bid
        checkDeviation(price, requestedPrice, deviation)
        checkStops(buy, price, stopLoss, takeProfit)
        if (freeMargin < margin(symbol, volume, price)) throw TradeRefused(10019, "Not enough money")
        val now = trading.now()
        val position = BookPosition(trading.nextId(), symbol, buy, volume, price, now, stopLoss, takeProfit, comment)
        positions += position
        val order = orderId.takeIf { it != 0L } ?: trading.nextId().also {
            closedOrders += BookOrder(it, symbol, if (buy) 1 else 2, volume, price, 0.0, stopLoss, takeProfit, 0, now, comment)
                .apply { doneTime = now; positionId = position.id }
        }
        deals += BookDeal(trading.nextId(), position.id, order, symbol, if (buy) 1 else 2, 1, volume, price, 0.0, now, comment)
        return position
    }

    fun position(id: Long) = positions.firstOrNull { it.id == id } ?: throw TradeRefused(10036, "Position $id is closed")

    fun modify(id: Long, stopLoss: Double, takeProfit: Double): BookPosition = position(id).apply {
        val quote = trading.quote(symbol)!!
        checkStops(buy, if (buy) quote.bid else quote.ask, stopLoss, takeProfit)
        this.stopLoss = stopLoss
        this.takeProfit = takeProfit
    }

    /** Closes [volume] (all when 0) of a position at the current price; returns the position left open, or null. */
    fun close(id: Long, volume: Double, entry: Int = 2, comment: String = "", requestedPrice: Double = 0.0, deviation: Double = 0.0): BookPosition? {
        val position = position(id)
        val closing = if (volume <= 0.0) position.volume else volume
        if (closing > position.volume + 1e-9) throw TradeRefused(10038, "Close volume above the position's ${position.volume}")
        val quote = trading.quote(position.symbol)!!
        val price = if (position.buy) quote.bid else quote.ask
        checkDeviation(price, requestedPrice, deviation)
        val profit = PricePath.roundTo(profit(position) * closing / position.volume, 2)
        val now = trading.now()
        val orderId = trading.nextId()
        closedOrders += BookOrder(orderId, position.symbol, if (position.buy) 2 else 1, closing, price, 0.0, 0.0, 0.0, 0, now, comment)
            .apply { doneTime = now; positionId = id }
        deals += BookDeal(trading.nextId(), id, orderId, position.symbol, if (position.buy) 2 else 1, entry, closing, price, profit, now, comment)
        account.balance = PricePath.roundTo(account.balance + profit, 2)
        closedPositions += BookPosition(id, position.symbol, position.buy, closing, position.openPrice, position.openTime,
            position.stopLoss, position.takeProfit, position.comment).apply {
            closePrice = price; closeTime = now; closedVolume = closing; this.profit = profit
        }
        position.volume = PricePath.roundTo(position.volume - closing, 8)
        if (position.volume > 1e-9) return position
        positions -= position
        return null
    }

    /** Closes a position by an opposite one of the same symbol: the smaller volume goes from both. */
    fun closeBy(id: Long, byId: Long): List<Pair<Long, BookPosition?>> {
        val position = position(id)
        val by = position(byId)
        if (position.symbol != by.symbol || position.buy == by.buy) throw TradeRefused(10013, "Close by needs an opposite position of the same symbol")
        val volume = minOf(position.volume, by.volume)
        return listOf(id to close(id, volume, 4, "close by #$byId"), byId to close(byId, volume, 4, "close by #$id"))
    }

    /** Places a pending order; its price must lie on the side of the market its type names. */
    fun place(symbol: String, type: Int, volume: Double, price: Double, triggerPrice: Double, stopLoss: Double, takeProfit: Double,
              expiration: Long, comment: String): BookOrder {
        val spec = spec(symbol)
        checkVolume(spec, volume)
        checkVolumeLimit(spec, type % 2 == 1, volume)
        checkPendingPrice(spec.quote, type, price, triggerPrice)
        checkStops(type % 2 == 1, price, stopLoss, takeProfit)
        return BookOrder(trading.nextId(), symbol, type, volume, price, triggerPrice, stopLoss, takeProfit, expiration, trading.now(), comment)
            .also { orders += it }
    }

    private fun checkPendingPrice(quote: Quote, type: Int, price: Double, triggerPrice: Double) {
        val right = when (type) {
            3 -> price < quote.ask; 4 -> price > quote.bid; 5 -> price > quote.ask; 6 -> price < quote.bid
            9 -> triggerPrice > quote.ask && price < triggerPrice; 10 -> triggerPrice < quote.bid && price > triggerPrice
            else -> false
        }
        if (!right) throw TradeRefused(10015, "Invalid price")
    }

    fun order(id: Long) = orders.firstOrNull { it.id == id } ?: throw TradeRefused(10035, "Order $id is gone")

    fun modifyOrder(id: Long, price: Double, triggerPrice: Double, stopLoss: Double, takeProfit: Double): BookOrder = order(id).apply {
        checkPendingPrice(trading.quote(symbol)!!, type, price, triggerPrice)
        checkStops(buy, price, stopLoss, takeProfit)
        this.price = price
        this.triggerPrice = triggerPrice
        this.stopLoss = stopLoss
        this.takeProfit = takeProfit
    }

    fun delete(id: Long): BookOrder = order(id).also {
        orders -= it
        it.doneTime = trading.now()
        closedOrders += it
    }

    /** What a price move did to this book, for the gateways to push. */
    class Changes(val opened: MutableList<BookPosition> = mutableListOf(), val closed: MutableList<Long> = mutableListOf(),
                  val ordersChanged: MutableList<BookOrder> = mutableListOf(), val ordersDone: MutableList<BookOrder> = mutableListOf())

    /** Triggers crossed pending orders (a stop limit turns into its limit) and closes positions at their stop loss or take profit. */
    fun onPrice(quote: Quote, changes: Changes) {
        for (order in orders.filter { it.symbol == quote.symbol }) {
            val now = trading.now()
            if (order.expiration in 1 until now) {
                delete(order.id); changes.ordersDone += order; continue
            }
            when (order.type) {
                9, 10 -> if (if (order.type == 9) quote.ask >= order.triggerPrice else quote.bid <= order.triggerPrice) {
                    order.type -= 6; changes.ordersChanged += order
                }
                else -> if (when (order.type) { 3 -> quote.ask <= order.price; 4 -> quote.bid >= order.price; 5 -> quote.ask >= order.price; else -> quote.bid <= order.price }) {
                    orders -= order
                    try {
                        val position = open(order.symbol, order.buy, order.volume, order.stopLoss, order.takeProfit, order.comment, order.id)
                        order.positionId = position.id
                        changes.opened += position
                    } catch (refused: TradeRefused) {
                        println("[stand-in backend] order ${order.id} not filled: ${refused.message}")
                    }
                    order.doneTime = now
                    closedOrders += order
                    changes.ordersDone += order
                }
            }
        }
        for (position in positions.filter { it.symbol == quote.symbol }) {
            val price = if (position.buy) quote.bid else quote.ask
            val stopped = position.stopLoss != 0.0 && (if (position.buy) price <= position.stopLoss else price >= position.stopLoss)
            val taken = position.takeProfit != 0.0 && (if (position.buy) price >= position.takeProfit else price <= position.takeProfit)
            if (stopped || taken) {
                close(position.id, 0.0, 2, if (stopped) "[sl]" else "[tp]")
                changes.closed += position.id
            }
        }
    }
}

/** The trading side of the backend: symbols, tokens and books, kept under the lock of the state. */
class Trading(val backend: BackendServer) {
    val market get() = backend.market!!
    val specs by lazy { market.quotes.associate { it.symbol to SymbolSpec(it) } }
    /** Issued gateway tokens (hex) → the account they open. */
    val tokens = mutableMapOf<String, TradingAccount>()
    val books = mutableMapOf<String, Book>()
    /** The shared demo account the free token opens: the app trades it unauthorized through its MT4 client. */
    val freeAccount = TradingAccount(number = "4999999", platformType = "mt4", isDemo = true, balance = 10_000.0, leverage = 100)
    private var lastId = 100_000L

    init {
        backend.state.equity = { account -> books[account.number]?.equity ?: (account.balance + account.credit) }
        backend.state.onBalanceChange = { account, amount, comment ->
            book(account).apply { deals += BookDeal(nextId(), 0, 0, "", 3, 1, 0.0, 0.0, amount, now(), comment); accountChanged = true }
        }
    }

    fun now() = System.currentTimeMillis() / 1000
    fun nextId() = ++lastId
    fun quote(symbol: String) = market.quotes.firstOrNull { it.symbol == symbol }
    fun spec(symbol: String) = specs[symbol]
    fun book(account: TradingAccount) = books.getOrPut(account.number) { Book(account, this) }

    /** How many US dollars one unit of [currency] is worth, from the market. */
    fun toUsd(currency: String): Double {
        if (currency == "USD") return 1.0
        quote("${currency}USD")?.let { return it.bid }
        quote("USD$currency")?.let { return 1 / it.bid }
        return backend.state.currency(currency)?.usdRate ?: 1.0
    }

    /** What one unit of price move of one unit of [spec]'s volume is worth in [accountCurrency]. */
    fun pipCost(spec: SymbolSpec, accountCurrency: String) = toUsd(spec.quotedCurrency) / toUsd(accountCurrency)

    /** Issues a token for [account]; the gateway of its platform accepts it. */
    fun issueToken(account: TradingAccount): List<Int> {
        val bytes = List(16) { backend.state.random.nextInt(256) }
        tokens[bytes.joinToString("") { "%02x".format(it) }] = account
        return bytes
    }

    fun accountFor(token: ByteArray) = tokens[token.joinToString("") { "%02x".format(it.toInt() and 0xFF) }]

    fun endpoints(account: TradingAccount) = listOf("ws://127.0.0.1:${backend.port}${if (account.platformType.contains("mt5")) MT5_PATH else MT4_PATH}")

    companion object {
        const val MT5_PATH = "/gateway/mt5"
        const val MT4_PATH = "/gateway/mt4"
    }
}
