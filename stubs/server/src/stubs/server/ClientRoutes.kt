// Stand-in backend for running the app here: start-up, sign-in, registration, accounts, profile,
// notifier and mobstat endpoints, answered from and applied to BackendState.
package stubs.server

import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/**
 * A getter, so each use builds its own formatter in the JVM's default time zone. Registration uses
 * it for date_reg. The notifier's dates use the same pattern, and that pattern sorts as text in
 * time order.
 */
private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

/**
 * The client_data object that the password, second-step, PIN and registration sign-ins return.
 * Both name keys carry User.name, the trimmed "first last". date_reg is empty unless registration
 * or the seed put it in user.fields.
 */
fun clientData(user: User) = mapOf(
    "client_id" to user.clientId, "client_name" to user.name, "client_name_original" to user.name,
    "email" to user.email, "mobile_phone" to user.phone, "date_reg" to user.fields["date_reg"].orEmpty(),
)

fun accountJson(account: TradingAccount, state: BackendState) = mapOf(
    "number" to account.number,
    "accountTypeDisplayName" to account.accountTypeDisplayName,
    "platformType" to account.platformType,
    "isTradingInAppEnable" to true,
    "platformDisplayName" to if (account.platformType.contains("mt5")) "MetaTrader 5" else "MetaTrader 4",
    "serverDisplayName" to "Stand-in-${account.platformType.uppercase()}${if (account.isDemo) "-Demo" else ""}",
    "isDemo" to account.isDemo,
    "currency" to account.currency,
    "isShownAtMainPage" to account.isShownAtMainPage,
    "minDeposit" to (state.seed.accountTypes.firstOrNull { it.displayName == account.accountTypeDisplayName }?.minDeposit ?: 0.0),
    "leverage" to account.leverage,
    "leveragesList" to state.seed.leverages,
    "equity" to state.equity(account),
    "equityString" to "%.2f %s".format(state.equity(account), account.currency),
    "balance" to account.balance,
    "isActive" to account.isActive,
)

/** The captcha check of sign-in and code requests: a challenge this server issued, used once. */
private fun captchaPassed(call: Call): Boolean =
    call.field("captcha_challenge")?.let { call.state.captchas.remove(it) } == true || call.field("imgcaptcha") != null

/**
 * Codes are keyed by key/purpose, so each purpose has its own 30-second resend timer. The code
 * itself appears only on the server's console. On success the answer carries a full
 * CODE_RESEND_SECONDS timer and the caller's info.
 */
fun codeAnswer(call: Call, key: String, purpose: String, info: Map<String, Any?>? = null, digits: Int = 6): MockResponse {
    val code = call.state.issueCode(key, purpose, digits)
    return if (code == null) {
        // issueCode gave null because the last code is still fresh. For a code issued 12 s ago,
        // left = 30 - 12 = 18. That value is sent under both key spellings and as the timer.
        val left = call.state.secondsUntilResend(key, purpose)
        call.server.json(call, error("TIMER_ERROR", "Wait $left s before asking for a new code",
            "params" to mapOf("left_seconds" to left, "leftSeconds" to left), "timer" to timer(left)))
    } else call.server.json(call, ok("timer" to timer(BackendState.CODE_RESEND_SECONDS), "info" to info))
}

/** A sign-in of a user whose password must change: a session that only the password change authorizes. */
private fun forcedPasswordChange(call: Call, user: User): MockResponse {
    // Call.user is null for an unauthorized session, so every signedIn route refuses it with 403
    // access_denied (the session exists, so the refusal is not session_expired). Only routes that
    // read call.session themselves, such as new_password/code and new_password/change, can use it.
    call.startSession(user.clientId, authorized = false)
    return call.server.json(call, error("new_password", "Change your password to go on", "client_data" to clientData(user)))
}

/**
 * The same number of seconds goes under both remainingTime and blockTime.
 */
private fun timer(seconds: Int) = mapOf("remainingTime" to seconds, "blockTime" to seconds, "text" to "")

/**
 * Routes are tried in the order registered here, and the first one whose method and pattern match
 * answers. Inside with(backend), api, json and baseUrl are the server's own.
 */
