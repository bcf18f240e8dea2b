/*
 * Builds the Retrofit instance used for authorization calls and creates IAuthService from it, both
 * scoped to the account component.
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
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService

@Module
class AuthNetworkModule {

    /**
     * The "Auth" qualifier separates this Retrofit from other Retrofit bindings, and the Gson it
     * uses must be the one bound as NullToDefaultValueAdapter.
     */
    @Provides
    @AccountScope
    @Named("Auth")
    fun provideRetrofit(okHttpClient: OkHttpClient, netConfig: AccountNetConfig, @Named("NullToDefaultValueAdapter") gson: Gson): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(netConfig.url.toString())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Provides
    @AccountScope
    fun provideAuthService(@Named("Auth") retrofit: Retrofit): IAuthService = retrofit.create(IAuthService::class.java)
}
