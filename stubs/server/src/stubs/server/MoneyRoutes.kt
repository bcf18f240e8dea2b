// Stand-in backend for running the app here: money transfers (the multiform: deposit, withdrawal,
// transfer between own accounts), payment history, cards and documents, applied to BackendState.
package stubs.server

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.math.round
import okhttp3.mockwebserver.MockResponse

/** One side of a transfer: one of the client's wallets or trading accounts, or a payment system. */
class Party(
    val type: String,
    val number: String,
    val currency: CurrencyInfo,
    val method: TransferMethod? = null,
    val purse: Purse? = null,
    val account: TradingAccount? = null,
) {
    val internal get() = method == null
    val name get() = method?.displayName ?: if (purse != null) "Wallet" else "${account!!.platformType.uppercase()} account"
    var balance: Double
        get() = purse?.balance ?: account?.balance ?: 0.0
        set(value) { purse?.balance = value; account?.balance = value }
}

private fun round2(value: Double) = round(value * 100) / 100

private val transferHashes = mapOf(
    "2f13cc0b0d6ceb0cda6b5035212fe5ea713a55ba" to "deposit",
    "665ca682df4b4828f89f7830691635fc26d001d5" to "withdraw",
    "910b65e73acc1e60f83b3c087f98ea1390fb2c4f" to "transfer",
)

/** The side [side] ("srcMethod"/"dstMethod") of a multiform request, found among the client's accounts or the methods. */
fun Call.party(side: String): Party? {
    val user = user ?: return null
    val type = field("$side[type]") ?: return null
    val number = field("$side[number]")
    val currency = (field("$side[currencyId]") ?: field("$side[currency]"))?.toIntOrNull()?.let(state::currency)
    if (type.equals("purse", true) || type.equals("trade", true)) {
        user.purses.firstOrNull { it.number == number }?.let { return Party("purse", it.number, state.currency(it.currency)!!, purse = it) }
        user.account(number)?.takeIf { !it.isDemo }?.let { return Party("trade", it.number, state.currency(it.currency)!!, account = it) }
        return null
    }
    val methodId = field("$side[data][methodId]") ?: field("$side[method_id]") ?: number
    val method = state.seed.transferMethods.firstOrNull { it.id.toString() == methodId || it.type == type && methodId == null } ?: return null
    return Party(method.type, method.id.toString(), currency ?: state.currency(method.currencies.first())!!, method = method)
}

/** Moves [amount] into (or, negative, out of) an own account. */
fun move(state: BackendState, party: Party, amount: Double, comment: String) {
    party.account?.let { state.onBalanceChange(it, amount, comment) }
    party.balance = round2(party.balance + amount)
}

class Amounts(val src: Double, val dst: Double, val fee: Double, val rate: Double)

/** Fee of the payment-system side (percent of the source sum) and conversion at the seed's USD rates. */
fun calculate(src: Party, dst: Party, srcAmount: Double?, dstAmount: Double?): Amounts {
    val percent = (src.method ?: dst.method)?.feePercent ?: 0.0
    val rate = src.currency.usdRate / dst.currency.usdRate
    return if (srcAmount != null) {
        val fee = round2(srcAmount * percent / 100)
        Amounts(srcAmount, round2((srcAmount - fee) * rate), fee, rate)
    } else {
        val source = round2((dstAmount ?: 0.0) / rate / (1 - percent / 100))
        Amounts(source, dstAmount ?: 0.0, round2(source * percent / 100), rate)
    }
}

