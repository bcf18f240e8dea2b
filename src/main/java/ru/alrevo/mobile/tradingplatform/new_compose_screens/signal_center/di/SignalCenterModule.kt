/*
 * Supplies the signal center's network objects: a Retrofit built on the SDK's HTTP client and
 * account base URL, and the service created from it. Both are scoped, so each component keeps one
 * instance of each.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.OkHttpClient
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalCenterService
import ru.alrevo.personal_account.common.network.AccountNetConfig

@Module
class SignalCenterModule {

    /**
     * The Named qualifier keeps this Retrofit apart from other Retrofit bindings. Moshi handles
     * JSON, and the base URL comes from AccountNetConfig.url as a string, which Retrofit rejects
     * unless its path ends in a slash.
     */
    @Provides
    @SignalCenterScope
    @Named(SIGNAL_CENTER)
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        netConfig: AccountNetConfig
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(netConfig.url.toString())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    /**
     * Takes the qualified Retrofit above, so the service uses the account base URL and Moshi
     * conversion.
     */
    @Provides
    @SignalCenterScope
    fun provideSignalCenterService(
        @Named(SIGNAL_CENTER) retrofit: Retrofit
    ): SignalCenterService =
        retrofit.create(SignalCenterService::class.java)


    /**
     * These providers are unscoped, so each injection reads from AlrevoSdk.getInstance() again.
     */
    @Provides
    fun providesOkHttpClient(alrevoSdk: AlrevoSdk): OkHttpClient =
        alrevoSdk.okHttpClient

    @Provides
    fun providesAlrevoSdk(): AlrevoSdk =
        AlrevoSdk.getInstance()

    @Provides
    fun provideNetworkInfo(sdk: AlrevoSdk): AccountNetConfig =
        sdk.accountNetConfig

    /**
     * Builds a new handler from the SDK's context and account manager on each injection.
     * SignalCenterUseCaseImpl receives it.
     */
    @Provides
    fun providesSessionExpiredHandler(alrevoSdk: AlrevoSdk): SessionExpiredHandler =
        SessionExpiredHandler(alrevoSdk.context, alrevoSdk.accountManager)


    companion object {
        // Qualifier shared by provideRetrofit and provideSignalCenterService. Both uses must match
        // for Dagger to resolve the service's Retrofit.
        const val SIGNAL_CENTER = "SIGNAL_CENTER"
    }

}
