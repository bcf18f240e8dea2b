// Stand-in backend for running the app here: the trading REST routes (gateway tokens naming this
// server's MT5/MT4 WebSocket endpoints, instrument info and groups, deals, signals, the stock
// questionnaires) and the plugging of the trading gateways into the server.
package stubs.server

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse

fun tradingRoutes(backend: BackendServer) = with(backend) {
    trading = Trading(this)
    val mt5 = Mt5Gateway(trading)
    webSockets[Trading.MT5_PATH] = { mt5.listener() }
    val mt4 = Mt4Gateway(trading)
    webSockets[Trading.MT4_PATH] = { mt4.listener() }

    fun token(call: Call, account: TradingAccount) =
        json(call, ok("token" to trading.issueToken(account), "endpoints" to trading.endpoints(account), "accountId" to account.number))

    api("GET", "accounts/free/token", signedIn = false) { call -> token(call, trading.freeAccount) }
    api("GET", "accounts/{accountId}/{isDemo}/token") { call ->
        val account = call.user!!.account(call.params[0])?.takeIf { it.isDemo == (call.params[1] == "1") }
            ?: return@api json(call, error("NOT_FOUND", "No trading account ${call.params[0]}"), 404)
        token(call, account)
    }
    tradingInfoRoutes(this, trading)
}

private fun stocksQuestions() = listOf(
    question(1, "Trading experience", "How long have you traded shares?", 1, "stocks_experience", "radiobox", listOf("None", "Less than a year", "More than a year")),
    question(1, "Trading experience", null, 2, "stocks_risk", "checkbox", listOf("I understand that share prices can fall as well as rise")),
)

private fun w8benQuestions() = listOf(
    question(1, "W-8BEN", "Country of citizenship", 1, "w8ben_citizenship", "input_field", listOf()),
    question(1, "W-8BEN", "Taxpayer identification number", 2, "w8ben_tin", "input_field", listOf()),
    question(1, "W-8BEN", null, 3, "w8ben_not_us_person", "checkbox", listOf("I am not a US person")),
)

/** A question; one without a [label] is titled by its first answer, as a checkbox's statement is. */
private fun question(screen: Int, title: String, label: String?, id: Int, code: String, type: String, answers: List<String>) = mapOf(
    "screen" to screen, "screen_title" to title, "label" to label, "question_id" to id, "sequence" to id, "required" to true,
    "type" to type, "hidden" to false, "question_code" to code,
    "answers" to answers.mapIndexed { index, text -> mapOf("answer_id" to id * 10 + index + 1, "answer_text" to text, "sequence" to index + 1) },
)

