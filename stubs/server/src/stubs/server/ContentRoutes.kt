// Stand-in backend for running the app here: the Today content (analytics, company and financial
// news, calendar, interest rates) from the seed's content items, and the quotes market with its
// rates WebSocket (informer/rates/last/groups).
package stubs.server

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.round
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** A symbol's current prices; the market moves them and every quote client (rates socket, gateways) reads them. */
class Quote(val symbol: String, val group: String, var bid: Double, val spreadPoints: Int, val decimals: Int, val sessionStartBid: Double) {
    val point get() = 10.0.pow(-decimals)
    val ask get() = round((bid + spreadPoints * point) * 10.0.pow(decimals)) / 10.0.pow(decimals)
}

/** The quotes market: seeded prices following the price path (Trading.kt) each second, pushed to the listeners. */
class Market(state: BackendState) {
    val quotes = state.seed.symbols.map {
        val bid = (it["bid"] as Number).toDouble()
        Quote(it["symbol"] as String, it["group"] as String, bid, (it["spread"] as Number).toInt(), (it["decimals"] as Number).toInt(), bid)
    }
    val listeners = CopyOnWriteArrayList<(Quote) -> Unit>()
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in market").apply { isDaemon = true } }

    init {
        ticker.scheduleAtFixedRate({
            for (quote in quotes) {
                synchronized(this) { quote.bid = PricePath.bid(quote, System.currentTimeMillis() / 1000) }
                listeners.forEach { it(quote) }
            }
        }, 1, 1, TimeUnit.SECONDS)
    }

    fun stop() = ticker.shutdownNow()
}

private fun envelope(data: Any?) = mapOf("success" to true, "result" to "success", "data" to data)

