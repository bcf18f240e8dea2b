/*
 * Process-wide holder of the shared OkHttp client and its persistent cookie jar. init must run
 * before client or clearCookies is used, since both are lateinit. It adds header-modifying
 * interceptors, debug-only inspection and logging, caller interceptors, timeouts and pooling, then
 * builds the client and lets checkProxy replace it. Because client is reassigned, read it afresh
 * rather than keep a reference.
 */
package ru.alrevo.common.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.alrevo.AppConfig
import ru.alrevo.common.network.interceptors.RequestModifierInterceptor
import ru.alrevo.common.network.interceptors.ResponseModifierInterceptor
import ru.alrevo.common.network.proxy.ProxyManager

object SdkOkClient {

    lateinit var client: OkHttpClient

    private lateinit var cookieJar: PersistentCookieJar

    fun init(context: Context,
             appConfig: AppConfig,
             interceptors: List<Interceptor>?,
             disableSSlCheck: Boolean) {


        // Cookies are held in memory and persisted to SharedPreferences, so they survive restarts
        // until clearCookies runs.
        cookieJar = PersistentCookieJar(
            SetCookieCache(), SharedPrefsCookiePersistor(context)
        )

        var builder = OkHttpClient.Builder()

        if (appConfig.isDebug) {
            builder = SslUtils.prepareClient(builder)
        }

        builder.addNetworkInterceptor(RequestModifierInterceptor(appConfig.userAgent, appConfig.appInstallationId))
        builder.addNetworkInterceptor(ResponseModifierInterceptor())

        if (appConfig.isDebug) {
            builder.addNetworkInterceptor(StethoInterceptor())
            builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            builder.addInterceptor(ChuckerInterceptor(context))
        }

        // Caller interceptors are added after the built-in network interceptors, so they come
        // later in the chain.
        interceptors?.forEach { builder.addNetworkInterceptor(it) }

        // All three timeouts are 120 seconds; up to 100 idle connections are kept for 5 seconds
        // each, and cache(null) turns off the HTTP response cache.
        builder
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .connectionPool(ConnectionPool(100, 5, TimeUnit.SECONDS))
            .cache(null)

        if (disableSSlCheck) builder.hostnameVerifier { _, _ -> true }

        client = builder.build()

        checkProxy(context)

    }

    fun checkProxy(context: Context) {
        val proxyManager = ProxyManager(context)
        val proxy = proxyManager.getProxy()
        // A DIRECT proxy leaves the client unchanged; otherwise newBuilder copies the current
        // settings, including cookies and interceptors, and adds only the proxy.
        if (proxy.type() != Proxy.Type.DIRECT) {
            val builder = client.newBuilder()
            builder.proxy(proxy)
            proxyManager.setupAuth()
            client = builder.build()
        }
    }

    fun clearCookies() {
        cookieJar.clear()
    }

}
