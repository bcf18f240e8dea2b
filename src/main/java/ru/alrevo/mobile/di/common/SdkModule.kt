/*
 * Builds the SDK and the objects around it from the current environment and locale.
 * EnvironmentManager supplies URL parts for AccountNetConfig and MobstatNetConfig, which go into
 * AlrevoSdk together with AppConfig. The SDK's AccountManager then backs the error and
 * session-expiry handlers, and the incoming-action handler registers itself with the SDK. Every
 * binding is CommonScope, so environment and locale values are read once, when each object is
 * first requested, and stay fixed for the component's life.
 */
package ru.alrevo.mobile.di.common

import android.app.Application
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.common.toolsFragments.fragments.contacts.NotificationConstructor
import ru.alrevo.common.utils.decrypt
import ru.alrevo.common.utils.postWork
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.commons.incomingActions.AlpMobileActionHandler
import ru.alrevo.mobile.commons.isForChina
import ru.alrevo.mobile.commons.network.HeadersNetworkInterceptors
import ru.alrevo.mobile.content.a_splash.FindFastestHostService
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.push.MobileNotificationConstructor
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesImpl
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistenceImpl
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.network.AccountNetConfig

@Module
class SdkModule(private val context: Application) {

    @Provides
    @CommonScope
    fun provideAlrevoSdk(
        context: Application,
        app: AppConfig,
        account: AccountNetConfig,
        mobstat: MobstatNetConfig
    ): AlrevoSdk = AlrevoSdk.Companion.Builder(context)
        .apply {
            appConfig = app
            accountNetConfig = account
            mobstatNetConfig = mobstat
            // Here appConfig resolves to the builder property assigned two lines above, so this
            // line must stay after that assignment.
            networkInterceptors = mutableListOf<Interceptor>(HeadersNetworkInterceptors(localeManager, appConfig))
            disableSSlCheck = false
        }
        .build(
            BuildConfig.BUILD_TYPE.isForChina(),
            FindFastestHostService.isHostSearchCompleted
        ).also { sdk ->
            postWork {
                sdk.enableFirebaseLogs(true)
                sdk.mobstat.registerStartApp()
            }
        }

    @Provides
    @CommonScope
    fun provideApplication(): Application = context


    /**
     * Each URL part must be present as a String in currentEnvironmentUrls; a missing entry or
     * another type makes the cast throw, and the provision fails.
     */
    @Provides
    @CommonScope
    fun provideMobstatConfig(environmentManager: EnvironmentManager): MobstatNetConfig = MobstatNetConfig(
        environmentManager.currentEnvironmentUrls[EnvironmentConstants.EnvironmentUrl.MOB_STAT_PROTOCOL] as String,
        environmentManager.currentEnvironmentUrls[EnvironmentConstants.EnvironmentUrl.MOB_STAT_HOST] as String,
        environmentManager.currentEnvironmentUrls[EnvironmentConstants.EnvironmentUrl.MOB_STAT_VERSION] as String
    )

    @Provides
    @CommonScope
    fun provideAppConfig(context: Application, environmentManager: EnvironmentManager): AppConfig =
        AppConfig(context.applicationContext).apply {
            localeDevice = localeManager.localeFromDeviceSettings
            localeApp = localeManager.langForWebService
            operatorCountryCode = localeManager.operatorCountryCode
            phoneCountryCode = localeManager.phoneCountryCode
            appName = context.applicationInfo.packageName
            mobileAppId = 1
            chatApplicationId = "cVT4X0bg5niqbnpu2C6Dtzu716NoJ3R6".decrypt()
            isDebug = false
            // Maps the app environment onto the SDK environment
            environment =
                when (environmentManager.currentEnvironment) {
                    // The when has no else branch, so every new EnvironmentConstants.Environment
                    // value must be mapped here before the code compiles.
                    EnvironmentConstants.Environment.TRUNK -> AppConfig.Environment.TRUNK
                    EnvironmentConstants.Environment.TRUNK2 -> AppConfig.Environment.TRUNK2
                    EnvironmentConstants.Environment.DEBUG -> AppConfig.Environment.DEBUG
                    EnvironmentConstants.Environment.RC -> AppConfig.Environment.RC
                    EnvironmentConstants.Environment.DEV -> AppConfig.Environment.DEV
                    EnvironmentConstants.Environment.PROD -> AppConfig.Environment.PROD
                    EnvironmentConstants.Environment.CUSTOM -> AppConfig.Environment.CUSTOM
                    EnvironmentConstants.Environment.STAGING -> AppConfig.Environment.STAGING
                }
        }

    @Provides
    @CommonScope
    fun provideFeatureTogglesPersistence(context: Application): FeatureTogglesPersistence =
        FeatureTogglesPersistenceImpl(context)

    @Provides
    @CommonScope
    fun provideFeatureTogglesRepository(
        featureTogglesPersistence: FeatureTogglesPersistence,
    ): FeatureTogglesRepository = FeatureTogglesRepositoryImpl(featureTogglesPersistence)

    /**
     * The chain runs from persistence to repository to FeatureTogglesImpl, which also takes the
     * remote config; CommonComponent has no provision method for FeatureToggles.
     */
    @Provides
    @CommonScope
    fun provideFeatureToggles(
        featureTogglesRepository: FeatureTogglesRepository,
        remoteConfig: AppRemoteConfig
    ): FeatureToggles = FeatureTogglesImpl(featureTogglesRepository, remoteConfig)

    /**
     * Uses the backend URL parts under the same cast rule as the mobstat config, plus the
     * web-service language read once at creation.
     */
    @Provides
    @CommonScope
    fun provideAuthConfig(environmentManager: EnvironmentManager): AccountNetConfig = AccountNetConfig(
        environmentManager.currentEnvironmentUrls[EnvironmentConstants.EnvironmentUrl.BACK_PROTOCOL] as String,
        environmentManager.currentEnvironmentUrls[EnvironmentConstants.EnvironmentUrl.BACK_HOST] as String,
        environmentManager.currentEnvironmentUrls[EnvironmentConstants.EnvironmentUrl.BACK_API_VERSION] as String,
        localeManager.langForWebService
    )

    /**
     * Returns the SDK's own AccountManager rather than a new one, so requesting it builds
     * AlrevoSdk first, and both handlers below share that instance.
     */
    @Provides
    @CommonScope
    fun provideAccManager(sdk: AlrevoSdk): AccountManager = sdk.accountManager


    @Provides
    @CommonScope
    internal fun provideErrorHandler(
        application: Application,
        accountManager: AccountManager
    ): ErrorHandler {
        return ErrorHandler(application, accountManager)
    }

    @Provides
    @CommonScope
    internal fun provideSessionExpiredHandler(
        application: Application,
        accountManager: AccountManager
    ): SessionExpiredHandler {
        return SessionExpiredHandler(application, accountManager)
    }

    @Provides
    @CommonScope
    internal fun provideIncomingActionHandler(
        sdk: AlrevoSdk,
        application: Application
    ): IIncomingActionHandler {
        // Registration happens inside the scoped provider, so one component adds the handler to
        // the SDK's global handler once; a rebuilt component registers a new handler on its new
        // SDK.
        return AlpMobileActionHandler(sdk, application).apply {
            sdk.globalActionHandler.addHandler(this)
        }
    }

    @Provides
    @CommonScope
    fun provideNotificationConstructor(application: Application): NotificationConstructor {
        return MobileNotificationConstructor(application)
    }
}
