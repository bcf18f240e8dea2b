/*
 * Dagger bindings that build the mobstat analytics objects: the two Retrofit services feed
 * MobstatInteractor, which, with config, preferences and Gson, feeds MobstatPresenter, all as
 * singletons of SdkComponent.
 */
package ru.alrevo.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.analytics.mobstat.MobstatInteractor
import ru.alrevo.analytics.mobstat.MobstatPresenter
import ru.alrevo.analytics.mobstat.network.IDeviceRegisterService
import ru.alrevo.analytics.mobstat.network.IMobstatService
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig
import ru.alrevo.common.preference.PreferenceRepository

@Module
class MobstatModule {

    @Provides
    @Singleton
    fun provideStatInteractor(mobStatService: IMobstatService, deviceRegisterService: IDeviceRegisterService): MobstatInteractor =
        MobstatInteractor(mobStatService, deviceRegisterService)

    @Provides
    @Singleton
    fun provideStatPresenter(
        interactor: MobstatInteractor,
        appConfig: AppConfig,
        prefRepo: PreferenceRepository,
        gson: Gson
    ): MobstatPresenter =
        MobstatPresenter(interactor, appConfig, prefRepo, gson)

    @Provides
    @Singleton
    fun provideStatNetConfig(sdk: AlrevoSdk): MobstatNetConfig = sdk.mobstatNetConfig

}
