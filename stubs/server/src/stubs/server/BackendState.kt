// Stand-in backend for running the app here: the server's in-memory state (users, sessions, trading
// accounts, balances, codes, content), seeded from stubs/server/seed.json and changed by requests.
// Gateways (MT4/MT5 WebSockets) plug in by reading and changing the same objects.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.io.File
import kotlin.random.Random

class TradingAccount(
    var number: String = "",
    var platformType: String = "mt5",
    var isDemo: Boolean = false,
    var currency: String = "USD",
    var balance: Double = 0.0,
    var credit: Double = 0.0,
    var leverage: Int = 100,
    var accountTypeDisplayName: String = "",
    var isShownAtMainPage: Boolean = true,
    var isActive: Boolean = true,
    var password: String = "",
)

/** A transitory (wallet) account: money goes between these and the trading accounts. */
class Purse(var number: String = "", var currency: String = "USD", var balance: Double = 0.0, var special: Boolean = false)

class Notification(
    var uuid: String = "",
    var type: Int = 1,
    var title: String = "",
    var content: String = "",
    var code: String = "news",
    var createdAt: String = "",
    var status: Int = 0,
)

class Document(
    var id: Long = 0,
    var type: String = "",
    var fileName: String = "",
    var contentType: String? = null,
    var size: Int = 0,
    var status: String = "PROCESSING",
    var uploadedAt: Long = 0,
    var flow: String = "PROFILE",
    var externalMethodId: Long? = null,
)

/** A payment system money comes from or goes to; its rules (limits, fee, fields) come from the seed. */
class TransferMethod(
    var id: Long = 0,
    var alias: String = "",
    var displayName: String = "",
    var type: String = "",
    var group: String = "",
    var transferTypes: List<String> = listOf(),
    var currencies: List<String> = listOf("USD"),
    var minAmount: Double = 0.0,
    var maxAmount: Double = 0.0,
    var feePercent: Double = 0.0,
    var needsCode: Boolean = false,
    /** The alias the card deposit API (payment/api/deposit) gives the method: its payment gateway's, where it has one. */
    var gatewayAlias: String? = null,
    /** Where the payment system takes the money, the transfer waiting for it: "page" (its own payment page), "invoice" (a bank transfer by invoice or QR code); null: at once. */
    var paidVia: String? = null,
    var description: String = "",
    var fields: List<MutableMap<String, Any?>> = listOf(),
)

class CurrencyInfo(var id: Int = 0, var code: String = "", var usdRate: Double = 1.0)

class Transfer(
    val id: String,
    val transferType: String,
    val srcType: String,
    val srcName: String,
    val srcNumber: String,
    val dstType: String,
    val dstName: String,
    val dstNumber: String,
    val amount: Double,
    val currency: String,
    val date: String,
    var status: String,
)

class User(
    var clientId: String = "",
    var login: String = "",
    var email: String = "",
    var phone: String = "",
    var password: String = "",
    /** The PIN (pin_code_type 1) and the code the app makes for the fingerprint sign-in (pin_code_type 2). */
    var pinCode: String = "",
    var touchCode: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var birthDate: String = "",
    var country: String = "",
    var city: String = "",
    var status: String = "",
    var verificationStatus: String = "",
    var secondStep: Boolean = false,
    /** Sign-ins answer with a forced password change until the user sets a new one. */
    var passwordMustChange: Boolean = false,
    var tin: String? = null,
    var tinCountryId: Int? = null,
    var accounts: MutableList<TradingAccount> = mutableListOf(),
    var purses: MutableList<Purse> = mutableListOf(),
    var notifications: MutableList<Notification> = mutableListOf(),
    var notificationSettings: MutableMap<String, Boolean> = mutableMapOf(),
    var answers: MutableMap<String, Any?> = mutableMapOf(),
    var documents: MutableList<Document> = mutableListOf(),
    var fields: MutableMap<String, String?> = mutableMapOf(),
    var transfers: MutableList<Transfer> = mutableListOf(),
    var cards: MutableList<MutableMap<String, Any?>> = mutableListOf(),
) {
    val name get() = "$firstName $lastName".trim()
    fun account(number: String?) = accounts.firstOrNull { it.number == number }

    companion object {
        const val TOUCH_CODE = "2"
    }
}

class Session(val id: String, val clientId: String, var authorized: Boolean, var failedPins: Int = 0)

class Code(val value: String, val purpose: String, val issuedAt: Long = System.currentTimeMillis())

class AccountType(
    var name: String = "",
    var displayName: String = "",
    var platformType: String = "mt5",
    var isDemo: Boolean = false,
    var currencies: List<String> = listOf("USD"),
    var minDeposit: Double = 0.0,
    var leverageMin: Int = 1,
    var leverageMax: Int = 1000,
    var spread: Double = 0.0,
)