/** The rules a transfer must meet: errors by field name, and errors of the transfer as a whole. */
fun transferErrors(call: Call, src: Party, dst: Party, amounts: Amounts): Pair<Map<String, String>, List<String>> {
    val fields = mutableMapOf<String, String>()
    val general = mutableListOf<String>()
    val method = src.method ?: dst.method
    // Limits are in the payment system's currency: the source sum for deposits, the sum paid out for withdrawals.
    val methodSum = if (src.method != null) amounts.src else amounts.dst
    when {
        amounts.src <= 0 -> fields["src_amount"] = "Enter a sum above zero"
        method != null && methodSum < method.minAmount -> fields["src_amount"] = "The minimum is ${method.minAmount} ${(if (src.method != null) src else dst).currency.code}"
        method != null && methodSum > method.maxAmount -> fields["src_amount"] = "The maximum is ${method.maxAmount} ${(if (src.method != null) src else dst).currency.code}"
    }
    if (src.internal && src.balance < amounts.src) general += "Not enough money on ${src.number}: ${src.balance} ${src.currency.code}"
    if (src.internal && dst.internal && src.number == dst.number) general += "Choose two different accounts"
    if (method != null && (src.method ?: dst.method)!!.currencies.none { it == (if (src.method != null) src else dst).currency.code }) {
        general += "${method.displayName} does not take ${(if (src.method != null) src else dst).currency.code}"
    }
    for (field in method?.fields.orEmpty()) {
        val name = field["name"] as String
        val value = call.field("srcMethod[data][$name]") ?: call.field("dstMethod[data][$name]") ?: call.field("fields[$name]")
            ?: call.fields.entries.firstOrNull { it.key.endsWith("[name]") && it.value == name }
                ?.let { call.field(it.key.removeSuffix("[name]") + "[value]") }
        if (value == null) {
            if (field["isRequired"] == "1") fields[name] = "Fill in ${field["label"]}"
        } else if (field["regex"] != null && !value.matches(Regex(field["regex"] as String))) {
            fields[name] = field["error"] as? String ?: "Check ${field["label"]}"
        }
    }
    return fields to general
}

