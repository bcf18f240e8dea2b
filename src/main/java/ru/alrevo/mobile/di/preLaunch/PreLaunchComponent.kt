/*
 * Dagger component that exposes a single AppRemoteConfig, built from PreLaunchModule under
 * PreLaunchScope through its Builder.
 */
package ru.alrevo.mobile.di.preLaunch

import dagger.Component

import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig

@PreLaunchScope
@Component(modules = [PreLaunchModule::class])
interface PreLaunchComponent {
    fun provideAppRemoteConfig(): AppRemoteConfig

    @Component.Builder
    interface Builder {
        fun build(): PreLaunchComponent

        /**
         * PreLaunchModule has a no-argument constructor, so Dagger can create it if this setter is
         * never called.
         */
        fun preLaunchModule(preLaunchModule: PreLaunchModule): Builder
    }
}
