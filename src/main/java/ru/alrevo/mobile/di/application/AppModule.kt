/*
 * Supplies the application-wide bindings of AppComponent from the Application passed to the
 * constructor. That one object is exposed as both Application and Context, and most other
 * providers wrap it in persistence, network-state, routing, proxy and web-view helpers. Methods
 * marked @AppScope give one shared instance per AppComponent. LaunchFactory and the three
 * feature-toggle bindings are unscoped and are built again for each injection.
 */
package ru.alrevo.mobile.di.application

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import ru.alrevo.AppConfig
import ru.alrevo.common.network.proxy.ProxyManager
import ru.alrevo.data.repository.RestartAppRepository
import ru.alrevo.data.repository.RestartAppRepositoryImpl
import ru.alrevo.mobile.commons.AppsRouteHelper
import ru.alrevo.mobile.commons.SharedPreferencesUtil
import ru.alrevo.mobile.commons.ViewedStyleProcessor
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.commons.network.statuscheck.NetworkConnectionStateSource
import ru.alrevo.mobile.commons.network.statuscheck.NetworkConnectionStateSourceImpl
import ru.alrevo.mobile.commons.predictable.LaunchFactory
import ru.alrevo.mobile.commons.predictable.actions.DefaultFavoriteRates
import ru.alrevo.mobile.commons.storage.AppUpdatePersistence
import ru.alrevo.mobile.commons.storage.AppUpdatePersistenceImpl
import ru.alrevo.mobile.commons.storage.NotificationsPermissionPersistence
import ru.alrevo.mobile.commons.storage.NotificationsPermissionPersistenceImpl
import ru.alrevo.mobile.commons.storage.OnboardingFlagsPersistence
import ru.alrevo.mobile.commons.storage.OnboardingFlagsPersistenceImpl
import ru.alrevo.mobile.commons.ui.web_view.MWebView
import ru.alrevo.mobile.commons.ui.web_view.configureWebViewClient
import ru.alrevo.mobile.content.a_onboarding.OnboardingConfigManager
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.db.RoomDb
import ru.alrevo.mobile.push.PushMessagesRelay
import ru.alrevo.mobile.push.handler.SilentPushHandler
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesImpl
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistenceImpl

@Module
class AppModule(private val appContext: Application) {

    /**
     * This method and provideContext return the same Application, so any Context injected from
     * this graph is the application context.
     */
    @Provides
    @AppScope
    internal fun provideApplication(): Application {
        return appContext
    }

    @Provides
    @AppScope
    internal fun provideContext(): Context {
        return appContext
    }

    /**
     * Unscoped, so every injection gets a new LaunchFactory with one DefaultFavoriteRates action
     * added to its workThreadPredictable list. That action uses the app-scoped RoomDb and
     * SharedPreferencesUtil from RepositoryModule.
     */
    @Provides
    internal fun provideLaunchFactory(
        roomDb: RoomDb,
        shPreferences: SharedPreferencesUtil
    ): LaunchFactory {
        return LaunchFactory().also {
            it.workThreadPredictable.add(DefaultFavoriteRates(roomDb, shPreferences))
        }
    }

    @Provides
    @AppScope
    internal fun provideSChangeStyleUtil(): ViewedStyleProcessor {
        return ViewedStyleProcessor()
    }

    /**
     * EnvironmentManager is not provided in this module, so it has to be bound elsewhere in the
     * graph.
     */
    @Provides
    @AppScope
    internal fun provideUrlFactory(environmentManager: EnvironmentManager): UrlFactory {
        return UrlFactory(environmentManager)
    }

    /**
     * One view is kept for the whole AppComponent and is created with the application context. Its
     * client is configured and both focus flags are set before any caller receives it. Focusable
     * in touch mode lets the view take focus when tapped.
     */
    @Provides
    @AppScope
    internal fun provideMyAlrevoWebView(context: Context): MWebView {
        return MWebView(context).also {
            it.configureWebViewClient()
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
    }

    @Provides
    @AppScope
    internal fun provideMtRouteHelper(context: Context): AppsRouteHelper {
        return AppsRouteHelper(context)
    }

    @Provides
    @AppScope
    internal fun providePushMessageRelay(): PushMessagesRelay {
        return PushMessagesRelay()
    }

    @Provides
    @AppScope
    internal fun provideSilentPushHandler():SilentPushHandler {
        return SilentPushHandler()
    }

    /**
     * Each persistence receives the Application as its Context, so it is not tied to any single
     * screen.
     */
    @Provides
    @AppScope
    internal fun provideOnboardingFlagsPersistence(context: Context): OnboardingFlagsPersistence {
        return OnboardingFlagsPersistenceImpl(context)
    }

    @Provides
    @AppScope
    internal fun provideAppUpdatePersistence(context: Context): AppUpdatePersistence {
        return AppUpdatePersistenceImpl(context)
    }

    @Provides
    @AppScope
    internal fun provideNotificationsPermissionPersistence(context: Context): NotificationsPermissionPersistence {
        return NotificationsPermissionPersistenceImpl(context)
    }

    @Provides
    @AppScope
    internal fun provideNetworkConnectionStateSource(context: Context): NetworkConnectionStateSource {
        return NetworkConnectionStateSourceImpl(context)
    }

    /**
     * This persistence, the repository and the toggles below are all unscoped, so each
     * FeatureToggles injection creates a fresh chain over the same Context.
     */
    @Provides
    fun provideFeatureTogglesPersistence(context: Context): FeatureTogglesPersistence {
        return FeatureTogglesPersistenceImpl(context)
    }

    @Provides
    fun provideFeatureTogglesRepository(featureTogglesPersistence: FeatureTogglesPersistence): FeatureTogglesRepository = FeatureTogglesRepositoryImpl(featureTogglesPersistence)

    /**
     * AppRemoteConfig is not provided in this module; it has to come from elsewhere in the graph.
     */
    @Provides
    fun provideFeatureToggles(
        featureTogglesRepository: FeatureTogglesRepository,
        remoteConfig: AppRemoteConfig,
    ): FeatureToggles = FeatureTogglesImpl(featureTogglesRepository, remoteConfig)

    /**
     * AppConfig is likewise supplied from outside this module.
     */
    @Provides
    @AppScope
    internal fun provideOnboardingConfigManager(appConfig: AppConfig):OnboardingConfigManager {
        return OnboardingConfigManager(appConfig)
    }

    @Provides
    @AppScope
    internal fun provideProxyManager(context: Context): ProxyManager {
        return ProxyManager(context)
    }

    @Provides
    @AppScope
    internal fun provideRestartAppRepository(context: Context): RestartAppRepository {
        return RestartAppRepositoryImpl(context)
    }

}
