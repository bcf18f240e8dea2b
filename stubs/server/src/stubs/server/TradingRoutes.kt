// Stand-in backend for running the app here: the trading REST routes (gateway tokens naming this
// server's MT5/MT4 WebSocket endpoints) and the plugging of the trading gateways into the server.
package stubs.server

fun tradingRoutes(backend: BackendServer) = with(backend) {
    val trading = Trading(this)
    val mt5 = Mt5Gateway(trading)
    webSockets[Trading.MT5_PATH] = { mt5.listener() }

    fun token(call: Call, account: TradingAccount) =
        json(call, ok("token" to trading.issueToken(account), "endpoints" to trading.endpoints(account), "accountId" to account.number))

    api("GET", "accounts/free/token", signedIn = false) { call -> token(call, trading.freeAccount) }
    api("GET", "accounts/{accountId}/{isDemo}/token") { call ->
        val account = call.user!!.account(call.params[0])?.takeIf { it.isDemo == (call.params[1] == "1") }
            ?: return@api json(call, error("NOT_FOUND", "No trading account ${call.params[0]}"), 404)
        token(call, account)
    }
}
