/*
 * Binds AppRemoteConfigImpl as AppRemoteConfig. The binding is scoped, so each component reuses
 * one instance.
 */
package ru.alrevo.mobile.di.preLaunch

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.remoteconfig.AppRemoteConfigImpl
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig

@Module
class PreLaunchModule {
    @Provides
    @PreLaunchScope
    fun provideAppRemoteConfig() : AppRemoteConfig {
        return AppRemoteConfigImpl()
    }
}
