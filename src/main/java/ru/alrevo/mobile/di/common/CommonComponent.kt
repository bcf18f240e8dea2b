/*
 * Dagger component that joins SdkModule and CommonModule into one CommonScope graph and exposes
 * its objects through provision methods. Because every provider in both modules is CommonScope,
 * each method returns the same instance for the life of one component. SdkModule must be passed in
 * through the builder because it carries the Application, while Dagger creates CommonModule
 * itself.
 */
package ru.alrevo.mobile.di.common

import dagger.Component
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.common.toolsFragments.fragments.contacts.NotificationConstructor
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.network.AccountNetConfig

@CommonScope
@Component(
    modules = [
        SdkModule::class,
        CommonModule::class
    ]
)
interface CommonComponent {
    fun provideAlrevoSdk(): AlrevoSdk
    fun provideAppPerformance(): BaseAppPerformance
    fun provideEnvironmentManager(): EnvironmentManager
    fun provideLocaleProvider(): LocaleProvider
    fun provideTradingEventMediator(): TradingEventMediator
    fun provideAppConfig(): AppConfig
    fun provideMobstatConfig(): MobstatNetConfig
    fun provideAuthConfig(): AccountNetConfig
    fun provideTradingAccountPrefs(): TradingAccountPrefs
    fun provideAccManager(): AccountManager
    fun provideErrorHandler(): ErrorHandler
    fun provideSessionExpiredHandler(): SessionExpiredHandler
    fun provideIncomingActionHandler(): IIncomingActionHandler
    fun provideNotificationConstructor(): NotificationConstructor

    /**
     * Only sdkModule can be set: SdkModule has a constructor argument, so the generated build()
     * throws IllegalStateException if sdkModule was not called first.
     */
    @Component.Builder
    interface Builder {
        fun build(): CommonComponent
        fun sdkModule(sdk: SdkModule): Builder
    }
}