private fun <T> page(items: List<T>, call: Call, key: String): Map<String, Any?> {
    val pageSize = call.query("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
    val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1 // the app's Pagination asks for page 1 first
    return mapOf(key to items.drop((page - 1) * pageSize).take(pageSize), "pagination" to mapOf("pageSize" to pageSize, "page" to page, "totalCount" to items.size))
}

fun contentRoutes(backend: BackendServer) = with(backend) {
    val state = state
    val content = state.seed.content
    fun items(name: String) = content[name].orEmpty()
    fun byId(name: String, id: Any?) = items(name).firstOrNull { it["id"].toString() == id.toString() }
    fun newestFirst(list: List<Map<String, Any?>>) = list.sortedByDescending { it["postTs"].toString() }

    // Analytics.
    fun post(post: Map<String, Any?>) = post + mapOf("author" to byId("authors", post["authorId"]), "category" to byId("categories", post["categoryId"]))
    api("GET", "analytics/list", signedIn = false) { call ->
        // Category 0 is every category (the Today section and the first tab ask for it).
        val categoryId = call.query("categoryId")?.takeIf { it != "0" }
        json(call, envelope(page(newestFirst(items("analytics")).filter { categoryId == null || it["categoryId"].toString() == categoryId }
            .map { post(it - "text") }, call, "news")))
    }
    api("GET", "analytics/item", signedIn = false) { call ->
        val item = byId("analytics", call.query("id")) ?: return@api json(call, error("NOT_FOUND", "No post ${call.query("id")}"), 404)
        json(call, envelope(mapOf("item" to post(item))))
    }
    api("GET", "analytics/author/list", signedIn = false) { call -> json(call, envelope(mapOf("authors" to items("authors")))) }
    api("GET", "analytics/category/list", signedIn = false) { call -> json(call, envelope(mapOf("categories" to items("categories")))) }

    // Central-bank rates: the European central bank's, each currency against the euro, from the seed's rates.
    fun cbRate(currency: CurrencyInfo, day: Int): Map<String, Any?> {
        val euro = state.currency("EUR")!!.usdRate
        // In this stub each value is the seed's fixed USD rate divided by the euro's, scaled by a
        // made-up 0.1% step per day, so day 0 gives the base ratio, day −1 gives 0.999 of it, and
        // the history below has one entry for every calendar day; the European Central Bank's real
        // reference rates instead come from its daily publication, are issued only on working days
        // and do not follow a fixed drift.
        val value = currency.usdRate / euro * (1 + day * 0.001)
        val previous = currency.usdRate / euro * (1 + (day - 1) * 0.001)
        val date = Date(System.currentTimeMillis() + day * 86_400_000L)
        return mapOf("currencyFrom" to currency.code, "currencyTo" to "EUR", "currencyNameFrom" to currency.code, "currencyNameTo" to "Euro",
            "timestamp" to date.time / 1000, "value" to value, "prevDiff" to value - previous, "prevDiffPercent" to (value - previous) / previous * 100,
            "units" to 1, "date" to SimpleDateFormat("yyyy-MM-dd").format(date), "alias" to currency.code.lowercase(), "isInvertedOrder" to false,
            "nextDayValue" to value)
    }
    api("GET", "analytics/currency", signedIn = false) { call -> json(call, envelope(state.seed.currencies.filter { it.code != "EUR" }.map { cbRate(it, 0) })) }
    api("GET", "analytics/currency/rate/history", signedIn = false) { call ->
        val currency = state.currency(call.query("fromCurrency")) ?: return@api json(call, error("NOT_FOUND", "No currency ${call.query("fromCurrency")}"), 404)
        val days = when (call.query("interval")) { "week" -> 7; "month" -> 30; "year" -> 365; else -> 30 }
        json(call, envelope((-days + 1..0).map { cbRate(currency, it) }))
    }

    // Company news.
    api("GET", "company_news/list", signedIn = false) { call ->
        val categoryId = call.query("categoryId")?.toIntOrNull() ?: -1
        json(call, envelope(page(newestFirst(items("companyNews")).filter { categoryId == -1 || (it["categoryIds"] as List<*>).any { id -> (id as Number).toInt() == categoryId } }
            .map { it - "text" - "introduction" }, call, "news")))
    }
    api("GET", "company_news/item", signedIn = false) { call ->
        val item = byId("companyNews", call.query("id")) ?: return@api json(call, error("NOT_FOUND", "No news ${call.query("id")}"), 404)
        json(call, envelope(mapOf("item" to item + mapOf("sectionId" to item["sectionIds"], "url" to "$baseUrl/news/${item["urlAlias"]}"))))
    }
    api("GET", "company_news/category/list", signedIn = false) { call -> json(call, envelope(mapOf("categories" to items("companyNewsCategories")))) }

    // Financial news.
    fun finNews(item: Map<String, Any?>) = item + mapOf(
        "provider" to items("finNewsProviders").firstOrNull { it["alias"] == item["provider"] },
        "category" to byId("finNewsCategories", item["categoryId"]), "isBody" to if (item["memo"] != null) 1 else 0)
    fun filteredFinNews(call: Call) = newestFirst(items("finNews")).filter { item ->
        call.url.queryParameterValues("providers[]").let { it.isEmpty() || item["provider"] in it } &&
            call.url.queryParameterValues("categories[]").let { it.isEmpty() || item["categoryId"].toString() in it } &&
            call.url.queryParameterValues("langs[]").let { it.isEmpty() || item["lang"] in it }
    }
    api("GET", "analytics/financial_news", signedIn = false) { call -> json(call, envelope(page(filteredFinNews(call).map { finNews(it) - "memo" }, call, "news"))) }
    api("GET", "analytics/financial_news/providers", signedIn = false) { call -> json(call, envelope(mapOf("providers" to items("finNewsProviders")))) }
    api("GET", "analytics/financial_news/categories", signedIn = false) { call ->
        val used = filteredFinNews(call).map { it["categoryId"].toString() }.toSet()
        json(call, envelope(mapOf("categories" to items("finNewsCategories").filter { it["id"].toString() in used })))
    }
    api("GET", "analytics/financial_news/langs", signedIn = false) { call ->
        json(call, envelope(mapOf("langs" to filteredFinNews(call).map { it["lang"] }.distinct().map { mapOf("code" to it, "hasNews" to true) })))
    }
    api("GET", "analytics/financial_news/{id}", signedIn = false) { call ->
        val item = byId("finNews", call.params[0]) ?: return@api json(call, error("NOT_FOUND", "No news ${call.params[0]}"), 404)
        json(call, envelope(mapOf("item" to finNews(item))))
    }

    // Economic calendar and interest rates.
    // Events fall on days counted from today; the period names the days asked for (range: start and end as yyyyMMdd).
    api("GET", "informer/fxstreet/news", signedIn = false) { call ->
        val countries = call.query("country")?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        val volatility = call.query("volatility")?.split(',')?.mapNotNull { it.toIntOrNull() }.orEmpty()
        val today = LocalDate.now()
        fun day(name: String) = call.query(name)?.let { LocalDate.parse(it, DateTimeFormatter.BASIC_ISO_DATE) }
        val days = when (call.query("period")) {
            "day" -> today..today
            "range" -> (day("start") ?: today)..(day("end") ?: day("start") ?: today)
            "week" -> today..today.plusDays(6)
            "month" -> today..today.plusMonths(1)
            else -> today..LocalDate.MAX
        }
        json(call, envelope(items("calendar").filter { event ->
            (countries.isEmpty() || (event["country"] as Map<*, *>)["code"] in countries) &&
                (volatility.isEmpty() || (event["volatility"] as Number).toInt() in volatility) &&
                today.plusDays((event["day"] as Number).toLong()) in days
        }.map { event -> event - "day" - "time" + ("date" to "${today.plusDays((event["day"] as Number).toLong())} ${event["time"]}") }
            .sortedBy { it["date"].toString() }))
    }
    api("GET", "informer/fxstreet/rates", signedIn = false) { call ->
        json(call, envelope(items("interestRates").groupBy { it["region"] }.map { (region, rates) ->
            mapOf("alias" to region.toString().lowercase(), "name" to region, "data" to rates)
        }))
    }
    api("GET", "informer/fxstreet/news/event/{id}", signedIn = false) { call ->
        val rate = items("interestRates").firstOrNull { it["idEcoCalendar"] == call.params[0] }
            ?: return@api json(call, error("NOT_FOUND", "No event ${call.params[0]}"), 404)
        json(call, envelope(mapOf("id" to call.params[0], "name" to rate["rate_name"], "description" to rate["rate_label"],
            "country" to mapOf("code" to rate["zone_code"], "name" to rate["zone_name"]), "isRtl" to false,
            "value" to mapOf("isBetter" to ((rate["current_rate"] as Number).toDouble() > (rate["previous_rate"] as Number).toDouble()), "isWorst" to false,
                "actual" to "${rate["current_rate"]}%", "previous" to "${rate["previous_rate"]}%", "consensus" to "${rate["current_rate"]}%", "unit" to "Percent"),
            "lastDate" to rate["last_meeting_date"], "nextDate" to rate["next_meeting_date"])))
    }
    api("GET", "informer/fxstreet/rates/history/chart/{id}", signedIn = false) { call ->
        val rate = items("interestRates").firstOrNull { it["idEcoCalendar"] == call.params[0] }
            ?: return@api json(call, error("NOT_FOUND", "No event ${call.params[0]}"), 404)
        json(call, envelope(listOf("previous_rate" to "last_meeting_date", "current_rate" to "next_meeting_date").map { (value, date) ->
            mapOf("date" to rate[date], "text" to "${rate[value]}%", "value" to rate[value], "isRtl" to false)
        }))
    }

    // Quotes: the last prices by group, and the socket streaming them.
    val market = Market(state)
    backend.market = market
    // The session runs from midnight (UTC): its start prices are the price path's at midnight, as instruments/info counts the day's change.
    fun rate(quote: Quote): Map<String, Any?> {
        val now = System.currentTimeMillis() / 1000
        val sessionStartBid = PricePath.bid(quote, now - now % 86_400)
        return mapOf("symbol" to quote.symbol, "ask" to quote.ask, "bid" to quote.bid, "decimals" to quote.decimals,
            "spread" to quote.spreadPoints.toDouble(), "sessionStart" to "00:00", "sessionEnd" to "23:59",
            "sessionStartAsk" to PricePath.roundTo(sessionStartBid + quote.spreadPoints * quote.point, quote.decimals), "sessionStartBid" to sessionStartBid)
    }
    api("GET", "informer/rates/last/groups", signedIn = false) { call ->
        val url = "ws://127.0.0.1:$port${BackendState.RATES_SOCKET_PATH}"
        json(call, envelope(mapOf(
            "subscriber" to mapOf("web_socket" to mapOf("url" to url, "parts" to mapOf("host" to "127.0.0.1", "port" to port, "scheme" to "ws",
                "path" to BackendState.RATES_SOCKET_PATH, "query" to "", "channelKey" to "rates", "channelAlias" to "rates"))),
            "rates" to listOf("forex", "metals", "stocks", "commodities", "indices", "cfd_crypto").associateWith { group ->
                market.quotes.filter { it.group == group }.map(::rate)
            },
        )))
    }
    webSockets[BackendState.RATES_SOCKET_PATH] = {
        object : WebSocketListener() {
            var sequence = 0.0
            val push: (Quote) -> Unit = { quote -> socket?.send(gson.toJson(mapOf("id" to ++sequence, "data" to rate(quote) - listOf("sessionStart", "sessionEnd", "sessionStartAsk", "sessionStartBid")))) }
            var socket: WebSocket? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                socket = webSocket
                market.quotes.forEach(push)
                market.listeners += push
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                market.listeners -= push
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                market.listeners -= push
            }
        }
    }
}
