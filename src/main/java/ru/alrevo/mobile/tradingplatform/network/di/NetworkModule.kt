/*
 * Dagger module that supplies the trading scope's networking objects. The SDK's OkHttpClient and
 * one shared Moshi feed a Retrofit instance whose base URL comes from the SDK account config, and
 * every REST API interface is created from that Retrofit. The WebSocket, ping-measure and MT4/MT5
 * socket clients are built directly on the same OkHttpClient, most of them also on the shared
 * Moshi. Each provider is @TradingScope, so within one scoped component every consumer shares the
 * same client, converter and Retrofit.
 */
package ru.alrevo.mobile.tradingplatform.network.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.di.TradingScope
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClientImpl
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClientImpl
import ru.alrevo.mobile.tradingplatform.network.AsyncTradingWebSocketService
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.network.pingmeasure.WSPingMeasureManager
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.DealsHistoryService
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.StocksQuestionnaireApi
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter

@Module
class NetworkModule {
    /**
     * Built with no added adapters; the same instance serves Retrofit's converter and the socket
     * clients.
     */
    @Provides
    @TradingScope
    fun provideMoshi(): Moshi =
        Moshi.Builder().build()

    /**
     * Reuses the SDK's client instead of building one, so whatever interceptors and timeouts it
     * carries apply to all HTTP and WebSocket traffic from this module.
     */
    @Provides
    @TradingScope
    fun provideOkHttpClient(sdk: AlrevoSdk): OkHttpClient {
        return sdk.okHttpClient
    }

    @Provides
    @TradingScope
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        sdk: AlrevoSdk
    ): Retrofit {
        // The Rx adapter subscribes every call on the io scheduler, so callers need not add
        // subscribeOn. The base URL is read once per scope, and Retrofit rejects it if its path
        // lacks a trailing slash.
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .baseUrl(sdk.accountNetConfig.url)
            .build()
    }

    /**
     * The binding is declared as the star-projected TradingWebSocketService type, so consumers
     * must inject it under that type to get the async implementation.
     */
    @Provides
    @TradingScope
    fun provideTradingWebSocket(
        okHttpClient: OkHttpClient,
        authPersistence: AuthPersistence,
        moshi: Moshi,
        appPerformance: BaseAppPerformance
    ): TradingWebSocketService<*, *> = AsyncTradingWebSocketService(okHttpClient, authPersistence, moshi)

    @Provides
    @TradingScope
    fun provideWSPingMeasureManager(
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): WSPingMeasureManager =
        WSPingMeasureManager(
            okHttpClient,
            moshi
        )

    @Provides
    @TradingScope
    fun provideMT4TradingWebSocket(
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): MT4WebSocketClient =
        MT4WebSocketClientImpl(okHttpClient, moshi)

    /**
     * Unlike the MT4 client, this one takes the analytics adapter and no Moshi.
     */
    @Provides
    @TradingScope
    fun provideMT5TradingWebSocket(
        okHttpClient: OkHttpClient,
        tradingMainAnalyticsAdapter: TradingMainAnalyticsAdapter
    ): MT5WebSocketClient =
        MT5WebSocketClientImpl(okHttpClient, tradingMainAnalyticsAdapter)

    /**
     * Each API interface below is a Retrofit proxy sharing this scope's base URL, client, Moshi
     * converter and io-scheduled Rx adapter.
     */
    @Provides
    @TradingScope
    fun provideUnauthorizedApi(
        retrofit: Retrofit
    ): UnauthorizedApi {
        return retrofit.create(UnauthorizedApi::class.java)
    }

    @Provides
    @TradingScope
    fun provideAuthorizedApi(
        retrofit: Retrofit
    ): AuthorizedApi {
        return retrofit.create(AuthorizedApi::class.java)
    }

    @Provides
    @TradingScope
    fun provideMT5UnauthorizedApi(
        retrofit: Retrofit
    ): MT5UnauthorizedApi {
        return retrofit.create(MT5UnauthorizedApi::class.java)
    }

    @Provides
    @TradingScope
    fun provideStocksQuestionnaireApi(
        retrofit: Retrofit
    ): StocksQuestionnaireApi {
        return retrofit.create(StocksQuestionnaireApi::class.java)
    }

    @Provides
    @TradingScope
    fun provideDealsHistoryService(
        retrofit: Retrofit
    ): DealsHistoryService {
        return retrofit.create(DealsHistoryService::class.java)
    }

}
