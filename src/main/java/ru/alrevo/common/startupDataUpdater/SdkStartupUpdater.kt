/*
 * Picks, at startup, a reachable base URL for each of three web areas, and also maps a version
 * response. updateDomains asks a domain service for candidate lists and strips their paths. It
 * then pings each list's URLs at once through a client that does not follow redirects, and the
 * first acceptable answer in each list is handed to WebViewUrlHelper. A list with no reachable
 * URL, or a failed domain request, fires singleFailureCallback, which enables the proxy and reruns
 * updateDomains when the proxy was off at the start. Each outcome goes to ATrack and to
 * performance traces, and each unreachable area is also reported to the server.
 */
package ru.alrevo.common.startupDataUpdater

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.IOException
import java.net.Proxy
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.DebugEvent
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.FIND_STABLE_FASTEST_WEB_VIEW_MY_URL
import ru.alrevo.analytics.app_performance.FIND_STABLE_FASTEST_WEB_VIEW_PAY_URL
import ru.alrevo.analytics.app_performance.FIND_STABLE_FASTEST_WEB_VIEW_WWW_URL
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.network.SslUtils
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.common.network.proxy.ProxyManager
import ru.alrevo.common.network.webview.IDomainUpdaterService
import ru.alrevo.common.network.webview.model.response.PriorityDomainArray
import ru.alrevo.common.startupDataUpdater.model.AppVersion
import ru.alrevo.common.startupDataUpdater.model.RequestResult
import ru.alrevo.common.startupDataUpdater.model.VersionResponse
import ru.alrevo.common.startupDataUpdater.model.toVersionDto
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.authorization.common.network.CommonDomainsAdapter
import timber.log.Timber

/**
 * The scope and Retrofit instance live on the instance, so pings and notifications started by
 * updateDomains keep running after it returns.
 */
