/*
 * Root application-scoped Dagger component. It combines AppModule, RepositoryModule and
 * RetrofitModule with the bindings exposed by the trading, common and pre-launch components. It
 * injects members into the listed Android classes and hands out builders for the today, rates and
 * personal-account subcomponents, which ComponentsHolder caches.
 */
package ru.alrevo.mobile.di.application

import dagger.Component

import javax.inject.Provider

import ru.alrevo.mobile.app.BaseApplication
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.commons.ui.onboarding.OnboardingViewModel
import ru.alrevo.mobile.commons.ui.stories.StoriesViewModel
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.a_onboarding.OnboardingActivity
import ru.alrevo.mobile.content.a_splash.SplashActivity
import ru.alrevo.mobile.content.a_splash.app_update.UpdateViewModel
import ru.alrevo.mobile.content.pages.today.sections.analytics.rv.AnalyticsSectionAdapter
import ru.alrevo.mobile.di.application.sub.rates.RatesComponent
import ru.alrevo.mobile.di.application.sub.today.TodayComponent
import ru.alrevo.mobile.di.common.CommonComponent
import ru.alrevo.mobile.di.personalAcc.PersonalAccComponent
import ru.alrevo.mobile.di.preLaunch.PreLaunchComponent
import ru.alrevo.mobile.push.MessagingService
import ru.alrevo.mobile.push.SilentPushReceiver
import ru.alrevo.mobile.push.handler.SilentPushHandler
import ru.alrevo.mobile.tradingplatform.di.TradingComponent

/**
 * Only the provision methods declared on the dependency interfaces are visible to this graph,
 * whereas every binding of a listed module can be used.
 */
@Component(
    modules = [
        AppModule::class,
        RepositoryModule::class,
        RetrofitModule::class,
    ],
    dependencies = [
        TradingComponent::class,
        CommonComponent::class,
        PreLaunchComponent::class
    ]
)
@AppScope
interface AppComponent {

    fun inject(application: BaseApplication)

    fun inject(urlFactory: UrlFactory)


    /** * * * * * * * * * * * * * * * * * * * * *
     * ACTIVITIES
     * * * * * * * * * * * * * * * * * * * * * */

    fun inject(mainActivity: MainActivity)

    fun inject(onboardingActivity: OnboardingActivity)

    fun inject(splashActivity: SplashActivity)


    /** * * * * * * * * * * * * * * * * * * * * *
     * ADAPTERS
     * * * * * * * * * * * * * * * * * * * * * */

    fun inject(analyticsSectionAdapter: AnalyticsSectionAdapter)

    fun inject(messagingService: MessagingService)

    fun inject(silentPushHandler: SilentPushHandler)

    fun inject(silentPushReceiver: SilentPushReceiver)

    /** * * * * * * * * * * * * * * * * * * * * *
     * SUBCOMPONENTS
     * * * * * * * * * * * * * * * * * * * * * */

    fun personalAccComponentBuilder(): PersonalAccComponent.Builder

    /**
     * Subcomponents built from these builders can use every binding of this component along with
     * their own modules.
     */
    fun todayComponentBuilder(): TodayComponent.Builder

    fun ratesComponentBuilder(): RatesComponent.Builder


    /** * * * * * * * * * * * * * * * * * * * * *
     * VIEW_MODELS
     * * * * * * * * * * * * * * * * * * * * * */

    fun onboardingOnboardingViewModel(): Provider<OnboardingViewModel>

    /**
     * Returning a Provider lets the caller obtain the view model on demand, with each get() going
     * through the binding, rather than receiving one instance at injection time.
     */
    fun storiesViewModel(): Provider<StoriesViewModel>

    fun updateViewModel():  Provider<UpdateViewModel>


    /**
     * Each dependency component must be set before build(), or the generated builder throws
     * IllegalStateException; ComponentsHolder sets all six entries.
     */
    @Component.Builder
    interface Builder {

        fun appModule(app: AppModule): Builder

        fun repositoryModule(repository: RepositoryModule): Builder

        fun retrofitModule(retrofit: RetrofitModule): Builder

        fun commonComponent(commonComponent: CommonComponent): Builder

        fun tradingComponent(tradingComponent: TradingComponent): Builder

        fun preLaunchComponent(preLaunchComponent: PreLaunchComponent): Builder

        fun build(): AppComponent

    }

}
