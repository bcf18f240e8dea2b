/*
 * Builds the document center's network stack. The SDK supplies an AccountNetConfig, whose url
 * becomes the Retrofit base URL. Retrofit is built on the injected OkHttpClient with a Moshi
 * converter, and DocumentCenterService is created from it. Retrofit and the service are each
 * created once per DocumentCenterScope.
 */
package ru.alrevo.new_compose_screens.document_center.di

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import ru.alrevo.AlrevoSdk
import ru.alrevo.new_compose_screens.document_center.data.DocumentCenterService
import ru.alrevo.personal_account.common.network.AccountNetConfig

@Module
class DocumentCenterModule {

    /**
     * The Named qualifier keeps this Retrofit apart from any unqualified Retrofit binding in the
     * parent graph; the service provider below requests the same name.
     */
    @Provides
    @Named(DOCUMENT_CENTER)
    @DocumentCenterScope
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        netConfig: AccountNetConfig
    ): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(netConfig.url.toString())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    /**
     * Unscoped, so getAccountNetConfig() is called again each time an AccountNetConfig is
     * injected.
     */
    @Provides
    fun provideNetworkInfo(sdk: AlrevoSdk): AccountNetConfig = sdk.getAccountNetConfig()

    @Provides
    @DocumentCenterScope
    fun provideDocumentCenterService(
        @Named(DOCUMENT_CENTER) retrofit: Retrofit
    ): DocumentCenterService = retrofit.create(DocumentCenterService::class.java)

    companion object {
        // Shared qualifier string; the producer and the consumer must use the same value.
        const val DOCUMENT_CENTER = "DOCUMENT_CENTER"
    }
}
