/*
 * Turns the injected Retrofit into a TodayNetworkService; being unscoped, create runs on every
 * injection, so each consumer gets its own proxy.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.alrevo.mobile.commons.network.TodayNetworkService

@Module
class TodayNetworkModule {

    @Provides
    internal fun provideNetworkService(retrofit: Retrofit): TodayNetworkService = retrofit.create(TodayNetworkService::class.java)

}
