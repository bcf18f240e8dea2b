/*
 * Provides CommonScope singletons that do not come from the SDK, taking the Application from
 * SdkModule. The EnvironmentManager made here also feeds the environment-based configs in
 * SdkModule.
 */
package ru.alrevo.mobile.di.common

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.alrevo.analytics.app_performance.AppPerformance
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefsImpl
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator

@Module
class CommonModule {

    @Provides
    @CommonScope
    fun makeLocaleProvider(): LocaleProvider = object : LocaleProvider {
        override fun getLocaleForWebServices(): String = localeManager.langForWebService
        override fun getOperatorCountryCode(): String = localeManager.operatorCountryCode
        override fun getPhoneCountryCode(): String = localeManager.phoneCountryCode
    }

    @Provides
    @CommonScope
    fun makeTradingEventMediator() = TradingEventMediator()

    @Provides
    @CommonScope
    fun makeAppPerformance(environmentManager: EnvironmentManager): BaseAppPerformance {
        return AppPerformance().also {
            it.setEnvironment(environmentManager.currentEnvironment.name)
        }
    }

    @Provides
    @CommonScope
    fun makeEnvironmentsManager(context: Application): EnvironmentManager = EnvironmentManager(context)

    @Provides
    @CommonScope
    fun makeTTradingAccountPrefs(context: Application): TradingAccountPrefs =
        TradingAccountPrefsImpl(
            context = context
        )
}
