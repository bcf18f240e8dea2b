/*
 * Supplies the network and captcha objects that the authorization screens depend on. One qualified
 * Retrofit is built from the SDK's account network config and a named Gson. The authorization,
 * registration, trading-account-params and GeeTest services are all created from that same
 * Retrofit. The GeeTest service then feeds GeeTestInteractor, which feeds CaptchaHandler. Most
 * bindings are scoped, so each lives once per AuthorizationComponent.
 */
package ru.alrevo.new_compose_screens.authorization.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import ru.alrevo.new_compose_screens.authorization.data.RegistrationService
import ru.alrevo.new_compose_screens.authorization.data.TradingAccountParamsService
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.geetest.CaptchaHandler
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService

@Module
class AuthorizationModule {

    companion object{
        /**
         * Qualifier name that separates this component's Retrofit from other Retrofit bindings in
         * the graph; providers and consumers must both use it.
         */
        const val AUTHORIZATION = "AUTHORIZATION"
    }

    @AuthorizationScope
    @Provides
    @Named(AUTHORIZATION)
    fun provideRetrofit(okHttpClient: OkHttpClient,
                        netConfig: AccountNetConfig,
                        @Named("NullToDefaultValueAdapter") gson: Gson
    ): Retrofit {
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so netConfig.url must
        // keep that form. The Rx call adapter lets service methods return RxJava 2 types, and Gson
        // parses the response bodies.
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(netConfig.url.toString())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /**
     * Unscoped, so the config is read again from the SDK on every request for it.
     */
    @Provides
    fun provideNetworkInfo(sdk: AlrevoSdk): AccountNetConfig {
        return sdk.accountNetConfig
    }

    /**
     * All three services share the single scoped Retrofit, so they use the same client, base URL
     * and converter.
     */
    @AuthorizationScope
    @Provides
    fun provideAuthorizationService(@Named(AUTHORIZATION) retrofit: Retrofit): AuthorizationService{
        return retrofit.create(AuthorizationService::class.java)
    }

    @AuthorizationScope
    @Provides
    fun provideRegistrationService(@Named(AUTHORIZATION) retrofit: Retrofit): RegistrationService{
        return retrofit.create(RegistrationService::class.java)
    }

    @AuthorizationScope
    @Provides
    fun provideTradingAccountParamsService(@Named(AUTHORIZATION) retrofit: Retrofit): TradingAccountParamsService {
        return retrofit.create(TradingAccountParamsService::class.java)
    }

    /**
     * Forms a chain: the GeeTest service is made from the shared Retrofit, the interactor wraps it
     * together with AppConfig, and the handler wraps the interactor, each once per component.
     */
    @AuthorizationScope
    @Provides
    fun provideCaptchaHandler(geeTestInteractor: GeeTestInteractor) = CaptchaHandler(geeTestInteractor)

    @AuthorizationScope
    @Provides
    fun provideGeeTestInteractor(service: GeeTestNetworkService, appConfig: AppConfig) = GeeTestInteractor(service, appConfig)

    @AuthorizationScope
    @Provides
    fun provideCaptchaService(@Named(AUTHORIZATION) retrofit: Retrofit): GeeTestNetworkService = retrofit.create(GeeTestNetworkService::class.java)

    /**
     * The SDK's account manager is fetched on first use and then reused for the rest of the
     * component's lifetime.
     */
    @AuthorizationScope
    @Provides
    fun provideAccountManager(sdk: AlrevoSdk): AccountManager = sdk.accountManager
}
