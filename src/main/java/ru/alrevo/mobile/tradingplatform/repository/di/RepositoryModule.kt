/*
 * Binds each repository interface to its implementation for injection, with one instance per
 * TradingScope. It includes the network and storage modules so the implementations' constructor
 * dependencies can be resolved. Each @Binds method has no body; Dagger creates the implementation
 * through its @Inject constructor and hands it out wherever the interface is asked for.
 */
package ru.alrevo.mobile.tradingplatform.repository.di

import dagger.Binds
import dagger.Module
import ru.alrevo.mobile.tradingplatform.di.TradingScope
import ru.alrevo.mobile.tradingplatform.network.di.NetworkModule
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.AccountRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.AuthRepository
import ru.alrevo.mobile.tradingplatform.repository.AuthRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepository
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepositoryImpl
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.TradingServiceImpl
import ru.alrevo.mobile.tradingplatform.storage.di.StorageModule

/**
 * Including these modules lets TradingServiceImpl's socket service, API and persistence parameters
 * be resolved in the same graph.
 */
@Module(includes = [NetworkModule::class, StorageModule::class])
abstract class RepositoryModule {
    @Binds
    @TradingScope
    abstract fun bindAuthRepository(repository: AuthRepositoryImpl): AuthRepository

    /**
     * Scoped, so every consumer in the scope shares one TradingServiceImpl with its request cache,
     * collected replies and relays; a second instance would not see replies to requests the first
     * one sent.
     */
    @Binds
    @TradingScope
    abstract fun bindTradingService(repository: TradingServiceImpl): TradingService

    /**
     * Scoped like the others, so code in the scope reads and changes account data through one
     * shared AccountRepositoryImpl.
     */
    @Binds
    @TradingScope
    abstract fun bindAccountRepository(repository: AccountRepositoryImpl): AccountRepository

    @Binds
    @TradingScope
    abstract fun bindOrderDraftRepository(repository: OrderDraftRepositoryImpl): OrderDraftRepository

    @Binds
    @TradingScope
    abstract fun bindEditOpenOrderDraftRepository(
        repository: EditOpenOrderDraftRepositoryImpl
    ): EditOpenOrderDraftRepository

    @Binds
    @TradingScope
    abstract fun bindEditPendingOrderDraftRepository(
        repository: EditPendingOrderDraftRepositoryImpl
    ): EditPendingOrderDraftRepository

    @Binds
    @TradingScope
    abstract fun bindIndicatorLineGroupsRepository(
        repository: IndicatorLineGroupsRepositoryImpl
    ): IndicatorLineGroupsRepository

    @Binds
    @TradingScope
    abstract fun bindInstrumentChartSettingsRepository(
        repository: InstrumentChartSettingsRepositoryImpl
    ): InstrumentChartSettingsRepository

    @Binds
    @TradingScope
    abstract fun bindTechAnalysisIndicatorConfigRepository(
        repository: TechAnalysisIndicatorConfigRepositoryImpl
    ): TechAnalysisIndicatorConfigRepository

    @Binds
    @TradingScope
    abstract fun bindFeatureTogglesRepository(
        repository: FeatureTogglesRepositoryImpl
    ): FeatureTogglesRepository
}
