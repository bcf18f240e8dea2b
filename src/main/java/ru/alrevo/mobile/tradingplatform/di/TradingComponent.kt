/*
 * Declares the Dagger graph for the trading feature: the listed modules supply bindings, the
 * Builder takes objects created outside, and the provision methods below hand selected objects to
 * code outside the graph. TradingComponentsHolder builds it through the generated
 * DaggerTradingComponent and keeps the single instance.
 */
package ru.alrevo.mobile.tradingplatform.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.domain.connectivity.TradingServiceConnectivityWatcher
import ru.alrevo.mobile.tradingplatform.domain.di.InteractorModule
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.di.RepositoriesMT5Module
import ru.alrevo.mobile.tradingplatform.mt5.di.UseCasesMT5Module
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.AuthRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.di.RepositoryModule
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.mobile.tradingplatform.ui.di.TradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.di.TradingFlowModule
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator

/**
 * Bindings marked TradingScope in these modules are created once per component instance and reused
 * on every later request.
 */
@TradingScope
@Component(
    modules = [
        RepositoryModule::class,
        ApplicationModule::class,
        InteractorModule::class,
        TradingFlowModule::class,
        TrueTimeModule::class,
        UseCasesMT5Module::class,
        RepositoriesMT5Module::class,
    ]
)
interface TradingComponent {

    /**
     * Each BindsInstance setter puts the passed object into the graph as it is; because none of
     * the parameters is nullable, Dagger's build throws if any setter was never called.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun sdk(alrevoSdk: AlrevoSdk): Builder

        @BindsInstance
        fun accountMediator(mediator: TradingEventMediator): Builder

        @BindsInstance
        fun remoteConfig(remoteConfig: AppRemoteConfig): Builder

        @BindsInstance
        fun appPerformance(appPerformance: BaseAppPerformance): Builder

        @BindsInstance
        fun errorHandler(errorHandler: ErrorHandler): Builder

        @BindsInstance
        fun sessionExpiredHandler(sessionExpiredHandler: SessionExpiredHandler): Builder

        @BindsInstance
        fun localeProvider(localeProvider: LocaleProvider): Builder

        fun build(): TradingComponent
    }

    /**
     * Provision methods for consumers outside the graph; they return the same object on repeated
     * calls only when their binding is scoped.
     */
    fun switchAccountUseCase(): SwitchAccountUseCase
    fun accountRepository(): AccountRepository
    fun authRepository(): AuthRepository
    fun tradingService(): TradingService
    fun tradingServiceConnectivityWatcher(): TradingServiceConnectivityWatcher
    /**
     * Returns a new builder for the child TradingFlowComponent, which can reach this component's
     * bindings; TradingComponentsHolder.initTradingFlowComponent calls build on it.
     */
    fun tradingFlowComponent(): TradingFlowComponent.Builder
}