/** Seed file shape; content parts (news, analytics, rates) stay as plain JSON maps. */
class Seed(
    var users: MutableList<User> = mutableListOf(),
    var accountTypes: List<AccountType> = listOf(),
    var leverages: List<Int> = listOf(),
    var countries: List<Map<String, Any?>> = listOf(),
    var cities: List<Map<String, Any?>> = listOf(),
    var questions: List<Map<String, Any?>> = listOf(),
    var content: Map<String, List<Map<String, Any?>>> = mapOf(),
    var symbols: List<Map<String, Any?>> = listOf(),
    var transferMethods: List<TransferMethod> = listOf(),
    var currencies: List<CurrencyInfo> = listOf(),
    var documentTypes: List<Map<String, Any?>> = listOf(),
)

class BackendState(val seed: Seed) {
    val users get() = seed.users
    val sessions = mutableMapOf<String, Session>()
    /** Issued confirmation codes by key (client id, phone or e-mail) and purpose. */
    val codes = mutableMapOf<String, Code>()
    /** client_token of the device → client id, remembered at sign-in for the PIN sign-in. */
    val clientTokens = mutableMapOf<String, String>()
    /** Failed password sign-ins by login; past [CAPTCHA_AFTER] a captcha is asked for. */
    val failedLogins = mutableMapOf<String, Int>()
    val captchas = mutableSetOf<String>()
    val installs = mutableMapOf<String, MutableMap<String, String?>>()
    /** Transfer-form sessions (direction/validate) by id: the client they belong to. */
    val transferSessions = mutableMapOf<String, String>()
    val random = Random(System.nanoTime())
    /** A trading account's equity; the trading side (Trading.kt) counts its open positions in. */
    var equity: (TradingAccount) -> Double = { it.balance + it.credit }
    /** Called before money moves into (amount > 0) or out of a trading account; the trading side books it as a balance deal. */
    var onBalanceChange: (TradingAccount, Double, String) -> Unit = { _, _, _ -> }
    private var nextNumber = 7_000_000

    fun user(login: String?): User? = login?.trim()?.let { key ->
        users.firstOrNull { it.login.equals(key, true) || it.email.equals(key, true) || it.phone == key || it.clientId == key }
    }

    fun userById(clientId: String) = users.firstOrNull { it.clientId == clientId }

    /** Issues a code of [digits] digits for [key]/[purpose]; null while the last one is younger than [CODE_RESEND_SECONDS]. */
    fun issueCode(key: String, purpose: String, digits: Int = 6): Code? {
        val last = codes["$key/$purpose"]
        if (last != null && secondsUntilResend(key, purpose) > 0) return null
        return Code("%0${digits}d".format(random.nextInt(Math.pow(10.0, digits.toDouble()).toInt())), purpose).also {
            codes["$key/$purpose"] = it
            println("[stand-in backend] code for $key ($purpose): ${it.value}")
        }
    }

    fun secondsUntilResend(key: String, purpose: String): Int = codes["$key/$purpose"]
        ?.let { CODE_RESEND_SECONDS - ((System.currentTimeMillis() - it.issuedAt) / 1000).toInt() }?.coerceAtLeast(0) ?: 0

    /** True when [value] is the code issued for [key]/[purpose]; a matching code is used up. */
    fun checkCode(key: String, purpose: String, value: String?): Boolean {
        val code = codes["$key/$purpose"] ?: return false
        if (code.value != value?.trim()) return false
        codes.remove("$key/$purpose")
        return true
    }

    fun currency(code: String?) = seed.currencies.firstOrNull { it.code == code }
    fun currency(id: Int?) = seed.currencies.firstOrNull { it.id == id }

    fun newAccountNumber(): String {
        while (users.any { user -> user.accounts.any { it.number == nextNumber.toString() } }) nextNumber++
        return (nextNumber++).toString()
    }

    fun newClientId(): String = ((users.maxOfOrNull { it.clientId.toIntOrNull() ?: 0 } ?: 1_000_000) + 1).toString()

    companion object {
        const val DEFAULT_SEED = "stubs/server/seed.json"
        const val RATES_SOCKET_PATH = "/ws/rates"
        const val CODE_RESEND_SECONDS = 30
        const val CAPTCHA_AFTER = 3

        fun load(file: File = File(DEFAULT_SEED)) = BackendState(
            GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(file.readText(), Seed::class.java)
        )

        /** The CUSTOM environment (EnvironmentManager's CustomEnvironment JSON) pointing the app at host:port. */
        fun customEnvironment(hostPort: String) = mapOf(
            "webViewUrl" to "http://$hostPort", "personalAccountUrl" to "http://$hostPort/",
            "mobStatProtocol" to "http", "mobStatHost" to hostPort, "mobStatVersion" to BackendServer.MOBSTAT_VERSION,
            "backProtocol" to "http", "backHost" to hostPort, "backApiVersion" to BackendServer.API_VERSION,
            "notifyApiUrl" to "$hostPort/notifier", "notifyApiVersion" to "v1",
        )
    }
}
