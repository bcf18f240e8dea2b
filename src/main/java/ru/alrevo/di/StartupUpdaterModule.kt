/*
 * Provides the network pieces used at startup to refresh domains and check for updates. The two
 * domain services each build their own OkHttpClient with SSL setup and the current proxy, apart
 * from the shared client, while the Startup Retrofit reuses the injected client and points at the
 * version update URL; SdkStartupUpdater itself gets only proxy, config and performance objects.
 */
package ru.alrevo.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.net.Proxy
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.common.network.SslUtils
import ru.alrevo.common.network.proxy.ProxyManager
import ru.alrevo.common.network.webview.IDomainUpdaterService
import ru.alrevo.common.network.webview.model.response.PriorityDomainArray
import ru.alrevo.common.startupDataUpdater.IDomainNotificationService
import ru.alrevo.common.startupDataUpdater.SdkStartupUpdater
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.personal_account.components.authorization.common.network.CommonDomainsAdapter

@Module
class StartupUpdaterModule() {

    companion object {
        const val STARTUP = "Startup"
    }

    /**
     * Reads the proxy once, when this singleton is created; a later proxy change does not reach
     * this client.
     */
    @Provides
    @Singleton
    fun provideDomainUpdaterService(@Named("DomainsCommonGson") gson: Gson, sdk: AlrevoSdk, context: Context, proxyManager: ProxyManager): IDomainUpdaterService {
        val clientBuilder = OkHttpClient.Builder()
        SslUtils.prepareClient(clientBuilder)

        val proxy = proxyManager.getProxy()
        // A DIRECT proxy means no proxy, so the builder is left alone and no proxy authentication
        // is set up.
        if (proxy.type() != Proxy.Type.DIRECT) {
            clientBuilder.proxy(proxy)
            proxyManager.setupAuth()
        }

        // The flavor check picks the host: the account URL when isFXTM() is true for
        // BuildConfig.FLAVOR, otherwise the mobstat URL.
        val url = if (BuildConfig.FLAVOR.isFXTM()) sdk.accountNetConfig.url.toString() else sdk.mobstatNetConfig.url.toString()

        return Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IDomainUpdaterService::class.java)
    }

    @Provides
    @Singleton
    fun provideDomainNotificationService(sdk: AlrevoSdk, context: Context, proxyManager: ProxyManager): IDomainNotificationService {
        val clientBuilder = OkHttpClient.Builder()
        SslUtils.prepareClient(clientBuilder)

        val proxy = proxyManager.getProxy()
        if (proxy.type() != Proxy.Type.DIRECT) {
            clientBuilder.proxy(proxy)
            proxyManager.setupAuth()
        }

        // No converter or call adapter is added, so IDomainNotificationService can only use
        // Retrofit's built-in types, such as Call with ResponseBody.
        return Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(sdk.accountNetConfig.url.toString())
                .build()
                .create(IDomainNotificationService::class.java)
    }

    @Provides
    @Singleton
    fun provideDomainUpdater(
            proxyManager: ProxyManager,
            appConfig: AppConfig,
            appPerformance: BaseAppPerformance
    ) = SdkStartupUpdater(proxyManager, appConfig, appPerformance)

    /**
     * Gson for domain responses: CommonDomainsAdapter handles every PriorityDomainArray value, and
     * the name keeps this Gson apart from the unqualified one.
     */
    @Named("DomainsCommonGson")
    @Provides
    @Singleton
    fun provideDomainsGson(): Gson = GsonBuilder().apply {
        setLenient()
        registerTypeAdapter(PriorityDomainArray::class.java, CommonDomainsAdapter())
    }.create()

    /**
     * Base URL is versionUpdateUrl rather than the account URL, with the shared client and the
     * unqualified Gson.
     */
    @Named(STARTUP)
    @Provides
    @Singleton
    fun retrofitStartup(client: OkHttpClient, sdk: AlrevoSdk, gson: Gson): Retrofit =
        Retrofit.Builder().client(client).baseUrl(sdk.accountNetConfig.versionUpdateUrl.toString())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
