/*
 * Finds a reachable backend host: it builds ping URLs from the selected environment's hosts and,
 * on production, from hosts in remote config, then requests them all at once with one shared
 * OkHttp client. Each response becomes a PingResult sent into a channel, and a collector drains
 * that channel in completion order. findingJob holds the parent coroutine, so cancelling it stops
 * the whole search. Each ping carries the install source in its query and the operator and phone
 * country codes as headers.
 */
package ru.alrevo.mobile.content.a_splash

import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import base.Event
import com.google.gson.Gson
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.job
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.alrevo.analytics.DebugEvent
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.interceptors.RequestModifierInterceptor
import ru.alrevo.common.network.proxy.ProxyManager
import ru.alrevo.mobile.app.AppSingleton
import ru.alrevo.mobile.commons.model.RequestModifierInfo
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.extensions.checkVersionPath
import ru.alrevo.mobile.remoteconfig.BACKEND_URLS
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import timber.log.Timber
import okhttp3.ResponseBody

object FindFastestHostService {
    /**
     * Seconds, applied separately to connect, read and write, so one slow ping can take longer
     * than 15 seconds in total.
     */
    private const val CONNECTION_TIMEOUT = 15L
    /**
     * Query parameter name under which the installer package name is sent.
     */
    private const val APP_INSTALLING_SOURCE_NAME = "app_source"
    val MOBILE_VERSION_PATH = checkVersionPath

    /**
     * Carries a one-shot Event that wraps success or failure of the remote backend URLs; it is
     * created on first access.
     */
    val remoteBackendUrlsLiveData: MutableLiveData<Event<Result<RemoteBackendUrls>>> by lazy {
        MutableLiveData()
    }

    /**
     * Replaced on each findAliveGateway call; cancelling it stops the pings and the collector of
     * that call.
     */
    internal var findingJob: Job? = null

    var isHostSearchCompleted = false
    var pingResponse: ResponseBody? = null

    private fun acceptAllHostnames(hostname: String?, session: SSLSession?): Boolean {
        return true
    }

    @VisibleForTesting
    internal fun getOkHttpClient(
        requestModifierInfo: RequestModifierInfo,
        context: Context,
    ): OkHttpClient {
        // All three timeouts share one limit; the interceptor receives the user agent and install
        // id for every request this client makes.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(
                RequestModifierInterceptor(
                    requestModifierInfo.userAgent,
                    requestModifierInfo.appInstallId,
                )
            )

        val proxyManager = ProxyManager(context)
        val initialProxy = proxyManager.getProxy()
        // A proxy of any type other than DIRECT, that is HTTP or SOCKS, counts as enabled; DIRECT
        // leaves the client on default routing.
        val isProxyEnabled = initialProxy.type() != Proxy.Type.DIRECT

        Timber.d("Is proxy enabled: %b", isProxyEnabled)

        if (isProxyEnabled) {
            Timber.d("Proxy config: %s", proxyManager.getProxy().toString())
            okHttpClient.proxy(initialProxy)
            // Auth setup is left to ProxyManager once the proxy is attached.
            proxyManager.setupAuth()
        }