class SdkStartupUpdater(
    private val proxyManager: ProxyManager,
    val appConfig: AppConfig,
    private val appPerf: BaseAppPerformance
) {

    /**
     * Assigned by each updateDomains call before any work is launched, and later reused by
     * sendFailureNotification.
     */
    private var domainUpdaterServiceRetrofit: Retrofit? = null
    /**
     * Plain parser used only by checkVersion; domain responses go through the lenient parser from
     * provideDomainGson.
     */
    private val gson = GsonBuilder().create()
    /**
     * SupervisorJob keeps one failed launch, such as a notification, from cancelling other jobs in
     * the scope; the work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Receives the retry action built in updateDomains. It is invoked by the exception handler and
     * by each area check that finds no URL.
     */
    internal val singleFailureCallback = SingleInvokeCallback()

    /**
     * Seconds, applied to connect, read and write on the ping client only.
     */
    private val connectionTimeout = 10L
    /**
     * Both clients used for pinging have redirects turned off, so a redirect answer from a host
     * counts as proof it is reachable. 301 is accepted only when BuildConfig.FLAVOR.isFXTM() is false.
     */
    internal val acceptableHttpCodes = buildSet {
        add(200)
        add(302)
        // "alrevo" is the build flavor
        if (!BuildConfig.FLAVOR.isFXTM())
            add(301)
    }

    /**
     * The lower-cased name is used in logs and as the area name sent with the unreachable-domain
     * notification.
     */
    enum class Domain {
        WWW, MY, PAY
    }

    fun updateDomains(
        isBuildForChina: Boolean,
        localeApp: String,
        context: Context,
        accountNetConfig: AccountNetConfig
    ) {
        // Example: the FXTM flavor asks for zh when isBuildForChina is true and en when it is
        // false; other flavors pass the app locale unchanged.
        val locale = when (BuildConfig.FLAVOR.isFXTM()) {
            true -> if (isBuildForChina) "zh" else "en"
            else -> localeApp
        }

        // Read before the proxy is disabled below. The retry enables the proxy and re-enters only
        // when it was off here, so a call that started with the proxy on does not retry.
        val proxyWasEnabled = proxyManager.isEnable()
        singleFailureCallback.callback = {
            if (!proxyWasEnabled) {
                proxyManager.enableProxy()
                updateDomains(isBuildForChina, localeApp, context, accountNetConfig)
            }
        }

        // Catches exceptions from getDomains, from removeLocale (URI throws on a malformed URL)
        // and from the three child checks, because children pass failures up to this root launch.
        val handler = CoroutineExceptionHandler { _, throwable ->
            stopTracesWithError()
            Timber.d("Failed to resolve domains $throwable")
            singleFailureCallback.invoke()
        }

        // Only the MY and WWW traces are started here.
        startTraces()

        // Both clients read the proxy while they are built, so they keep the proxy state from
        // before disableProxy below.
        val okHttpClient = buildOkHttpClient(context)
        val okHttpClientForDomainService = provideHttpClientForDomainService(context)
        val domainsGson = provideDomainGson()
        val retrofit = provideRetrofit(
            accountNetConfig.url.toString(),
            okHttpClientForDomainService,
            domainsGson
        )
        domainUpdaterServiceRetrofit = retrofit
        val domainUpdaterService = retrofit.create(IDomainUpdaterService::class.java)

        // Turned off only after the clients are built; the retry callback turns it back on.
        proxyManager.disableProxy()

        scope.launch(handler) {
            domainUpdaterService.getDomains(
                appConfig.operatorCountryCode, appConfig.phoneCountryCode, locale
            ).let { priorityDomainArray ->
                val myDomains = priorityDomainArray.my.map { removeLocale(it) }
                val wwwDomains = priorityDomainArray.www.map { removeLocale(it) }
                val payDomains = priorityDomainArray.pay.map { removeLocale(it) }
                val staticData = priorityDomainArray.staticData

                Timber.d("Received domains My: $myDomains , WWW : $wwwDomains , pay : $payDomains to check , staticData : $staticData")

                WebViewUrlHelper.setStaticData(staticData)
                // The three areas are checked in parallel. Each one sets its own URL or invokes
                // the failure callback, so the callback can be invoked up to three times per call.
                launch {
                    checkHealthUrl(wwwDomains, okHttpClient, Domain.WWW)?.let { url ->
                        WebViewUrlHelper.setPriorityUrl(url)
                    } ?: singleFailureCallback.invoke()
                }
                launch {
                    checkHealthUrl(myDomains, okHttpClient, Domain.MY)?.let { url ->
                        WebViewUrlHelper.setMyPriorityUrl(url)
                    } ?: singleFailureCallback.invoke()
                }

                launch {
                    checkHealthUrl(
                        payDomains, okHttpClient, Domain.PAY
                    )?.let { url -> WebViewUrlHelper.setPayPriorityUrl(url) }
                        ?: singleFailureCallback.invoke()
                }
            }
        }
    }

    /**
     * Client for the domain list and notification requests. It keeps OkHttp's default timeouts and
     * redirect following, and it uses the proxy when ProxyManager returns one that is not direct.
     */
    private fun provideHttpClientForDomainService(context: Context): OkHttpClient {
        return OkHttpClient.Builder().apply {
            SslUtils.prepareClient(this)
            val proxy = proxyManager.getProxy()
            if (proxy.type() != Proxy.Type.DIRECT) {
                proxy(proxy)
                proxyManager.setupAuth()
            }
        }.build()
    }

    /**
     * The base URL comes from AccountNetConfig; IDomainUpdaterService and
     * IDomainNotificationService are both created from this instance.
     */
    private fun provideRetrofit(
        baseUrl: String, okHttpClient: OkHttpClient, domainsGson: Gson
    ): Retrofit = Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(domainsGson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    /**
     * Lenient parsing, with CommonDomainsAdapter building PriorityDomainArray from the domain
     * response.
     */
    private fun provideDomainGson(): Gson = GsonBuilder().apply {
        setLenient()
        registerTypeAdapter(PriorityDomainArray::class.java, CommonDomainsAdapter())
    }.create()

    /**
     * Returns the first URL in the list that answers with an acceptable code, or null. On null it
     * also tracks the failures and notifies the server; on success it tracks the URL and stops
     * that area's trace.
     */
    internal suspend fun checkHealthUrl(
        urls: List<String>,
        okHttpClient: OkHttpClient,
        domain: Domain
    ): String? {
        val domainName = domain.name.lowercase()
        Timber.d("Start searching available urls for $domainName from $urls")

        // Holds only the failures that arrive before the first success, since collection stops
        // there. An empty urls list leaves it empty and gives null.
        val failedRequest = mutableListOf<RequestResult.Failure>()

        resolveHostOrNull(
            pingUrls = urls, okHttpClient = okHttpClient, urlFailedCallback = failedRequest::add
        ).apply {
            if (this == null) {
                trackFailure(failedRequest, domain)
                sendFailureNotification(domain)
                Timber.d("None from $domainName host is available. $failedRequest")
            } else {
                trackSuccess(url, domain)
                stopTraces(domain)
                Timber.d("Found available url for $domainName is $url")
            }
            // This return, written inside apply, exits checkHealthUrl itself.
            return this?.url
        }
    }

    /**
     * firstOrNull stops collecting at the first Success, which cancels the channelFlow and the
     * pings still pending.
     */
    private suspend fun resolveHostOrNull(
        pingUrls: List<String>,
        okHttpClient: OkHttpClient,
        urlFailedCallback: (RequestResult.Failure) -> Unit
    ): RequestResult.Success? {
        return pingResultsFlow(
            pingUrls, okHttpClient
        ).onEach {
            if (it is RequestResult.Failure) {
                urlFailedCallback.invoke(it)
            }
        }.filterIsInstance<RequestResult.Success>().firstOrNull()
    }

    /**
     * Each URL is pinged in its own coroutine, so results arrive in completion order rather than
     * list order. Example: with urls a and b, where b answers 200 first, b is returned even if a
     * succeeds later.
     */
    private suspend fun pingResultsFlow(
        pingUrls: List<String>,
        okHttpClient: OkHttpClient
    ): Flow<RequestResult> = channelFlow {
        for (pingUrl in pingUrls) {
            launch {
                send(requestHealthUrl(pingUrl, okHttpClient))
            }
        }
    }

    /**
     * Turns OkHttp's asynchronous callback into a suspend call. Both callback paths resume with a
     * Success or a Failure, so I/O errors come back as values instead of being thrown.
     */
    internal suspend fun requestHealthUrl(
        pingUrl: String,
        okHttpClient: OkHttpClient
    ): RequestResult = suspendCancellableCoroutine { continuation ->
        val request = Request.Builder().url(pingUrl).get().build()
        // FirebasePerfOkHttpClient.enqueue records the call for Firebase Performance as it
        // enqueues it.
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A null exception message becomes an empty string.
                continuation.resume(RequestResult.Failure(pingUrl, e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.code in acceptableHttpCodes) {
                    continuation.resume(RequestResult.Success(pingUrl))
                } else {
                    // HTTP/2 responses carry no reason phrase, so a 404 there gives the message
                    // Bad response code:404.
                    continuation.resume(
                        RequestResult.Failure(
                            url = pingUrl, message = response.message.ifEmpty {
                                "Bad response code:${response.code}"
                            }
                        )
                    )
                }
                // Closed after resuming, which releases the connection; the body is never read.
                response.close()
            }
        })
    }

    /**
     * Ping client: it does not follow redirects, so 301 and 302 answers count. It uses 10-second
     * timeouts, Chucker for traffic inspection, and the proxy when ProxyManager returns one that
     * is not direct.
     */
    private fun buildOkHttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder().apply {
            SslUtils.prepareClient(this)
        }.followRedirects(false).followSslRedirects(false)
            .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(connectionTimeout, TimeUnit.SECONDS)
            .writeTimeout(connectionTimeout, TimeUnit.SECONDS)
            .addInterceptor(ChuckerInterceptor(context)).apply {
                val proxy = proxyManager.getProxy()
                if (proxy.type() != Proxy.Type.DIRECT) {
                    proxy(proxy)
                    proxyManager.setupAuth()
                }
            }.build()
    }

    /**
     * Sends the failed URLs with their messages as a single string under the area's error event.
     */
    private fun trackFailure(failedRequests: List<RequestResult.Failure>, domain: Domain) {
        val name = when (domain) {
            Domain.WWW -> DebugEvent.DOMAINS_WWW_ERROR_DEBUG
            Domain.MY -> DebugEvent.DOMAINS_MY_ERROR_DEBUG
            Domain.PAY -> DebugEvent.DOMAINS_PAY_ERROR_DEBUG
        }

        ATrack.track(
            TrackerEvent(DebugEvent.DOMAINS_DEBUG, name, EPriority.HIGH).withValues(
                DebugEvent.DOMAINS_NOT_FOUND_PARAM, failedRequests.toString()
            )
        )
        appPerf.stopTrace(FIND_STABLE_FASTEST_WEB_VIEW_MY_URL)
    }

    private fun sendFailureNotification(domain: Domain) {
        // Uses the operator country code, or the phone country code when the operator code is
        // empty.
        val countryCode =
            appConfig.operatorCountryCode.ifEmpty { appConfig.phoneCountryCode }
        // Runs without waiting for a result, and this handler swallows any error from the
        // notification.
        scope.launch(CoroutineExceptionHandler { _, _ ->
            // Errors are ignored.
        }) {
            // Non-null only once updateDomains has assigned it; before that, this throws inside
            // the launch and the handler above swallows the error.
            domainUpdaterServiceRetrofit!!
                .create(IDomainNotificationService::class.java)
                .notifyUnreachableDomain(domain.name.lowercase(), countryCode)
        }
    }

    /**
     * Tracks the chosen URL under the area's success event.
     */
    private fun trackSuccess(url: String, domain: Domain) {
        ATrack.track(TrackerEvent(DebugEvent.DOMAINS_DEBUG, when (domain) {
                    Domain.WWW -> DebugEvent.DOMAINS_WWW_SUCCESS_DEBUG
                    Domain.MY -> DebugEvent.DOMAINS_MY_SUCCESS_DEBUG
                    Domain.PAY -> DebugEvent.DOMAINS_PAY_SUCCESS_DEBUG
                }, EPriority.HIGH).withValues(DebugEvent.URL_PARAM, url))
    }

    /**
     * Both traces start with is_url_found false and api_response success; stopTraces or
     * stopTracesWithError change these before stopping.
     */
    private fun startTraces() {
        appPerf.startTrace(
            FIND_STABLE_FASTEST_WEB_VIEW_MY_URL, mapOf(
                IS_URL_FOUND_ATTR to "false", API_RESPONSE_ATTR to "success"
            )
        )
        appPerf.startTrace(
            FIND_STABLE_FASTEST_WEB_VIEW_WWW_URL, mapOf(
                IS_URL_FOUND_ATTR to "false", API_RESPONSE_ATTR to "success"
            )
        )
    }

    private fun stopTraces(domain: Domain) {
        when (domain) {
            Domain.WWW -> {
                appPerf.setAttribute(FIND_STABLE_FASTEST_WEB_VIEW_WWW_URL, IS_URL_FOUND_ATTR, "true")
                appPerf.stopTrace(FIND_STABLE_FASTEST_WEB_VIEW_WWW_URL)
            }

            Domain.MY -> {
                appPerf.setAttribute(FIND_STABLE_FASTEST_WEB_VIEW_MY_URL, IS_URL_FOUND_ATTR, "true")
                appPerf.stopTrace(FIND_STABLE_FASTEST_WEB_VIEW_MY_URL)
            }

            Domain.PAY -> {
                appPerf.setAttribute(FIND_STABLE_FASTEST_WEB_VIEW_PAY_URL, IS_URL_FOUND_ATTR, "true")
                appPerf.stopTrace(FIND_STABLE_FASTEST_WEB_VIEW_PAY_URL)
            }
        }
    }

    /**
     * Called when the domain request or a check throws: marks all three traces as API errors and
     * stops them.
     */
    internal fun stopTracesWithError() {
        appPerf.setAttribute(FIND_STABLE_FASTEST_WEB_VIEW_MY_URL, API_RESPONSE_ATTR, "error")
        appPerf.setAttribute(FIND_STABLE_FASTEST_WEB_VIEW_WWW_URL, API_RESPONSE_ATTR, "error")
        appPerf.setAttribute(FIND_STABLE_FASTEST_WEB_VIEW_PAY_URL, API_RESPONSE_ATTR, "error")
        appPerf.stopTrace(FIND_STABLE_FASTEST_WEB_VIEW_MY_URL)
        appPerf.stopTrace(FIND_STABLE_FASTEST_WEB_VIEW_WWW_URL)
        appPerf.stopTrace(FIND_STABLE_FASTEST_WEB_VIEW_PAY_URL)
    }

    /**
     * Passes the parsed AppVersion to the callback, or AppVersion.PassUpdate when there is no body
     * or parsing fails.
     */
    fun checkVersion(versionResponse: ResponseBody? = null, callBack: (AppVersion) -> Unit) {
        if (versionResponse != null) {
            try {
                // string() reads and closes the body, so the body can be consumed only once.
                val parsedData = gson.fromJson(versionResponse.string(), VersionResponse::class.java)
                callBack.invoke(parsedData.toVersionDto())
            } catch (e: Exception) {
                Timber.e(e, "Error on mapping to VersionResponse")
                callBack.invoke(AppVersion.PassUpdate)
            }
        } else {
            callBack.invoke(AppVersion.PassUpdate)
        }
    }

    internal fun removeLocale(url: String): String {
        val uri = URI(url)
        return uri.toString().removeSuffix(uri.path)
    }

    /**
     * Attribute keys set on the performance traces.
     */
    companion object {
        const val IS_URL_FOUND_ATTR = "is_url_found"
        const val API_RESPONSE_ATTR = "api_response"
    }
}
