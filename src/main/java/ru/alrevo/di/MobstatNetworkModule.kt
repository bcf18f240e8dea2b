/*
 * Builds the two Retrofit instances used by the mobstat analytics code and creates its service
 * interfaces from them. Both share the injected OkHttpClient and the unqualified Gson but point at
 * different hosts, so the @Named qualifiers keep Dagger from confusing two Retrofit bindings.
 */
package ru.alrevo.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.mobstat.network.IDeviceRegisterService
import ru.alrevo.analytics.mobstat.network.IMobstatService
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig

@Module
class MobstatNetworkModule {

    /**
     * Qualifier names; each Retrofit provider and the provider that consumes it must use the same
     * constant.
     */
    companion object {
        const val STAT = "Stat"
        const val REGISTER = "Register"
    }

    /**
     * Base URL comes from MobstatNetConfig; Retrofit rejects a base URL whose path does not end in
     * '/', so a bad config fails the first time this binding is resolved.
     */
    @Named(STAT)
    @Provides
    @Singleton
    fun retrofit(client: OkHttpClient, networkInfo: MobstatNetConfig, gson: Gson): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(networkInfo.url.toString())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Uses the account host, not the mobstat one.
     */
    @Named(REGISTER)
    @Provides
    @Singleton
    fun provideRegisterServiceRetrofit(client: OkHttpClient, sdk: AlrevoSdk, gson: Gson): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(sdk.accountNetConfig.url.toString())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideAuthService(@Named(STAT) retrofit: Retrofit): IMobstatService {
        return retrofit.create(IMobstatService::class.java)
    }

    @Provides
    @Singleton
    fun provideDeviceRegisterService(@Named(REGISTER) retrofit: Retrofit): IDeviceRegisterService {
        return retrofit.create(IDeviceRegisterService::class.java)
    }

}