fun moneyRoutes(backend: BackendServer) = with(backend) {
    val state = state
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun internalMethod(party: Party, state: BackendState) = mapOf(
        "id" to party.number, "displayName" to party.number, "alias" to party.type, "type" to party.type,
        "typeDisplayName" to party.name, "balance" to "%.2f".format(party.balance), "currencyId" to party.currency.id,
        "currencyCode" to party.currency.code, "img_url" to null,
        "accountTypeId" to party.account?.let { if (it.platformType.contains("mt5")) 2 else 1 }, "purseTypeId" to party.purse?.let { 1 },
    )

    fun internalParties(user: User) = user.purses.map { Party("purse", it.number, state.currency(it.currency)!!, purse = it) } +
        user.accounts.filter { !it.isDemo }.map { Party("trade", it.number, state.currency(it.currency)!!, account = it) }

    fun current(call: Call) = internalParties(call.user!!).firstOrNull { it.number == call.query("accountNumber") }

    api("GET", "multiform/methods/external") { call ->
        val transferType = call.query("transferType") ?: "deposit"
        val currentAccount = current(call)
        val methods = state.seed.transferMethods.filter { transferType in it.transferTypes }
        json(call, ok(
            "paymentGroups" to methods.groupBy { it.group }.map { (group, list) ->
                mapOf("groupName" to group, "groupList" to list.map { method ->
                    mapOf("id" to method.id, "displayName" to method.displayName, "alias" to method.alias, "type" to method.type,
                        "isPopular" to true, "useNativeForm" to true, "comment" to "", "img_icon" to "$baseUrl/data/icons/${method.alias}.png",
                        "description" to method.description, "commissionTitle" to "Fee ${method.feePercent} %", "webViewURLPath" to null,
                        "currencyIds" to method.currencies.mapNotNull(state::currency).map {
                            mapOf("id" to it.id, "alias" to it.code, "img_icon" to null, "minAmount" to method.minAmount.toLong(), "maxAmount" to method.maxAmount.toLong())
                        })
                })
            },
            "currentAccountData" to currentAccount?.let { internalMethod(it, state) },
            "info" to mapOf("title" to transferType, "text" to "Money reaches the account at once"),
        ))
    }
    api("GET", "multiform/methods/internal") { call ->
        val others = internalParties(call.user!!).filter { it.number != call.query("accountNumber") }
        json(call, ok(
            "accountList" to mapOf("purse" to others.filter { it.purse != null }.map { internalMethod(it, state) },
                "trade" to others.filter { it.account != null }.map { internalMethod(it, state) }),
            "currentAccountData" to current(call)?.let { internalMethod(it, state) },
        ))
    }
    api("POST", "multiform/calculate") { call ->
        val src = call.party("srcMethod") ?: return@api json(call, error("SOURCE_INVALID", "Choose where the money comes from"))
        val dst = call.party("dstMethod") ?: return@api json(call, error("DESTINATION_INVALID", "Choose where the money goes"))
        val amounts = calculate(src, dst, call.field("srcMethod[amount]")?.toDoubleOrNull(), call.field("dstMethod[amount]")?.toDoubleOrNull())
        json(call, ok("srcAmount" to amounts.src, "dstAmount" to amounts.dst, "convertRateAmount" to amounts.rate,
            "comissions" to listOf(mapOf("comissionValue" to amounts.fee, "comissionValueCurrencyId" to src.currency.id,
                "comissionDescription" to "%.2f %s".format(amounts.fee, src.currency.code),
                "commissionAttributes" to mapOf("isFeeFromAmount" to true, "isFeeAddedToAmount" to false)))))
    }
    api("POST", "multiform/direction/validate") { call ->
        val src = call.party("srcMethod")
        val dst = call.party("dstMethod")
        when {
            src == null || dst == null -> json(call, mapOf("code" to 0, "message" to "This direction is not available", "sessionId" to null))
            !src.internal && !dst.internal -> json(call, mapOf("code" to 0, "message" to "One side must be your account", "sessionId" to null))
            else -> {
                val session = UUID.randomUUID().toString()
                state.transferSessions[session] = call.user!!.clientId
                json(call, mapOf("code" to 1, "message" to "", "sessionId" to session))
            }
        }
    }
    api("POST", "multiform/fields/list") { call ->
        val method = state.seed.transferMethods.firstOrNull { it.type == call.field("type") || it.alias == call.field("type") || it.id.toString() == call.field("type") }
        val fields = listOf(
            mutableMapOf<String, Any?>("name" to "src_amount", "type" to "amount", "label" to "Sum", "isRequired" to "1"),
            mutableMapOf<String, Any?>("name" to "dst_amount", "type" to "amount", "label" to "Credited", "isRequired" to "0"),
        ) + method?.fields.orEmpty()
        json(call, ok("fields" to fields.mapIndexed { index, field ->
            field["name"] as String to mapOf("name" to field["name"], "type" to field["type"], "label" to field["label"], "help" to field["help"],
                "description" to field["description"], "position" to (index + 1).toString(), "isRequired" to (field["isRequired"] ?: "0"),
                "isShowInSummary" to "1", "toUpperCase" to "0", "valueType" to (field["valueType"] ?: "string"), "value" to field["value"],
                "possibleValues" to field["possibleValues"], "constraint" to emptyList<Any>())
        }.toMap()))
    }
    api("POST", "multiform/fields/validate") { call ->
        val src = call.party("srcMethod") ?: return@api json(call, mapOf("success" to false, "text" to "", "error" to "", "errors" to mapOf("check_transfer" to listOf("Choose where the money comes from"))))
        val dst = call.party("dstMethod") ?: return@api json(call, mapOf("success" to false, "text" to "", "error" to "", "errors" to mapOf("check_transfer" to listOf("Choose where the money goes"))))
        val amounts = calculate(src, dst, call.field("srcMethod[amount]")?.toDoubleOrNull(), call.field("dstMethod[amount]")?.toDoubleOrNull())
        val (fields, general) = transferErrors(call, src, dst, amounts)
        if (fields.isEmpty() && general.isEmpty()) json(call, mapOf("success" to true, "errors" to emptyList<Any>(), "warnings" to emptyList<Any>()))
        else json(call, mapOf("success" to false, "text" to (fields.values + general).first(), "error" to "VALIDATION_ERROR",
            "errors" to mapOf("fields" to fields, "check_transfer" to general)))
    }
    api("POST", "multiform/method/info") { call ->
        val method = call.party("srcMethod")?.method ?: call.party("dstMethod")?.method
        json(call, ok("info" to (method?.let { "${it.displayName}: ${it.minAmount}–${it.maxAmount} ${it.currencies.joinToString("/")}, fee ${it.feePercent} %. ${it.description}" }
            ?: "Transfers between your accounts are free and immediate.")))
    }
    api("POST", "multiform/transfer/create/{type}") { call ->
        val user = call.user!!
        val src = call.party("srcMethod") ?: return@api json(call, error("SOURCE_INVALID", "Choose where the money comes from", "status" to "fail"))
        val dst = call.party("dstMethod") ?: return@api json(call, error("DESTINATION_INVALID", "Choose where the money goes", "status" to "fail"))
        val amounts = calculate(src, dst, call.field("srcMethod[amount]")?.toDoubleOrNull(), call.field("dstMethod[amount]")?.toDoubleOrNull())
        val (fields, general) = transferErrors(call, src, dst, amounts)
        if (fields.isNotEmpty() || general.isNotEmpty()) return@api json(call, error("VALIDATION_ERROR", (fields.values + general).first(), "status" to "fail"))
        val transferId = (100_000 + user.transfers.size + state.users.sumOf { it.transfers.size }).toString()
        val protection = mapOf("infoPath" to "/$API_PATH/protection/code/info/", "code" to mapOf(
            "codeAvailable" to true, "availableOptions" to listOf("sms", "email"), "deliveryPath" to "/$API_PATH/protection/code/send/"))
        // Money leaving for a payment system that asks for it is confirmed with a code.
        if (dst.method?.needsCode == true) {
            val code = call.query("code")
            if (code == null) return@api json(call, error("CODE_NOT_SENT", "Confirm the transfer with a code", "info" to protection, "status" to "new"))
            if (!state.checkCode(user.clientId, "transfer", code)) return@api json(call, error("WRONG_CODE", "Wrong confirmation code", "info" to protection, "status" to "new"))
        }
        // A payment system that takes the money on its own page or by an invoice leaves the transfer waiting for it (status
        // "new"): the app sends the user to the page, or shows the invoice and its QR code; no money moves yet.
        val paidVia = (src.method ?: dst.method)?.paidVia
        if (paidVia == null) {
            if (src.internal) move(state, src, -amounts.src, "Transfer $transferId")
            if (dst.internal) move(state, dst, amounts.dst, "Transfer $transferId")
        }
        user.transfers += Transfer(transferId, call.params[0], src.type, src.name, src.number, dst.type, dst.name, dst.number,
            amounts.src, src.currency.code, dateFormat.format(Date()), if (paidVia == null) "achieved" else "new")
        val purpose = "%s %s %.2f %s".format(call.params[0], transferId, amounts.src, src.currency.code)
        json(call, ok("transferId" to transferId) + when (paidVia) {
            "page" -> mapOf("status" to "new", "isRedirect" to true, "redirectMethod" to "GET", "redirectUrl" to "$baseUrl/pay/$transferId",
                "fields" to mapOf("transfer_id" to transferId, "amount" to "%.2f".format(amounts.src), "currency" to src.currency.code))
            "invoice" -> mapOf("status" to "new", "isRedirect" to false, "redirectUrl" to "invoice/$transferId",
                "invoiceDetails" to mapOf("path" to "/invoice/$transferId.pdf", "isPossibleToCreate" to true),
                "transferDetails" to mapOf("sourceQrCode" to "ST00012|Name=Alrevo|PersonalAcc=${dst.number}|Sum=${round(amounts.src * 100).toLong()}|Purpose=$purpose"))
            else -> mapOf("status" to "completed", "isRedirect" to false, "redirectUrl" to null, "fields" to emptyMap<String, String>())
        })
    }
    api("POST", "protection/code/send") { call ->
        codeAnswer(call, call.user!!.clientId, "transfer", mapOf("infoPath" to "/$API_PATH/protection/code/info/",
            "code" to mapOf("codeAvailable" to true, "availableOptions" to listOf("sms", "email"), "deliveryPath" to "/$API_PATH/protection/code/send/",
                "deliveryProtection" to mapOf("infoPath" to "/$API_PATH/protection/code/info/",
                    "timer" to mapOf("remainingTime" to BackendState.CODE_RESEND_SECONDS, "blockTime" to 0)))), TRANSFER_CODE_DIGITS)
    }
    api("POST", "protection/code/info") { call -> json(call, ok("infoPath" to "/$API_PATH/protection/code/info/", "captcha" to null)) }
    api("POST", "protection/info/{hash}") { call ->
        val transferType = transferHashes[call.params[0]] ?: return@api json(call, error("PARAMETER_NOT_FOUND", "Unknown operation"))
        val needsCode = transferType == "withdraw" && state.seed.transferMethods.any { it.needsCode && transferType in it.transferTypes }
        // The form asks for a confirmation code whenever "code" is present, so it is sent only when one is needed,
        // and then sent by SMS at once (the form counts down its lifetime).
        if (needsCode) state.issueCode(call.user!!.clientId, "transfer", TRANSFER_CODE_DIGITS)
        val code = if (!needsCode) null else mapOf("codeAvailable" to true, "codeExpiresIn" to 300, "availableOptions" to listOf("sms", "email"), "codeLifetime" to 300,
                "codeValidation" to mapOf("codeAlphabet" to "0123456789", "length" to TRANSFER_CODE_DIGITS), "deliveryPath" to "/$API_PATH/protection/code/send/",
                "deliveryProtection" to mapOf("infoPath" to "/$API_PATH/protection/code/info/", "checksum" to sha1(transferType),
                    "timer" to mapOf("remainingTime" to 0, "blockTime" to 0), "captcha" to null))
        json(call, ok("infoPath" to "/$API_PATH/protection/code/info/", "checksum" to sha1(transferType + call.user!!.clientId),
            "dstMethod" to emptyMap<String, String>(), "sessionID" to UUID.randomUUID().toString(), "transferID" to "") + listOfNotNull(code?.let { "code" to it }))
    }
    api("POST", "multiform/session/finalize") { call ->
        val transfer = call.user!!.transfers.firstOrNull { it.id == call.field("transferId") }
            ?: return@api json(call, error("TRANSFER_NOT_FOUND", "No transfer ${call.field("transferId")}"))
        json(call, ok("data" to mapOf("transferId" to transfer.id, "transferNote" to "%s %.2f %s: %s → %s".format(
            transfer.transferType, transfer.amount, transfer.currency, transfer.srcNumber, transfer.dstNumber))))
    }
    api("GET", "payment/history/list/~json") { call ->
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val account = call.query("account")
        val perPage = call.query("perPage")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val all = call.user!!.transfers.filter { account.isNullOrEmpty() || it.srcNumber == account || it.dstNumber == account }.asReversed()
        json(call, ok("items" to all.drop((page - 1) * perPage).take(perPage).map {
            mapOf("id" to it.id.toLong(), "isPamm" to false, "dateCreate" to it.date, "datePayment" to it.date, "dateModified" to it.date,
                "amount" to it.amount, "currencyCode" to it.currency, "srcType" to it.srcType, "srcName" to it.srcName, "srcNumber" to it.srcNumber,
                "dstType" to it.dstType, "dstName" to it.dstName, "dstNumber" to it.dstNumber, "status" to it.status,
                "transferType" to it.transferType, "isTransferRepeatable" to false)
        }, "totalCount" to all.size, "perPage" to perPage, "pages" to (all.size + perPage - 1) / perPage, "page" to page))
    }

    // The card deposit API: a payment token per form, an order per token, the deposit on its completion.
    val orders = mutableMapOf<String, () -> String>()
    api("GET", "payment/api/deposit") { call ->
        val token = UUID.randomUUID().toString()
        val methods = state.seed.transferMethods.filter { "deposit" in it.transferTypes }
        json(call, ok("data" to mapOf("paymentToken" to token, "dstMethodName" to "trade",
            "srcMethodList" to methods.map { method ->
                mapOf("id" to method.id, "name" to method.displayName, "alias" to (method.gatewayAlias ?: method.alias), "frontName" to method.displayName, "balance" to "",
                    "comment" to "", "description" to method.description, "currencyIds" to method.currencies.mapNotNull { state.currency(it)?.id },
                    "accounts" to method.currencies.mapNotNull(state::currency).map { mapOf("type" to method.type, "number" to null, "currencyId" to it.id, "data" to mapOf("methodId" to method.id)) })
            },
            // One destination a method, named by its account's number, as the app picks its default destination by name.
            "dstMethodList" to internalParties(call.user!!).map {
                mapOf("id" to if (it.type == "purse") 7 else 8, "name" to it.number, "alias" to it.type, "frontName" to it.name, "balance" to "%.2f %s".format(it.balance, it.currency.code),
                    "comment" to null, "accounts" to listOf(mapOf("type" to it.type, "number" to it.number, "currencyId" to it.currency.id, "typeDisplayName" to it.name)))
            })))
    }
    fun depositAmounts(call: Call, src: Party, dst: Party) =
        calculate(src, dst, call.field("srcAmount")?.toDoubleOrNull(), if (call.field("srcAmount") == null) call.field("dstAmount")?.toDoubleOrNull() else null)
    api("POST", "payment/api/deposit/calculate") { call ->
        val src = call.party("srcAccount") ?: return@api json(call, error("SOURCE_INVALID", "Choose how to pay"))
        val dst = call.party("dstAccount") ?: return@api json(call, error("DESTINATION_INVALID", "Choose the account"))
        val amounts = depositAmounts(call, src, dst)
        json(call, ok("data" to mapOf("srcAmount" to "%.2f".format(amounts.src), "dstAmount" to "%.2f".format(amounts.dst), "isExternalExists" to true,
            "convertRateAmount" to amounts.rate.toString(), "convertRateAmountPair" to "${src.currency.code}/${dst.currency.code}",
            "commissions" to listOf(mapOf("commissionValue" to amounts.fee, "commissionCurrency" to src.currency.code, "convertRateCommission" to null,
                "commissionDescription" to "%.2f %s".format(amounts.fee, src.currency.code), "commissionAttributes" to mapOf("isFeeFromAmount" to true, "isFeeAddedToAmount" to 0))))))
    }
    api("POST", "payment/api/deposit/validate") { call ->
        val src = call.party("srcAccount") ?: return@api json(call, error("SOURCE_INVALID", "Choose how to pay"))
        val dst = call.party("dstAccount") ?: return@api json(call, error("DESTINATION_INVALID", "Choose the account"))
        val (fields, general) = transferErrors(call, src, dst, depositAmounts(call, src, dst)).let { (fields, general) -> fields - src.method?.fields.orEmpty().map { it["name"] } to general }
        if (fields.isEmpty() && general.isEmpty()) json(call, ok()) else json(call, error("PAYMENT_ERROR", (fields.values + general).first()))
    }
    api("POST", "payment/api/deposit/server_fields/get") { call ->
        val user = call.user!!
        val src = call.party("srcAccount") ?: return@api json(call, error("SOURCE_INVALID", "Choose how to pay"))
        val dst = call.party("dstAccount") ?: return@api json(call, error("DESTINATION_INVALID", "Choose the account"))
        val token = call.field("paymentToken") ?: return@api json(call, error("PAYMENT_ERROR", "The payment form has expired"))
        val amounts = depositAmounts(call, src, dst)
        val transferId = (200_000 + state.users.sumOf { it.transfers.size } + orders.size)
        orders[token] = {
            move(state, dst, amounts.dst, "Deposit $transferId")
            user.transfers += Transfer(transferId.toString(), "deposit", src.type, src.name, src.number, dst.type, dst.name, dst.number,
                amounts.src, src.currency.code, dateFormat.format(Date()), "achieved")
            transferId.toString()
        }
        // A saved card is charged with its order: the money moves at once.
        if (user.cards.any { it["cardId"] == call.field("srcAccount[data][payment_system_account_number]") && it["isExpired"] == false }) orders.remove(token)!!()
        json(call, ok("data" to mapOf("warnings" to emptyList<Any>(), "serverFields" to mapOf("callbackUrl" to null, "redirectMethod" to "GET",
            "redirectUrl" to "$baseUrl/pay/order/$transferId", "transferId" to transferId,
            "fields" to mapOf("customer_id" to user.clientId, "payment_amount" to round(amounts.src * 100).toLong(), "payment_currency" to src.currency.code,
                "payment_description" to "Deposit to ${dst.number}", "payment_id" to transferId, "project_id" to 1, "signature" to sha1("$transferId$token"))))))
    }
    api("POST", "payment/api/deposit/transfer/create") { call ->
        val complete = call.field("paymentToken")?.let { orders.remove(it) } ?: return@api json(call, error("PAYMENT_ERROR", "No order for this payment"))
        json(call, ok("data" to mapOf("transferId" to complete())))
    }
    api("GET", "payment/api/card/list") { call -> json(call, ok("data" to call.user!!.cards)) }
    api("GET", "payment/api/card/settings") { call -> json(call, ok("password" to sha1(call.user!!.clientId + call.sessionId).take(12))) }
    // The card processor's wallet API: a card added for the login that card/settings gave a password to, answered in its XML.
    paytureRoutes += Route("POST", BackendServer.pathPattern("vwapi/Add"), false) { call ->
        val data = call.field("DATA").orEmpty().split(';').associate { it.substringBefore('=') to it.substringAfter('=') }
        val login = data["vWUserLgn"].orEmpty()
        val user = state.users.firstOrNull { it.clientId == login }?.takeIf {
            state.sessions.values.any { it.authorized && it.clientId == login && sha1(login + it.id).take(12) == data["VWUserPsw"] }
        }
        val number = data["CardNumber"].orEmpty()
        val mask = if (number.length >= 16) "${number.take(6)}******${number.takeLast(4)}" else ""
        // Cards are issued for five years at most.
        val months = (2000 + (data["EYear"]?.toIntOrNull() ?: 0)) * 12 + (data["EMonth"]?.toIntOrNull() ?: 0) - 1
        val now = Calendar.getInstance().let { it.get(Calendar.YEAR) * 12 + it.get(Calendar.MONTH) }
        val error = when {
            user == null -> "WRONG_CARD_INFO"
            mask.isEmpty() -> "WRONG_PAN"
            months !in now..now + 60 -> "WRONG_EXPIRE_DATE"
            (data["SecureCode"]?.length ?: 0) !in 3..4 -> "WRONG_CVV"
            user.cards.any { it["cardMask"] == mask } -> "DUPLICATE_CARD"
            else -> null
        }
        val cardId = if (error == null) "c-${state.users.sumOf { it.cards.size } + 1}-${number.takeLast(4)}" else ""
        if (error == null) user!!.cards += mutableMapOf<String, Any?>("cardId" to cardId, "cardMask" to mask, "cardHolder" to data["CardHolder"], "isExpired" to false)
        MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8")
            .setBody("<Add VWUserLgn=\"$login\" Success=\"${error == null}\" CardName=\"$mask\" CardId=\"$cardId\" ErrCode=\"${error.orEmpty()}\"/>")
    }
    api("POST", "payment/api/card/remove") { call ->
        json(call, mapOf("success" to call.user!!.cards.removeAll { it["cardId"] == call.field("cardId") }))
    }

    // Documents.
    fun upload(call: Call, flow: String): MockResponse {
        val user = call.user!!
        val parts = call.multipartParts()
        fun field(name: String) = parts.firstOrNull { it.fileName == null && it.name == name }?.let { String(it.content) }
        val type = field("document") ?: field("desc") ?: field("type") ?: "other"
        val files = parts.filter { it.fileName != null }
        if (files.isEmpty()) return json(call, error("FILES_REQUIRED", "Attach at least one file"))
        if (files.any { it.content.size > 10_000_000 }) return json(call, error("FILE_TOO_LARGE", "A file is larger than 10 MB"))
        // A payment method is one document however many files show it; profile documents are one per file.
        val stored = if (flow == "PAYMENT") listOf(files) else files.map { listOf(it) }
        val ids = stored.map { group ->
            Document((user.documents.maxOfOrNull { it.id } ?: 0) + 1, type, group.joinToString { it.fileName!! }, group.first().contentType,
                group.sumOf { it.content.size }, "PROCESSING", System.currentTimeMillis() / 1000, flow, field("externalMethodId")?.toLongOrNull())
                .also { user.documents += it }.id
        }
        return json(call, ok("data" to mapOf("documentId" to ids)))
    }
    api("POST", "document/upload/any") { call -> upload(call, "PROFILE") }
    api("POST", "payment-methods") { call -> upload(call, "PAYMENT") }
    fun documentJson(document: Document) = mapOf("id" to document.id, "documentNumber" to document.fileName, "status" to document.status,
        "dateUpload" to document.uploadedAt, "dateExpire" to null, "isReplaceable" to (document.status != "APPROVED"), "comment" to null)
    fun typeName(alias: String) = state.seed.documentTypes.firstOrNull { it["typeAlias"] == alias }?.get("typeName") ?: alias
    api("GET", "clients/documents") { call ->
        val type = call.query("documentType")
        json(call, ok("documents" to call.user!!.documents.filter { type.isNullOrEmpty() || it.type == type }.map {
            documentJson(it) + ("type" to mapOf("typeAlias" to it.type, "typeName" to typeName(it.type)))
        }))
    }
    api("GET", "clients/documents/types") { call ->
        val user = call.user!!
        json(call, ok("documentTypes" to state.seed.documentTypes.groupBy { it["flowAlias"] }.map { (flow, types) ->
            mapOf("flowAlias" to flow, "types" to types.map { type ->
                type + ("document" to user.documents.lastOrNull { it.type == type["typeAlias"] }?.let(::documentJson))
            })
        }))
    }
    // Payment methods: the card or e-wallet each uploaded payment document shows, named after its payment system.
    fun paymentSystem(document: Document) = state.seed.transferMethods.firstOrNull { it.id == document.externalMethodId }
        ?: state.seed.transferMethods.firstOrNull { it.alias == document.type }
    api("GET", "payment-methods") { call ->
        json(call, ok("methods" to call.user!!.documents.filter { it.flow == "PAYMENT" }.map { document ->
            val system = paymentSystem(document)
            mapOf("id" to document.id, "type" to document.type, "name" to (system?.displayName ?: typeName(document.type)), "number" to null,
                "image" to system?.let { "$baseUrl/data/icons/${it.alias}.png" }, "dateUpload" to document.uploadedAt, "dateExpire" to null,
                "status" to document.status, "comment" to null)
        }))
    }
    api("GET", "payment-methods/external") { call ->
        json(call, ok("methods" to state.seed.transferMethods.filter { it.type == "ewallet" }.map {
            mapOf("externalMethodId" to it.id, "name" to it.displayName, "image" to "$baseUrl/data/icons/${it.alias}.png", "documentDescription" to it.description)
        }))
    }
    api("GET", "accounts/sumsub/token") { call ->
        // The KYC service checks the document types the seed gives a kycLevel; for the others there is no token
        // and the app uploads the files itself.
        val alias = call.query("documentType")
        if (alias != null && state.seed.documentTypes.none { it["typeAlias"] == alias && it["kycLevel"] != null }) {
            return@api json(call, ok("data" to null, "supportEmail" to "support@example.test"))
        }
        json(call, ok("data" to mapOf("id" to call.user!!.clientId, "token" to "kyc-${call.user!!.clientId}-${call.query("documentType").orEmpty()}-${UUID.randomUUID()}"),
            "supportEmail" to "support@example.test"))
    }
    api("GET", "sumsub/applicant-status") { call ->
        val user = call.user!!
        json(call, ok("status" to when {
            user.verificationStatus == "verified" -> "approved"
            user.documents.isNotEmpty() -> "pending"
            else -> "documents_requested"
        }))
    }
}

const val API_PATH = "${BackendServer.API_VERSION}/en"

/** The transfer form takes a confirmation code of four characters. */
const val TRANSFER_CODE_DIGITS = 4

fun sha1(text: String) = MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
