/*
 * Supplies the networking for the payment methods screens. The account network config from the SDK
 * gives the base URL, which is combined with the OkHttpClient into a Retrofit instance, and that
 * instance creates PaymentMethodsService. OkHttpClient and AlrevoSdk are not provided in this
 * subcomponent, so the parent graph must supply them.
 */
package ru.alrevo.new_compose_screens.payment_methods.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.new_compose_screens.payment_methods.data.PaymentMethodsService
import ru.alrevo.personal_account.common.network.AccountNetConfig

@Module
class PaymentMethodsModule {

    companion object {
        const val PAYMENT_METHODS_SCOPE_TAG = "PAYMENT_METHODS_SCOPE_TAG"
    }

    @Provides
    @PaymentMethodsScope
    fun providePaymentMethodService(
        @Named(PAYMENT_METHODS_SCOPE_TAG) retrofit: Retrofit
    ): PaymentMethodsService {
        return retrofit.create(PaymentMethodsService::class.java)
    }

    /**
     * The tag qualifier keeps this Retrofit separate from any unqualified Retrofit in the parent
     * graph. Retrofit throws at build time if the base URL path does not end in a slash.
     */
    @Provides
    @Named(PAYMENT_METHODS_SCOPE_TAG)
    @PaymentMethodsScope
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

    @Provides
    fun provideNetworkInfo(
        sdk: AlrevoSdk
    ): AccountNetConfig {
        return sdk.accountNetConfig
    }

}
