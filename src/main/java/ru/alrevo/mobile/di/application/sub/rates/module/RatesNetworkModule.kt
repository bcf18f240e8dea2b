/*
 * Builds the rates transport: a Retrofit service over the unqualified Retrofit binding, not the
 * @Named ones. It also provides a WsClient handed to a WsDataHandler typed for WsRateData together
 * with Gson.
 */
package ru.alrevo.mobile.di.application.sub.rates.module

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.alrevo.mobile.commons.model.rates.WsRateData
import ru.alrevo.mobile.commons.network.RatesNetworkService
import ru.alrevo.mobile.commons.network.web_socket.WsClient
import ru.alrevo.mobile.commons.network.web_socket.WsDataHandler
import ru.alrevo.mobile.di.application.sub.rates.RatesScope

@Module
class RatesNetworkModule {
    @RatesScope
    @Provides
    internal fun provideRatesNetworkService(retrofit: Retrofit): RatesNetworkService = retrofit.create(RatesNetworkService::class.java)

    /**
     * Scoped, so the data handler and any other consumer in one component share a single WsClient.
     */
    @Provides
    @RatesScope
    internal fun provideWsClient(okClient: OkHttpClient): WsClient {
        return WsClient(okClient)
    }

    @Provides
    @RatesScope
    internal fun provideWsDataHandler(wsClient: WsClient, gson: Gson): WsDataHandler<WsRateData> {
        // The class object is passed because the generic argument is erased at runtime.
        return WsDataHandler(wsClient, gson, WsRateData::class.java)
    }
}
