/*
 * Builds the Retrofit instance for the registration flow and creates the service proxies that talk
 * through it. The client points at the account network config's URL, parses JSON with the injected
 * Gson and returns RxJava 2 types; both services share this one scoped instance.
 */
package ru.alrevo.di.personal_account

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService
import ru.alrevo.personal_account.components.registration.common.network.IRegService

@Module
class RegNetworkModule {

    /**
     * The Registration qualifier keeps this instance apart from other Retrofit bindings; unlike
     * the RegFull one, calls run on whichever thread subscribes.
     */
    @AccountScope
    @Provides
    @Named("Registration")
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        netConfig: AccountNetConfig,
        gson: Gson,
    ): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(netConfig.url.toString())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @AccountScope
    @Provides
    fun provideRegService(@Named("Registration") retrofit: Retrofit): IRegService {
        return retrofit.create(IRegService::class.java)
    }

    @AccountScope
    @Provides
    fun provideCaptchaService(@Named("Registration") retrofit: Retrofit): GeeTestNetworkService {
        return retrofit.create(GeeTestNetworkService::class.java)
    }
}
