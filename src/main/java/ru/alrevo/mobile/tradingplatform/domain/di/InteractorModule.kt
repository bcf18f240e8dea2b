/*
 * Dagger module that maps domain interfaces to their implementations, so injection sites depend
 * only on the interfaces. Every method is an abstract @Binds, so Dagger builds the Impl itself,
 * which must be injectable, and hands it out as the interface. @TradingScope makes each binding
 * one instance per TradingScope component.
 */
package ru.alrevo.mobile.tradingplatform.domain.di

import dagger.Binds
import dagger.Module
import ru.alrevo.mobile.tradingplatform.di.TradingScope
import ru.alrevo.mobile.tradingplatform.domain.connectivity.TradingServiceConnectivityWatcher
import ru.alrevo.mobile.tradingplatform.domain.connectivity.TradingServiceConnectivityWatcherImpl
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractorImpl
import ru.alrevo.mobile.tradingplatform.domain.interactor.SwitchActiveAccountInteractor
import ru.alrevo.mobile.tradingplatform.domain.interactor.SwitchActiveAccountInteractorImpl
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculationService
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculationServiceImpl
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculator
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculatorImpl
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCaseImpl
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCaseImpl

@Module
abstract class InteractorModule {

    @Binds
    @TradingScope
    abstract fun bindSaveInstrumentSelectionInteractor(interactor: SaveInstrumentSelectionInteractorImpl): SaveInstrumentSelectionInteractor

    @Binds
    @TradingScope
    abstract fun bindSwitchActiveAccountInteractor(interactor: SwitchActiveAccountInteractorImpl): SwitchActiveAccountInteractor

    @Binds
    @TradingScope
    abstract fun bindSwitchAccountUseCase(useCase: SwitchAccountUseCaseImpl): SwitchAccountUseCase

    /**
     * Because this binding is scoped, every consumer of IndicatorCalculationService in one
     * TradingScope component shares the same instance and any state it holds.
     */
    @Binds
    @TradingScope
    abstract fun bindIndicatorCalculationService(indicatorManager: IndicatorCalculationServiceImpl): IndicatorCalculationService

    @Binds
    @TradingScope
    abstract fun bindIndicatorCalculator(indicatorCalculator: IndicatorCalculatorImpl): IndicatorCalculator

    @Binds
    @TradingScope
    abstract fun bindTradingServiceConnectivityWatcher(watcherImpl: TradingServiceConnectivityWatcherImpl): TradingServiceConnectivityWatcher

    @Binds
    @TradingScope
    abstract fun bindCreateOrderDraftUseCase(useCase: CreateOrderDraftUseCaseImpl): CreateOrderDraftUseCase
}