        return okHttpClient.build()
    }

    suspend fun findAliveGateway(
        locale: String,
        requestModifierInfo: RequestModifierInfo,
        environmentManager: EnvironmentManager,
        context: Context,
        remoteConfig: AppRemoteConfig,
    ) {
        // Read on the caller's dispatcher before switching to IO; a failed lookup gives a null
        // source instead of throwing.
        val appInstallSourceDetails = getAppInstallSourceDetails(context)
        withContext(Dispatchers.IO) {
            // One client serves every ping, so all pings share its timeouts and connection pool.
            val okHttpClient = getOkHttpClient(requestModifierInfo, context)
            val pingUrls = getPingUrls(environmentManager, locale, remoteConfig, appInstallSourceDetails)
            // Rendezvous channel: each sender suspends until the collector takes its result, so
            // results are handed over one at a time.
            val pingResultsChannel = Channel<PingResult>()
            // Cancelling findingJob cancels the pings and the collecting loop together.
            // withContext waits for this child, so the function returns once a host has answered or
            // every ping has failed.
            findingJob = launch {
                launch {
                    // Each URL gets its own child coroutine, so all pings run concurrently; an
                    // empty list launches none and the channel closes at once.
                    pingUrls.forEach { pingUrl ->
                        launch {
                            Log.d("FindHost", "Ping ${pingUrl.url}")
                            // Suspends until the enqueued call's callback resumes it with a
                            // result.
                            val pingResult = requestHealthUrl(pingUrl, okHttpClient)
                            Log.d("FindHost", "Pong ${pingResult.host} ${pingResult.debugString}")
                            pingResultsChannel.send(pingResult)
                        }
                    }

                    // Close the channel only after every ping has reported its result
                    coroutineContext.job.children.forEach { childJob -> childJob.join() }

                    Log.d("FindHost", "closing receive channel")
                    // Without this close the consumer below would never end when every ping fails.
                    pingResultsChannel.close()
                }

                // Results arrive in completion order: the first answering host becomes the backend
                // host and completes the search; if every ping fails, the search stays incomplete.
                pingResultsChannel.collectAliveGatewayResults()
            }
        }
    }

    /**
     * Local URLs come first, then remote ones; a host in both lists is pinged twice.
     */
    internal fun getPingUrls(
        envManager: EnvironmentManager,
        locale: String,
        remoteConfig: AppRemoteConfig,
        appInstallSourceDetails: AppInstallSourceDetails,
    ): List<PingUrl> {
        val localUrls = createLocalPingUrls(envManager, locale, appInstallSourceDetails)
        // Remote hosts are added only when production is selected, so other environments ping just
        // their configured host.
        val remoteUrls = if (isRemoteBackendUrlsAvailable(envManager)) {
            fetchRemotePingUrls(remoteConfig, locale)
        } else {
            emptyList()
        }
        return localUrls + remoteUrls
    }

    private fun isRemoteBackendUrlsAvailable(envManager: EnvironmentManager): Boolean =
        envManager.isProdEnvSelected

    private fun fetchRemotePingUrls(
        remoteConfig: AppRemoteConfig,
        locale: String
    ): List<PingUrl> = try {
        // Any exception from reading or parsing, such as malformed JSON, is logged and gives no
        // remote URLs; a null parse result also gives an empty list.
        val json = remoteConfig.string(BACKEND_URLS)
        Gson().fromJson(json, RemoteBackendUrls::class.java)?.generatePingUrls(locale) ?: emptyList()
    } catch (e: Exception) {
        Log.e("FindHost", e)
        emptyList()
    }

    private fun createLocalPingUrls(
        environmentManager: EnvironmentManager,
        locale: String,
        appInstallSourceDetails: AppInstallSourceDetails
    ): List<PingUrl> = when (environmentManager.currentEnvironment) {
        // Production pings every built-in host, each paired with the production map for protocol
        // and API version.
        EnvironmentConstants.Environment.PROD -> EnvironmentConstants.prodUrls.map {
            createPingUrl(it, locale, EnvironmentConstants.prod, appInstallSourceDetails)
        }

        else -> environmentManager.currentEnvironmentUrls.let { envUrls ->
            val host = envUrls[EnvironmentConstants.EnvironmentUrl.BACK_HOST] ?: ""
            // A non-production environment with no configured back host produces no local URL.
            if (host.isNotEmpty()) {
                listOf(createPingUrl(host, locale, envUrls, appInstallSourceDetails))
            } else {
                emptyList()
            }
        }
    }

    /**
     * A missing protocol or API version becomes an empty string; buildUrlWithParams then falls
     * back to https for the URL, while the PingUrl keeps the empty protocol.
     */
    private fun createPingUrl(
        host: String,
        locale: String,
        environment: Map<EnvironmentConstants.EnvironmentUrl, String>,
        appInstallSourceDetails: AppInstallSourceDetails
    ): PingUrl = PingUrl(
        host,
        buildUrlWithParams(environment[EnvironmentConstants.EnvironmentUrl.BACK_PROTOCOL].orEmpty(), host, locale, appInstallSourceDetails),
        environment[EnvironmentConstants.EnvironmentUrl.BACK_PROTOCOL].orEmpty(),
        environment[EnvironmentConstants.EnvironmentUrl.BACK_API_VERSION].orEmpty()
    )

    private fun buildUrlWithParams(
        protocol: String,
        host: String,
        locale: String,
        appInstallSourceDetails: AppInstallSourceDetails
    ): String {
        return buildString {
            append(protocol.ifEmpty { "https" })
            append("://")
            // Dropping one trailing slash avoids a double slash before the locale.
            append(host.removeSuffix("/"))
            append("/")
            append(locale)
            append("/")
            append(MOBILE_VERSION_PATH)
            append("?")
            appInstallSourceDetails.appSource?.let {
                append(APP_INSTALLING_SOURCE_NAME)
                append("=")
                append(it)
                append("&")
            }
            append(System.currentTimeMillis().toString())
        }
    }

    /**
     * Bridges OkHttp's callback API to coroutines: enqueue runs the call on OkHttp's own threads,
     * and HealthUrlCallback gets the continuation to resume with the result.
     */
    internal suspend fun requestHealthUrl(pingUrl: PingUrl, okHttpClient: OkHttpClient): PingResult =
        suspendCancellableCoroutine<PingResult> { continuation ->
            val request: Request = Request.Builder()
                .header(
                    "Client-Country-Operator",
                    AppSingleton.localeManager.operatorCountryCode
                )
                .header(
                    "Client-Country-Phone",
                    AppSingleton.localeManager.phoneCountryCode
                )
                .url(pingUrl.url)
                .get()
                .build()
            val call = okHttpClient.newCall(request)
            call.enqueue(HealthUrlCallback(continuation, pingUrl))
        }

    /**
     * Reports the answering host and its measured time as a high-priority debug analytics event.
     */
    internal fun sendSuccessEvent(success: PingResult.Success) {
        ATrack.track(
            TrackerEvent(
                DebugEvent.VERSION_DEBUG,
                DebugEvent.VERSION_SUCCESS_DEBUG,
                EPriority.HIGH
            )
                .withValues(DebugEvent.URL_PARAM, success.host)
                .withValues(DebugEvent.VERSION_RESPONSE_TIME, success.measuredTime)
        )
    }

    internal fun sendErrorEvent(failure: PingResult.Failure) {
        // A null error message is logged as "null" here but sent to analytics as an empty string.
        Log.d("FindHost", "ping failed to ${failure.host} ${failure.error.message}")
        ATrack.track(
            TrackerEvent(
                DebugEvent.VERSION_DEBUG,
                DebugEvent.VERSION_ERROR_DEBUG,
                EPriority.HIGH
            )
                .withValues(DebugEvent.URL_PARAM, failure.host)
                .withValues(DebugEvent.VERSION_ERROR_MESSAGE, failure.error.message.orEmpty())
        )
    }

    internal fun getAppInstallSourceDetails(context: Context): AppInstallSourceDetails {
        val packageManager = context.packageManager
        val packageName = context.packageName
        val installingPackageName: String? = kotlin.runCatching {
            // On API 30 and above, the first non-null of the installing, initiating and
            // originating package names wins; older versions use the deprecated single installer
            // lookup. Any exception, such as a missing package, leads to null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val installSourceInfo = packageManager.getInstallSourceInfo(packageName)
                installSourceInfo.installingPackageName ?: installSourceInfo.initiatingPackageName
                ?: installSourceInfo.originatingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        }.getOrNull()

        // A null name means the ping URL carries no app_source parameter.
        return AppInstallSourceDetails(installingPackageName)
    }
}
