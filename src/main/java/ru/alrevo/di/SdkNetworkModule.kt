/*
 * Binds OkHttpClient to SdkOkClient.client, unscoped, so Dagger reads that property at each
 * injection.
 */
package ru.alrevo.di

import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import ru.alrevo.common.network.SdkOkClient

@Module
class SdkNetworkModule {

    @Provides
    fun provideOkClient(): OkHttpClient = SdkOkClient.client

}
