/*
 * Connects the app to a trading account's MT4 or MT5 WebSocket server. authorize waits until the
 * accounts API answers an HTTP ping, finds the account by number, picks the platform from its
 * platformType, and drops both sockets. It then fetches a trading token with endpoint URLs, hands
 * them to the matching client, and saves the account to prefs on success.
 * authorizeDemoMT4WithFreeToken takes the same token-then-socket path with a free demo MT4 token
 * and no account. Both retry the token fetch once after a host or timeout failure, as soon as the
 * ping loop sees the API respond.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import extensions.safeResume
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_AUTH_NEAREST_SOCKET
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_TOKEN
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import timber.log.Timber

/**
 * Callers get true only when a socket client reports successful authorization. An unknown account
 * number, an empty token response or an IOException other than host or timeout gives false, and
 * other exceptions propagate.
 */
class AuthorizeTradingAccountUseCaseImpl @Inject constructor(
    private val accountRepository: AccountRepository,
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val alrevoSdk: AlrevoSdk,
    private val sessionExpiredHandler: SessionExpiredHandler,
    private val okHttpClient: OkHttpClient,
    private val appPerformance: BaseAppPerformance,
    private val tradingAccountPrefs: TradingAccountPrefs,
) : AuthorizeTradingAccountUseCase {

    companion object {
        /**
         * At 1000 ms, a server that comes back 3.5 s into the wait gets about four requests, each
         * one cancelling the request before it.
         */
        private const val CONNECTIVITY_PING_DELAY = 1000L // Interval between ping requests
        /**
         * These are the messages of the Throwable logged when the token response lacks a token or
         * endpoints; the token check wins when both are missing.
         */
        private const val EMPTY_TOKEN_MESSAGE = "Token is empty"
        private const val EMPTY_ENDPOINTS_MESSAGE = "Endpoints is empty"
    }

    /**
     * Holds the most recently launched ping loop; each wait overwrites it.
     */
    private var waitSuccessfulPingUrlJob: Job? = null

    /**
     * SupervisorJob keeps a failing ping loop from cancelling the scope, so later waits can still
     * launch in it.
     */
    private val authorizeTradingAccountUseCaseScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * First suspends until the accounts API answers, then matches accountNumber against the full
     * account list; an unmatched number or a null list falls through to false at the end.
     */
    override suspend fun authorize(accountNumber: String): Boolean {
        waitSuccessfulHttpPingClientApi()
        accountRepository.getAllTradingAccounts().data?.items?.find {
            it.number == accountNumber
        }?.let { account ->
            val platformTypeName = account.platformType
            // A platformType containing "mt5", e.g. "mt5_demo", selects MT5; null or anything else
            // selects MT4.
            val platform = account.let {
                if (platformTypeName?.contains("mt5") == true) TradingAccountType.MT5 else TradingAccountType.MT4
            }
            Timber.d("TradingScreen authorize($platform) start")
            val isDemoAccount = account.isDemo == true
            when (platform) {
                TradingAccountType.MT4 -> Timber.d("MT4 socket : authorize START")
                TradingAccountType.MT5 -> Timber.d("MT5 socket : authorize START")
            }
            return withContext(Dispatchers.IO) {
                appPerformance.startTrace(
                    TRADING_SCREEN_GETTING_TOKEN,
                    mapOf(
                        BaseAppPerformance.IS_LOGGED_IN to appPerformance.isLoggedIn,
                        BaseAppPerformance.PLATFORM to platform.name
                    )
                )
                // Both clients are closed whatever the platform, so a socket left from an account
                // on the other platform is dropped before the new one connects.
                mT4WebSocketClient.disconnect()
                mT5WebSocketClient.disconnect()
                val tradingTokenResponse = try {
                    // Exceptions other than IOException are not caught here and leave authorize.
                    sessionExpiredHandler.handle {
                        accountRepository.getTradingToken(accountNumber, isDemoAccount)
                    }
                } catch (e: IOException) {
                    when (e) {
                        // on connectivity errors wait until the API answers, then retry once
                        is UnknownHostException,
                        is SocketTimeoutException,
                            -> {
                            waitSuccessfulHttpPingClientApi()
                            // The retry sits outside the try, so if it fails too, its exception
                            // reaches the caller.
                            sessionExpiredHandler.handle {
                                accountRepository.getTradingToken(accountNumber, isDemoAccount)
                            }
                        }

                        else -> {
                            // Any other IOException ends the attempt with false without a retry.
                            return@withContext false
                        }
                    }
                }
                appPerformance.stopTrace(TRADING_SCREEN_GETTING_TOKEN)
                val token = tradingTokenResponse.token
                val endpoints = tradingTokenResponse.endpoints
                // Example: token "abc" with an empty endpoints list logs EMPTY_ENDPOINTS_MESSAGE
                // and returns false, while a null token logs EMPTY_TOKEN_MESSAGE whatever the
                // endpoints hold.
                return@withContext if (token.isNullOrEmpty() || endpoints.isNullOrEmpty()) {
                    val message = when {
                        token.isNullOrEmpty() -> EMPTY_TOKEN_MESSAGE
                        else -> EMPTY_ENDPOINTS_MESSAGE
                    }
                    val throwable = Throwable(message)
                    Timber.e(throwable)
                    false
                } else {
                    appPerformance.startTrace(
                        TRADING_SCREEN_AUTH_NEAREST_SOCKET,
                        mapOf(BaseAppPerformance.PLATFORM to platform.name)
                    )
                    // The platform picked earlier decides which client connects. Its scope is
                    // re-initialised after the disconnects above and before authorizeOnFastestHost
                    // receives all endpoint URLs with the token.
                    val authResult = when (platform) {
                        TradingAccountType.MT4 -> {
                            mT4WebSocketClient.reInitCoroutineScope()
                            mT4WebSocketClient.authorizeOnFastestHost(
                                urls = endpoints, token = token
                            ).also { authResult ->
                                appPerformance.stopTrace(
                                    TRADING_SCREEN_AUTH_NEAREST_SOCKET
                                )
                                Timber.d("MT4 socket : authorize END authResult=$authResult")
                            }
                        }

                        TradingAccountType.MT5 -> {
                            mT5WebSocketClient.reInitCoroutineScope()
                            mT5WebSocketClient.authorizeOnFastestHost(
                                urls = endpoints, token = token
                            ).also { authResult ->
                                appPerformance.stopTrace(
                                    TRADING_SCREEN_AUTH_NEAREST_SOCKET
                                )
                                Timber.d("MT5 socket : authorize END authResult=$authResult")
                            }
                        }
                    }
                    // Prefs change only on success, so a failed attempt leaves the previously
                    // saved account in place.
                    if (authResult) updateCurrentTradingAccountInPrefs(accountNumber)
                    Timber.d("TradingScreen authorize($platform) end")
                    authResult
                }
            }
        }
        return false
    }

    /**
     * Looks the account up again from the repository and stores its platform, display name,
     * number, currency and demo flag. A null name or number is saved as an empty string, and if
     * the account is no longer found nothing is written.
     */
    private suspend fun updateCurrentTradingAccountInPrefs(accountNumber: String) {
        accountRepository.getAllTradingAccounts().data?.items?.find {
            it.number == accountNumber
        }?.let {
            val platformTypeName = it.platformType
            val platform = if (platformTypeName?.contains("mt5") == true) {
                TradingAccountType.MT5
            } else {
                TradingAccountType.MT4
            }
            tradingAccountPrefs.saveTradingAccountParams(
                accountType = platform,
                accountName = it.accountTypeDisplayName ?: "",
                accountNumber = it.number ?: "",
                accountCurrencyCode = it.currency,
                isDemo = it.isDemo == true,
                tradingAccountNumberForAuthorization = null
            )
        }
    }

    /**
     * This demo path has no account lookup, no initial ping, no performance trace and no prefs
     * update, and the token always goes to the MT4 client.
     */
    override suspend fun authorizeDemoMT4WithFreeToken(): Boolean {
        Timber.d("TradingScreen authorizeDemoMT4WithFreeToken()")
        Timber.d("MT4 socket : authorizeDemo START")
        return withContext(Dispatchers.IO) {
            mT4WebSocketClient.disconnect()
            mT5WebSocketClient.disconnect()
            val tradingTokenResultResponse = try {
                sessionExpiredHandler.handle {
                    accountRepository.getTradingFreeToken()
                }
            } catch (e: IOException) {
                when (e) {
                    // on connectivity errors wait until the API answers, then retry once
                    is UnknownHostException,
                    is SocketTimeoutException,
                        -> {
                        waitSuccessfulHttpPingClientApi()
                        sessionExpiredHandler.handle {
                            accountRepository.getTradingFreeToken()
                        }
                    }

                    else -> return@withContext false
                }
            }
            val token = tradingTokenResultResponse.token
            val endpoints = tradingTokenResultResponse.endpoints
            if (token.isNullOrEmpty() || endpoints.isNullOrEmpty()) {
                val message = when {
                    token.isNullOrEmpty() -> EMPTY_TOKEN_MESSAGE
                    else -> EMPTY_ENDPOINTS_MESSAGE
                }
                val throwable = Throwable(message)
                Timber.e(throwable)
                return@withContext false
            } else {
                // Only the MT4 client is re-initialised here, because the free token is used with
                // that client alone.
                mT4WebSocketClient.reInitCoroutineScope()
                val authResult = mT4WebSocketClient.authorizeOnFastestHost(endpoints, token)
                Timber.d("MT4 socket : authorizeDemo END authResult=$authResult")
                return@withContext authResult
            }
        }
    }

    /**
     * Suspends the caller until one GET to the accounts URL returns a 2xx status. There is no
     * timeout, so it waits for as long as the API stays unreachable.
     */
    private suspend fun waitSuccessfulHttpPingClientApi() =
        suspendCoroutine { continuation ->
            var pingRequestSuccessful = false
            // The URL is read once per wait, so every ping in this loop hits the same address.
            val accountsUrl = alrevoSdk.getAccountNetConfig().url.toString()
            // Each wait runs its own polling job, which resumes its own caller and then ends itself.
            waitSuccessfulPingUrlJob = authorizeTradingAccountUseCaseScope.launch(Dispatchers.IO) {
                // The callback runs on an OkHttp thread outside this coroutine, so the loop's own
                // Job is captured here for that callback to cancel.
                val pingJob = coroutineContext[Job]
                var call: Call? = null
                while (!pingRequestSuccessful) {
                    // A request still pending after a full delay is cancelled before the next one
                    // is sent, so this loop keeps at most one ping in flight.
                    call?.cancel()
                    // the first successful response means the API is reachable again
                    call = okHttpClient.newCall(
                        Request.Builder()
                            .url(accountsUrl)
                            .get()
                            .build()
                    )
                    Timber.d("MT5 socket MT4 socket : PingClientApi $accountsUrl")
                    FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            Timber.d("MT5 socket MT4 socket : Unsuccessful PingClientApi $accountsUrl")
                        }

                        override fun onResponse(call: Call, response: Response) {
                            Timber.d(
                                "MT5 socket MT4 socket : " +
                                    "Successful PingClientApi $accountsUrl code ${response.code} isSuccessful ${response.isSuccessful}"
                            )
                            // Non-2xx responses, such as a 503, count like failures, and the loop
                            // keeps polling.
                            if (response.isSuccessful) {
                                pingRequestSuccessful = true
                                continuation.safeResume(Unit)
                                // Cancelling the job ends the pending delay with cancellation, so
                                // the loop stops there instead of sending another request.
                                pingJob?.cancel()
                            }
                        }
                    })
                    // Spaces requests one CONNECTIVITY_PING_DELAY apart; the loop rechecks the
                    // flag only after this delay.
                    delay(CONNECTIVITY_PING_DELAY)
                }
            }
        }
}