/** Instrument info, groups, deals, signals and the stock questionnaires. */
fun tradingInfoRoutes(backend: BackendServer, trading: Trading) = with(backend) {
    val groupTitles = mapOf("forex" to "Forex", "metals" to "Metals", "cfd_crypto" to "Crypto", "stocks" to "Stocks", "indices" to "Indices", "commodities" to "Commodities")

    api("GET", "instruments/groups", signedIn = false) { call ->
        json(call, ok("groups" to trading.specs.values.map { it.groupPath.substringBefore('\\') }.distinct().map { mapOf("name" to it, "localizedName" to it) }))
    }
    api("POST", "instruments/info", signedIn = false) { call ->
        val now = trading.now()
        json(call, call.field("instruments").orEmpty().split(',').mapNotNull { trading.spec(it.trim()) }.map { spec ->
            val dayOpen = PricePath.bid(spec.quote, now - now % 86_400)
            fun image(currency: String) = mapOf("image" to "${backend.baseUrl}/images/currencies/${currency.lowercase()}.png")
            mapOf(
                "id" to spec.symbol, "enabled" to true, "localizedName" to spec.description,
                "currencies" to mapOf("from" to image(spec.baseCurrency), "to" to image(spec.quotedCurrency)),
                "toDay" to PricePath.roundTo((spec.quote.bid - dayOpen) / dayOpen * 100, 2),
                "type" to mapOf("id" to spec.quote.group, "title" to groupTitles[spec.quote.group]),
                "sorts" to mapOf("popularity" to trading.market.quotes.size - trading.market.quotes.indexOf(spec.quote),
                    "volatility" to PricePath.roundTo(spec.quote.spreadPoints * spec.quote.point / spec.quote.bid * 10_000, 2)),
            )
        })
    }

    val dealTypes = listOf("", "BUY", "SELL", "BALANCE")
    val entries = listOf("", "IN", "OUT", "INOUT", "OUT_BY")
    api("GET", "accounts/{accountNumber}/deals") { call ->
        val account = call.user!!.account(call.params[0]) ?: return@api json(call, error("NOT_FOUND", "No trading account ${call.params[0]}"), 404)
        val book = trading.book(account)
        val from = call.query("dateFrom")?.toLongOrNull() ?: 0
        val to = call.query("dateTo")?.toLongOrNull() ?: Long.MAX_VALUE
        val type = call.query("type")
        val entry = call.query("entry")
        val positionId = call.query("positionId")?.toLongOrNull()
        val size = call.query("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 30
        val number = call.query("pageNumber")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val deals = book.deals.filter { deal ->
            deal.time in from..to && (positionId == null || deal.positionId == positionId) &&
                (type == null || type == (dealTypes.getOrNull(deal.type) ?: "OTHER")) &&
                (entry == null || entry == entries[deal.entry] || entry == "OUT" && deal.entry == 4)
        }.sortedByDescending { it.time }
        json(call, ok("page" to mapOf("size" to size, "number" to number), "deals" to deals.drop((number - 1) * size).take(size).map {
            mapOf("type" to (dealTypes.getOrNull(it.type) ?: "CHARGE"), "symbol" to it.symbol, "price" to it.price,
                "digits" to (trading.quote(it.symbol)?.decimals ?: 2), "volume" to (it.volume * Mt5Gateway.VOLUME_PER_LOT).toLong(),
                "entry" to entries[it.entry], "time" to it.time, "profit" to it.profit, "dealId" to it.id, "commission" to 0.0,
                "storage" to 0.0, "positionId" to it.positionId, "comment" to it.comment)
        }))
    }

    // Signals: a direction from the last hour's move of each symbol, entry at the current price.
    api("GET", "signal-center/report") { call ->
        val now = trading.now()
        val hour = now - now % 3_600
        json(call, ok("report" to trading.specs.values.groupBy { it.groupPath.substringBefore('\\') }.map { (group, specs) ->
            mapOf("groupName" to group, "signals" to specs.map { spec ->
                val quote = spec.quote
                val buy = quote.bid >= PricePath.bid(quote, hour - 3_600)
                val distance = quote.bid * 0.005
                mapOf(
                    "symbol" to spec.symbol, "direction" to if (buy) "BUY" else "SELL", "entry" to quote.bid,
                    "stopLoss" to PricePath.roundTo(quote.bid + if (buy) -distance else distance, quote.decimals),
                    "takeProfit" to PricePath.roundTo(quote.bid + if (buy) 2 * distance else -2 * distance, quote.decimals),
                    "confidence" to 60 + (spec.symbol.hashCode() and 0x7fffffff) % 31, "publishDate" to hour, "expiryDate" to hour + 86_400,
                    "description" to "${spec.description}: ${if (buy) "rising" else "falling"} over the last hour",
                )
            })
        }))
    }

    // Stock questionnaires: the questions, the client's answers, and whether they are filled.
    fun questionnaire(name: String, questions: List<Map<String, Any?>>) {
        fun answer(call: Call): MockResponse {
            @Suppress("UNCHECKED_CAST")
            val answers = call.user!!.answers[name] as? List<Map<String, Any?>> ?: listOf()
            return json(call, ok("questions" to questions, "client_answers" to answers, "isRegFull" to true, "is_filled" to answers.isNotEmpty()))
        }
        api("GET", "questionnaire/$name") { call -> answer(call) }
        api("POST", "questionnaire/$name") { call ->
            val answers = call.fields["answers"]?.let { JsonParser.parseString(it).asJsonArray }?.map { it.asJsonObject }?.map { answer ->
                fun value(key: String) = answer[key]?.takeUnless { it.isJsonNull }
                mapOf("question_id" to value("question_id")?.asInt, "question_code" to value("question_code")?.asString,
                    "answer_id" to value("answer_id")?.asInt, "answer_text" to value("answer_text")?.asString)
            } ?: listOf()
            val required = questions.map { it["question_id"] as Int }.toSet()
            val given = answers.mapNotNull { it["question_id"] as Int? }.toSet()
            if (!given.containsAll(required)) return@api json(call, error("VALIDATION_ERROR", "Please answer every question"), 400)
            call.user!!.answers[name] = answers
            answer(call)
        }
    }
    questionnaire("stocks", stocksQuestions())
    questionnaire("w8ben", w8benQuestions())
}