fun clientRoutes(backend: BackendServer) = with(backend) {
    val state = state

    // Start-up: API root (polled before trading sign-in), web-site hosts, feature toggles.
    api("GET", "", signedIn = false) { call -> json(call, ok("version" to BackendServer.API_VERSION)) }
    // Every host points back at this server. baseUrl is read when a request arrives, after start()
    // has set the port.
    api("GET", "domain", signedIn = false) { call ->
        json(call, mapOf("www" to listOf(baseUrl), "my" to listOf("$baseUrl/my"), "pay" to listOf("$baseUrl/pay"), "static_data" to "$baseUrl/data"))
    }
    api("GET", "feature-toggles", signedIn = false) { call ->
        val screen = call.query("screen").orEmpty()
        // Keeps the seeded toggles for the screen asked for, plus those for "*". Without a screen
        // query only the "*" entries (and any with an empty screen) match. Each entry needs a
        // String name and a Boolean enabled. When two entries share a name, the later one wins.
        val toggles = state.seed.content["featureToggles"].orEmpty().filter { it["screen"] == screen || it["screen"] == "*" }
            .associate { it["name"] as String to (it["enabled"] as Boolean) }
        json(call, ok("toggles" to toggles))
    }

    // Sign-in.
    api("POST", "captcha", signedIn = false) { call ->
        val challenge = UUID.randomUUID().toString().replace("-", "")
        // Remembered so that captchaPassed can accept this challenge once: it removes the
        // challenge when it is used.
        state.captchas += challenge
        json(call, ok("captcha" to mapOf("gt" to "stand-in", "challenge" to challenge, "new_captcha" to true, "offline" to true)))
    }
    api("POST", "login", signedIn = false) { call ->
        val login = call.field("login").orEmpty()
        // Failures are counted by the login text in lower case, not by user. "Alice" and "alice"
        // share a count, but the same user's e-mail and login count apart.
        val failures = state.failedLogins[login.lowercase()] ?: 0
        val user = state.user(login)
        when {
            // Once a login has CAPTCHA_AFTER failures, it is refused before its password is
            // checked, and the count stays the same until a captcha passes. A passed captcha is a
            // fresh challenge or any non-empty imgcaptcha.
            failures >= BackendState.CAPTCHA_AFTER && !captchaPassed(call) -> json(call, error("SHOW_CAPTCHA", "Confirm that you are not a robot"))
            user == null || user.password != call.field("password") -> {
                state.failedLogins[login.lowercase()] = failures + 1
                // With failures at 0, the count becomes 1 and remain = 3 - 0 - 1 = 2. At failures
                // 2, remain is 0 and the next try needs a captcha.
                json(call, error("auth", "Wrong login or password", "remain" to (BackendState.CAPTCHA_AFTER - failures - 1).coerceAtLeast(0)))
            }
            else -> {
                state.failedLogins.remove(login.lowercase())
                // Stored before the second step or a forced password change, so later PIN sign-ins
                // from this device reach this client either way.
                call.field("client_token")?.let { state.clientTokens[it] = user.clientId }
                // A user with both secondStep and passwordMustChange gets the second step here.
                if (user.secondStep) {
                    call.startSession(user.clientId, authorized = false)
                    // The result is ignored. If a second_step code went out within the last 30 s,
                    // no new one is made and the earlier code stays valid.
                    state.issueCode(user.clientId, "second_step")
                    json(call, error("second_step", "Enter the code sent to ${user.phone}", "client_data" to clientData(user), "timer" to timer(BackendState.CODE_RESEND_SECONDS)))
                } else if (user.passwordMustChange) {
                    forcedPasswordChange(call, user)
                } else {
                    call.startSession(user.clientId, authorized = true)
                    json(call, ok("client_data" to clientData(user)))
                }
            }
        }
    }
    // Open without a signed-in user, because the second step runs on the session that login left
    // unauthorized. It needs that session's cookie.
    api("POST", "second_step/code", signedIn = false) { call ->
        val session = call.session ?: return@api json(call, error("access_denied", "Sign in first"), 403)
        codeAnswer(call, session.clientId, "second_step")
    }
    api("POST", "second_step/complete", signedIn = false) { call ->
        val session = call.session ?: return@api json(call, error("access_denied", "Sign in first"), 403)
        // checkCode removes only a matching code, so a wrong code can be retried against the same
        // code until it is resent.
        if (!state.checkCode(session.clientId, "second_step", call.field("confirmCode"))) {
            return@api json(call, error("INVALID_CONFIRMATION_CODE", "Wrong confirmation code"))
        }
        // The existing session, and therefore the cookie already sent, becomes signed in. No new
        // cookie goes out.
        session.authorized = true
        json(call, ok("client_data" to clientData(state.userById(session.clientId)!!)))
    }
    api("POST", "pin_code/login", signedIn = false) { call ->
        val token = call.field("client_token")
        // The token leads to a client only if a password sign-in or a registration on that device
        // stored it.
        val user = token?.let { state.clientTokens[it] }?.let(state::userById)
        // A pin_code_type of "2" checks the fingerprint code. Any other value, or none, checks the
        // PIN. An empty stored code means none was set, and the answer is pin_code_invalidated.
        val code = user?.let { if (call.field("pin_code_type") == User.TOUCH_CODE) it.touchCode else it.pinCode }
        when {
            token == null -> json(call, error("missing_client_token", "Sign in with your password"))
            user == null || code.isNullOrEmpty() -> json(call, error("pin_code_invalidated", "Sign in with your password"))
            code != call.field("pin_code") -> {
                // PIN failures share failedLogins with password failures, under the key "pin:"
                // plus the device token.
                val failures = (state.failedLogins["pin:$token"] ?: 0) + 1
                state.failedLogins["pin:$token"] = failures
                // First wrong PIN gives remain 2, the second remain 1, and the third blocks.
                // Blocking forgets the token, so later tries answer pin_code_invalidated until a
                // password sign-in stores the token again.
                if (failures >= BackendState.CAPTCHA_AFTER) {
                    state.clientTokens.remove(token)
                    json(call, error("pin_code_blocked", "PIN blocked, sign in with your password"))
                } else json(call, error("pin_code_invalid", "Wrong PIN", "remain" to BackendState.CAPTCHA_AFTER - failures))
            }
            // The forced password change is checked only after the PIN is right.
            user.passwordMustChange -> forcedPasswordChange(call, user)
            else -> {
                state.failedLogins.remove("pin:$token")
                call.startSession(user.clientId, authorized = true)
                json(call, ok("client_data" to clientData(user)))
            }
        }
    }
    api("POST", "pin_code/update") { call ->
        val pin = call.field("pin_code").orEmpty()
        when {
            // Checks run in order: 4 to 6 digits, then the repeat, then the type. Type "2" stores
            // the fingerprint code; any other value stores the PIN.
            !pin.matches(Regex("\\d{4,6}")) -> json(call, error("pin_code_format", "The PIN is 4 to 6 digits"))
            pin != call.field("pin_code_confirm") -> json(call, error("pin_code_confirm_mismatch", "The PINs differ"))
            call.field("pin_code_type") == User.TOUCH_CODE -> { call.user!!.touchCode = pin; json(call, ok()) }
            else -> { call.user!!.pinCode = pin; json(call, ok()) }
        }
    }
    api("POST", "pin_code/invalidate") { call ->
        state.clientTokens.values.removeAll { it == call.user!!.clientId }
        json(call, ok())
    }
    // Works without a session. A later request still carrying the removed id is refused as
    // session_expired rather than access_denied.
    api("POST", "logout", signedIn = false) { call -> call.endSession(); json(call, ok()) }

    // Passwords.
    // A forced change comes before the session is authorized, as the second step does.
    api("POST", "new_password/code", signedIn = false) { call ->
        val session = call.session ?: return@api json(call, error("access_denied", "Sign in first"), 403)
        codeAnswer(call, session.clientId, "new_password")
    }
    api("POST", "new_password/change", signedIn = false) { call ->
        val session = call.session ?: return@api json(call, error("access_denied", "Sign in first"), 403)
        val user = state.userById(session.clientId)!!
        val password = call.field("password").orEmpty()
        when {
            // The code is checked last, so it is used up only when every other check passes. A
            // wrong code also returns code_required.
            password.length < 6 -> json(call, error("NEW_PASSWORD_INVALID", "At least 6 characters"))
            password != call.field("password_confirm") -> json(call, error("PASSWORD_CONFIRM_INVALID", "The passwords differ"))
            password == user.password -> json(call, error("PASSWORD_EQUALS_TO_CURRENT", "This is your current password"))
            !state.checkCode(user.clientId, "new_password", call.field("confirmCode")) ->
                json(call, error("INVALID_CONFIRMATION_CODE", "Wrong confirmation code", "code_required" to true))
            else -> { user.password = password; user.passwordMustChange = false; session.authorized = true; json(call, ok()) }
        }
    }
    // Field reads the first non-empty one of account, login and email. The user is found by login,
    // e-mail, phone or client id. Reset codes have 4 digits.
    api("POST", "reset_password/code", signedIn = false) { call ->
        val user = state.user(call.field("account") ?: call.field("login") ?: call.field("email"))
            ?: return@api json(call, error("RESET_PASSWORD_ERROR", "No client with this login"))
        codeAnswer(call, user.clientId, "reset_password", digits = 4)
    }
    api("POST", "reset_password/change", signedIn = false) { call ->
        val user = state.user(call.field("account") ?: call.field("login") ?: call.field("email"))
            ?: return@api json(call, error("RESET_PASSWORD_ERROR", "No client with this login"))
        val password = call.field("password").orEmpty()
        when {
            // The code is checked first, so a right code is used up even when the new password is
            // then refused. The next try needs a new code. This route changes only the password:
            // it starts no session and leaves passwordMustChange as it is.
            !state.checkCode(user.clientId, "reset_password", call.field("confirm_code") ?: call.field("code")) ->
                json(call, error("INVALID_CONFIRMATION_CODE", "Wrong confirmation code"))
            password.length < 6 -> json(call, error("NEW_PASSWORD_INVALID", "At least 6 characters"))
            // The repeat is compared only when it is sent.
            call.field("password_confirm")?.let { it != password } == true -> json(call, error("PASSWORD_CONFIRM_INVALID", "The passwords differ"))
            else -> { user.password = password; json(call, ok()) }
        }
    }

    // Registration.
    api("POST", "registration/form", signedIn = false) { call ->
        json(call, ok("countries" to state.seed.countries, "citizenship" to state.seed.countries, "countries_of_residence" to state.seed.countries,
            "currencies" to state.seed.accountTypes.flatMap { it.currencies }.distinct(), "allowed_send_types" to listOf("sms", "email"),
            "confirmation_timer" to BackendState.CODE_RESEND_SECONDS, "is_planned_investment_choice_enabled" to false))
    }
    api("GET", "registration/get_geo_ip_data", signedIn = false) { call ->
        val country = state.seed.countries.firstOrNull()
        val city = state.seed.cities.firstOrNull { it["country"] == country?.get("code_2l") }
        json(call, ok("country" to country?.get("id"), "country_code" to country?.get("code_2l"), "phone_code" to country?.get("phone_code"),
            "city" to city?.get("text"), "city_id" to city?.get("id")))
    }
    api("GET", "registration/autocomplete", signedIn = false) { call ->
        val query = call.query("query").orEmpty()
        // Country filtering happens only when a country is given. Names match by prefix, ignoring
        // case, and each city's text must be a String.
        json(call, ok("items" to state.seed.cities.filter {
            (call.query("country") == null || it["country"] == call.query("country")) && (it["text"] as String).startsWith(query, ignoreCase = true)
        }))
    }
    api("POST", "registration/validation/email", signedIn = false) { call ->
        val email = call.field("email").orEmpty()
        when {
            // Needs one @ and a dot after it. These answers carry isValid instead of success. An
            // existing user is found by login or e-mail, ignoring case, or by exact phone or
            // client id.
            !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> json(call, mapOf("isValid" to false, "error" to "EMAIL_INVALID", "text" to "Not an e-mail address"))
            state.user(email) != null -> json(call, mapOf("isValid" to false, "error" to "ALREADY_CLIENT", "text" to "This e-mail is already registered"))
            else -> json(call, mapOf("isValid" to true, "error" to "", "text" to ""))
        }
    }
    api("POST", "registration/code", signedIn = false) { call ->
        val key = call.field("mobile_phone") ?: call.field("phone") ?: call.field("email")
            ?: return@api json(call, error("INVALID_SEND_TYPE", "Give a phone number or an e-mail"))
        codeAnswer(call, key, "registration", digits = 4)
    }
    api("POST", "registration/register", signedIn = false) { call ->
        val phone = call.field("mobile_phone") ?: call.field("phone")
        val email = call.field("email")
        // Register accepts the code under any of these three names.
        val code = call.field("code") ?: call.field("pin_code") ?: call.field("sms_code")
        val fields = listOf("first_name", "last_name", "country").filter { call.field(it) == null }
        when {
            // For example, with first_name and country missing, the answer reads "Fill in:
            // first_name, country" and lists both in fields.
            fields.isNotEmpty() -> json(call, error("VALIDATION_ERROR", "Fill in: ${fields.joinToString()}", "isValid" to false, "fields" to fields))
            // state.user(null) is null, so a missing phone or e-mail never counts as taken.
            state.user(email) != null || state.user(phone) != null -> json(call, error("ALREADY_CLIENT", "You are already our client"))
            // The code may have been issued to either the phone or the e-mail. The phone is tried
            // first, and the first match is used up.
            listOfNotNull(phone, email).none { state.checkCode(it, "registration", code) } -> json(call, error("INVALID_CONFIRMATION_CODE", "Wrong confirmation code"))
            else -> {
                // The login is the e-mail, or the phone if no e-mail is given. Without a password,
                // a random 10-character one is made and printed below.
                val user = User(
                    clientId = state.newClientId(), login = email ?: phone.orEmpty(), email = email.orEmpty(), phone = phone.orEmpty(),
                    password = call.field("password") ?: UUID.randomUUID().toString().take(10),
                    firstName = call.field("first_name").orEmpty(), lastName = call.field("last_name").orEmpty(),
                    birthDate = call.field("birth_date").orEmpty(), country = call.field("country").orEmpty(), city = call.field("city").orEmpty(),
                    status = "new", verificationStatus = "not_verified",
                )
                user.fields["date_reg"] = dateFormat.format(Date())
                // The first demo type in the seed gives the new client a demo account. It has a
                // 10000 balance in the type's first currency, so that type must list at least one
                // currency, and the type's highest leverage.
                state.seed.accountTypes.firstOrNull { it.isDemo }?.let { type ->
                    user.accounts += TradingAccount(state.newAccountNumber(), type.platformType, true, type.currencies.first(), 10_000.0,
                        leverage = type.leverageMax, accountTypeDisplayName = type.displayName)
                }
                // Every new client gets an empty USD purse numbered "USD" plus the client id.
                user.purses += Purse("USD${user.clientId}", "USD", 0.0)
                state.users += user
                call.field("client_token")?.let { state.clientTokens[it] = user.clientId }
                // Registration signs the client in at once, with no second step.
                call.startSession(user.clientId, authorized = true)
                println("[stand-in backend] registered ${user.login}, password ${user.password}")
                json(call, ok("client_data" to clientData(user), "clientData" to clientData(user), "isValid" to true))
            }
        }
    }

    // Client details: the fields asked for, the verification status under the app's names.
    api("GET", "clients") { call ->
        val user = call.user!!
        // "verified" is sent as APPROVED, and any other status in upper case: "not_verified"
        // becomes NOT_VERIFIED.
        val details = mapOf("verificationStatus" to if (user.verificationStatus == "verified") "APPROVED" else user.verificationStatus.uppercase())
        // Each fields parameter is one whole key; a comma list is not split here. No key asked for
        // gives an empty object.
        json(call, details.filterKeys { it in call.url.queryParameterValues("fields") })
    }

    // Accounts.
    api("GET", "accounts/client_info") { call ->
        val user = call.user!!
        // balance sums only the client's non-special USD purses. isTinRequired stays true until a
        // TIN is saved.
        json(call, ok("data" to mapOf(
            "clientId" to user.clientId, "firstName" to user.firstName, "lastName" to user.lastName, "email" to user.email,
            "phone" to user.phone, "status" to user.status,
            "verificationStatus" to if (user.verificationStatus == "verified") "APPROVED" else user.verificationStatus.uppercase(),
            "balance" to user.purses.filter { it.currency == "USD" && !it.special }.sumOf { it.balance }, "bonusBalance" to 0,
            "tin" to user.tin, "isTinRequired" to (user.tin == null), "tinCountry" to user.tinCountryId?.toString(),
            "isRAFAvailable" to false, "isStocksTradingInUsersCountryAllowed" to true, "isStockTradingAvailable" to true,
            "isStockCFDFilled" to (user.answers["stocks"] != null),
        )))
    }
    api("GET", "accounts/trading") { call ->
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = call.query("perPage")?.toIntOrNull()?.coerceAtLeast(1) ?: 100
        val all = call.user!!.accounts
        // A filter value of "1" means true and any other value false. A missing filter keeps every
        // account.
        val matching = all.filter { account ->
            call.query("isShownAtMainPage")?.let { account.isShownAtMainPage == (it == "1") } ?: true &&
                call.query("isDemo")?.let { account.isDemo == (it == "1") } ?: true
        }
        // With 5 matching accounts, perPage 2 and page 3, drop(4) leaves 1 item, and pageCount =
        // (5 + 2 - 1) / 2 = 3. The live and demo totals count all of the client's accounts,
        // ignoring the filters.
        val items = matching.drop((page - 1) * perPage).take(perPage)
        json(call, ok("data" to mapOf(
            "items" to items.map { accountJson(it, state) }, "itemCount" to items.size, "totalCount" to matching.size,
            "pageCount" to (matching.size + perPage - 1) / perPage, "page" to page, "perPage" to perPage,
            "totalLiveCount" to all.count { !it.isDemo }, "totalDemoCount" to all.count { it.isDemo },
        )))
    }
    // A single "trading" code serves every edit below that needs one.
    api("POST", "accounts/trading/code") { call -> codeAnswer(call, call.user!!.clientId, "trading", digits = 4) }
    // The account must belong to the signed-in user. The edit returns null for success, which
    // answers with the account's data; any other map is sent as it stands.
    fun editAccount(path: String, needsCode: Boolean, edit: (Call, TradingAccount) -> Map<String, Any?>?) = api("POST", "accounts/trading/edit/$path") { call ->
        val user = call.user!!
        val account = user.account(call.field("accountNumber"))
            ?: return@api json(call, error("ACCOUNT_NOT_FOUND", "No account ${call.field("accountNumber")}"))
        // Demo accounts skip the code. On a live account the code is used up here, before the edit
        // checks its own input, so a refused edit still costs the code.
        if (needsCode && !account.isDemo && !state.checkCode(user.clientId, "trading", call.field("confirmCode"))) {
            return@api json(call, error("INVALID_CONFIRMATION_CODE", "Enter the confirmation code", "code_required" to true))
        }
        json(call, edit(call, account) ?: ok("data" to accountJson(account, state)))
    }
    editAccount("balance", needsCode = false) { call, account ->
        val balance = call.field("balance")?.toDoubleOrNull()
        when {
            !account.isDemo -> error("DEMO_ONLY", "Only a demo account's balance can be set")
            balance == null || balance < 0 || balance > 1_000_000 -> error("BALANCE_INVALID", "The balance is 0 to 1000000")
            else -> { call.state.onBalanceChange(account, balance - account.balance, "Demo balance"); account.balance = balance; null }
        }
    }
    editAccount("leverage", needsCode = true) { call, account ->
        val leverage = call.field("leverage")?.toIntOrNull()
        // Only values in the seeded leverages list are accepted. With [100, 500], 200 is refused.
        if (leverage == null || leverage !in state.seed.leverages) error("LEVERAGE_INVALID", "Choose one of ${state.seed.leverages}")
        else { account.leverage = leverage; null }
    }
    // Both paths set the same account password. Each needs the trading code on a live account.
    for (path in listOf("password", "password_phone")) editAccount(path, needsCode = true) { call, account ->
        val password = call.field("password").orEmpty()
        if (password.length < 6) error("PASSWORD_INVALID", "At least 6 characters") else { account.password = password; null }
    }
    editAccount("show_at_main_page", needsCode = false) { call, account ->
        account.isShownAtMainPage = call.field("show") == "1"
        ok("data" to mapOf("platformType" to account.platformType, "accountNumber" to account.number, "show" to account.isShownAtMainPage))
    }
    api("GET", "accounts/{platformType}/{accountId}/activated") { call ->
        val account = call.user!!.account(call.params[1])
        // params[0] is the platform type and params[1] the account number. The answer is true only
        // for this user's own active account on exactly that platform.
        json(call, ok("activated" to (account?.isActive == true && account.platformType == call.params[0])))
    }
    api("GET", "accounts/transitory") { call ->
        val (special, standard) = call.user!!.purses.partition { it.special }
        fun purses(list: List<Purse>) = list.map { mapOf("number" to it.number, "currency" to it.currency, "balance" to it.balance) }
        json(call, ok("data" to mapOf("standard" to purses(standard), "special" to purses(special))))
    }
    api("GET", "open_account") { call ->
        val groups = state.seed.accountTypes.groupBy { it.isDemo }.map { (demo, types) ->
            mapOf("name" to if (demo) "demo" else "independent", "displayName" to if (demo) "Demo accounts" else "Live accounts", "description" to "",
                "accountTypes" to types.map { type ->
                    mapOf("optionalDisplayName" to "", "description" to "", "displayName" to type.displayName, "viewName" to type.name, "isDemo" to type.isDemo,
                        "currencies" to type.currencies, "isAgreementRequired" to false,
                        "tradingRequirements" to type.currencies.map { mapOf("minAmount" to type.minDeposit, "currency" to it) },
                        "platformName" to if (type.platformType.contains("mt5")) "MetaTrader 5" else "MetaTrader 4",
                        "specification" to mapOf("leverages" to mapOf("min" to type.leverageMin, "max" to type.leverageMax), "spread" to listOf(type.spread)))
                }, "emptyMessage" to null)
        }
        json(call, ok("data" to mapOf("accountGroups" to groups, "contests" to emptyList<Any>(), "hasMql5Account" to false)))
    }
    api("POST", "open_account") { call ->
        val user = call.user!!
        // The type may be named by its name or by its display name.
        val type = state.seed.accountTypes.firstOrNull { it.name == call.field("account") || it.displayName == call.field("account") }
            ?: return@api json(call, error("ACCOUNT_TYPE_INVALID", "No account type ${call.field("account")}"))
        val currency = call.field("currency") ?: type.currencies.first()
        if (currency !in type.currencies) return@api json(call, error("CURRENCY_INVALID", "Choose one of ${type.currencies}"))
        // A demo account starts with the balance field, or 10000. A live account starts at 0.
        // Neither opening balance goes through onBalanceChange. The random 8-character password is
        // returned only in this answer.
        val account = TradingAccount(state.newAccountNumber(), type.platformType, type.isDemo, currency,
            if (type.isDemo) call.field("balance")?.toDoubleOrNull() ?: 10_000.0 else 0.0,
            leverage = type.leverageMax, accountTypeDisplayName = type.displayName, password = UUID.randomUUID().toString().take(8))
        user.accounts += account
        json(call, ok("data" to accountJson(account, state) + ("password" to account.password)))
    }
    api("POST", "private/auth_token") { call ->
        val token = UUID.randomUUID().toString()
        // The token is itself a signed-in session id, so a request sending it as the sid cookie
        // acts as this client. Only a logout with that cookie removes it.
        state.sessions[token] = Session(token, call.user!!.clientId, authorized = true)
        json(call, ok("token" to token))
    }

    // Profile.
    api("GET", "clients/privileges") { call ->
        val user = call.user!!
        val verified = user.verificationStatus == "verified"
        val regFull = isRegFull(state, user)
        // Status and action screen in the names of VerificationStepStatus and VerificationStepAction.
        val steps = listOf(
            Triple("registration", "Sign up", "DONE" to null),
            Triple("questionnaire", "Fill in the questionnaire", if (regFull) "DONE" to null else "UNFINISHED" to "QUESTIONNAIRE"),
            Triple("documents", "Upload your documents", when {
                // Documents go to DONE once verified, and to IN_PROGRESS while any document is on
                // file. Otherwise they are UNFINISHED once the questionnaire is full, or DISABLED
                // before that; both point to the DOCUMENTS screen.
                verified -> "DONE" to null
                user.documents.isNotEmpty() -> "IN_PROGRESS" to null
                else -> (if (regFull) "UNFINISHED" else "DISABLED") to "DOCUMENTS"
            }),
            Triple("verification", "Verification", (if (verified) "DONE" else "DISABLED") to null),
        ).map { (name, description, status) ->
            mapOf("name" to name, "description" to description, "status" to status.first,
                "actionScreen" to status.second, "privileges" to listOf(mapOf("name" to "$name.privilege", "description" to description)))
        }
        json(call, ok("steps" to steps))
    }
    api("GET", "client/tin") { call ->
        val user = call.user!!
        // Country ids are 1-based positions in the seed list, not the seed's own ids. The POST
        // route below stores the same numbering.
        json(call, ok("tin" to user.tin, "tinCountryId" to user.tinCountryId, "countries" to state.seed.countries.mapIndexed { index, country ->
            mapOf("id" to index + 1, "name" to country["text"], "code" to country["code_2l"], "regex" to "^[0-9A-Z]{6,15}$")
        }))
    }
    api("POST", "client/tin") { call ->
        val tin = call.field("tin").orEmpty()
        val index = state.seed.countries.indexOfFirst { it["code_2l"] == call.field("tinCountryCode") }
        when {
            index < 0 -> json(call, error("TIN_COUNTRY_INVALID", "Choose a country"))
            // Only capitals and digits pass, so "ab12345" is refused while "AB12345" passes.
            !tin.matches(Regex("^[0-9A-Z]{6,15}$")) -> json(call, error("TIN_INVALID", "The TIN is 6 to 15 letters or digits"))
            else -> { call.user!!.tin = tin; call.user!!.tinCountryId = index + 1; json(call, ok()) }
        }
    }
    api("GET", "clients") { call ->
        val user = call.user!!
        val known = mapOf("clientId" to user.clientId, "firstName" to user.firstName, "lastName" to user.lastName, "email" to user.email,
            "phone" to user.phone, "country" to user.country, "city" to user.city, "birthDate" to user.birthDate, "status" to user.status) + user.fields
        json(call, (call.query("fields")?.split(',')?.map { it.trim() } ?: known.keys).associateWith { known[it] })
    }
    // isRegFull=false is also added to the 403 refusal this route gives without a session.
    api("GET", "questionnaire", always = mapOf("isRegFull" to false)) { call -> json(call, questionnaire(state, call.user!!)) }
    api("PATCH", "questionnaire") { call ->
        val user = call.user!!
        // The body is read as a JSON object with an "answers" array, whatever the Content-Type
        // header says.
        val answers = JsonParser.parseString(String(call.bodyBytes)).asJsonObject.getAsJsonArray("answers")
        val ids = state.seed.questions.map { (it["question_id"] as Number).toInt() }
        for (answer in answers.map { it.asJsonObject }) {
            val id = answer["question_id"].asInt
            // An unknown question stops the loop, but answers before it in the array are already
            // saved.
            if (id !in ids) return@api json(call, error("QUESTION_INVALID", "No question $id"))
            // Stored under the question id as text, replacing any earlier answer. An absent or
            // JSON-null part is kept as null.
            user.answers[id.toString()] = mapOf("answer_id" to answer["answer_id"]?.takeUnless { it.isJsonNull }?.asInt,
                "answer_text" to answer["answer_text"]?.takeUnless { it.isJsonNull }?.asString)
        }
        json(call, questionnaire(state, user))
    }
    api("GET", "contacts/support", signedIn = false) { call ->
        json(call, ok("availableTime" to "09:00-21:00", "availableTimeWeekend" to null, "isChatAvailable" to (call.user != null),
            "contacts" to state.seed.content["contacts"].orEmpty(), "socialNetworks" to emptyList<Any>(), "departments" to listOf("support")))
    }
    api("GET", "contacts/chat") { call ->
        val user = call.user!!
        json(call, mapOf("token" to "chat-${user.clientId}-${call.sessionId}", "metadata" to mapOf("clientId" to user.clientId, "name" to user.name)))
    }
    api("POST", "register/device_token", signedIn = false) { call ->
        state.installs.getOrPut(call.field("appInstallationId").orEmpty()) { mutableMapOf() }["deviceToken"] = call.field("deviceToken")
        json(call, ok())
    }

    // Mobstat.
    for (path in listOf("register/install", "register/af_attribution")) {
        mobstatRoutes += Route("POST", BackendServer.pathPattern(path), false) { call ->
            val install = state.installs.getOrPut(call.field("appInstallationId").orEmpty()) { mutableMapOf() }
            // Saved under "install" or "af_attribution", the part of the path after the slash.
            install[path.substringAfter('/')] = call.field("parameters")
            json(call, ok())
        }
    }

    // Notifier (dates yyyy-MM-dd HH:mm:ss).
    fun notifier(method: String, path: String, handler: (Call) -> MockResponse) { notifierRoutes += Route(method, BackendServer.pathPattern(path), true, handler) }
    notifier("GET", "notifications") { call ->
        val limit = call.query("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        // Newest first: createdAt in yyyy-MM-dd HH:mm:ss sorts as text in time order. With 45
        // notifications and limit 20, pages = (45 + 19) / 20 = 3.
        val all = call.user!!.notifications.sortedByDescending { it.createdAt }
        json(call, mapOf("result" to true, "data" to all.drop((page - 1) * limit).take(limit).map {
            mapOf("uuid" to it.uuid, "type" to it.type, "client_id" to call.user!!.clientId.toIntOrNull(), "created_at" to it.createdAt,
                "title" to it.title, "content" to it.content, "status" to it.status, "priority" to 1, "archived" to 0,
                "setting" to mapOf("code" to it.code, "icon" to ""))
        }, "pagination" to mapOf("page" to page, "pages" to (all.size + limit - 1) / limit, "limit" to limit, "total" to all.size)))
    }
    notifier("GET", "notifications/count") { call ->
        val code = call.query("code")
        // Counts unread notifications, those with status 0, optionally of one code.
        json(call, mapOf("result" to true, "count" to call.user!!.notifications.count { it.status == 0 && (code.isNullOrEmpty() || it.code == code) }))
    }
    notifier("PATCH", "notification/{uuid}") { call ->
        val notification = call.user!!.notifications.firstOrNull { it.uuid == call.params[0] }
        // A missing or non-numeric status marks the notification as 1. The result is false when no
        // notification has that uuid.
        notification?.status = call.field("status")?.toIntOrNull() ?: 1
        json(call, mapOf("result" to (notification != null)))
    }
    notifier("DELETE", "notifications") { call ->
        val uuids = call.query("uuids").orEmpty().split(',').map { it.trim() }.toSet()
        // true when at least one listed uuid was removed.
        json(call, mapOf("result" to call.user!!.notifications.removeAll { it.uuid in uuids }))
    }
    notifier("GET", "settings") { call ->
        // "ALL" is the master switch: on while every kind is on.
        val settings = call.user!!.notificationSettings
        // The ALL entry comes first. With no settings at all, it reads as on.
        json(call, mapOf("result" to true, "data" to (mapOf("ALL" to settings.values.all { it }) + settings).map { (code, enabled) ->
            mapOf("code" to code, "name" to code.replaceFirstChar { it.uppercase() }, "enabled" to enabled, "icon" to "")
        }))
    }
    notifier("POST", "settings") { call ->
        // The app sends settings[code]=0 to switch a notification on, =1 to switch it off.
        val settings = call.user!!.notificationSettings
        // A key such as settings[news] becomes news. A key without the brackets stays whole.
        val changes = call.fields.mapKeys { it.key.removeSurrounding("settings[", "]") }
        val unknown = changes.keys - settings.keys - "ALL"
        // All or nothing: one unknown code leaves every setting as it was. ALL applies the value
        // to every kind, so settings[ALL]=1 switches all of them off.
        if (unknown.isEmpty()) changes.forEach { (code, value) ->
            for (key in if (code == "ALL") settings.keys else setOf(code)) settings[key] = value == "0"
        }
        json(call, mapOf("result" to unknown.isEmpty()))
    }
}

/**
 * Only questions with required exactly true count. With none required, the registration counts as
 * full.
 */
fun isRegFull(state: BackendState, user: User) =
    state.seed.questions.filter { it["required"] == true }.all { user.answers.containsKey((it["question_id"] as Number).toInt().toString()) }

private fun questionnaire(state: BackendState, user: User) = ok(
    "isRegFull" to isRegFull(state, user),
    "questions" to state.seed.questions,
    "client_answers" to user.answers.map { (id, answer) ->
        val question = state.seed.questions.first { (it["question_id"] as Number).toInt().toString() == id }
        // Each saved answer's id must name a seeded question, or first throws. The stored answer's
        // keys are merged in after the question code.
        mapOf("question_id" to id.toInt(), "question_code" to question["question_code"]) + (answer as Map<*, *>).mapKeys { it.key.toString() }
    },
)
