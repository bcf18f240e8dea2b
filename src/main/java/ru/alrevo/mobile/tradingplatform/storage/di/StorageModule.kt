/*
 * Tells Dagger which implementation class to supply for each storage interface, so code that asks
 * for an interface receives the matching Impl. Every binding carries TradingScope, so within one
 * component of that scope each interface resolves to a single shared instance. All consumers of
 * FreeAccountIdsPersistence therefore see the same stored records. Each Impl must itself be
 * constructible by Dagger, as FreeAccountIdsPersistenceImpl is through its @Inject constructor.
 */
package ru.alrevo.mobile.tradingplatform.storage.di

import dagger.Binds
import dagger.Module

import ru.alrevo.mobile.tradingplatform.di.TradingScope
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.account.AccountFundsPersistence
import ru.alrevo.mobile.tradingplatform.storage.account.AccountFundsPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistence
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartPointsPersistence
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartPointsPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartSettingsPersistence
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartSettingsPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentPersistence
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.order.EditOpenOrderDraftPersistence
import ru.alrevo.mobile.tradingplatform.storage.order.EditOpenOrderDraftPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.order.EditPendingOrderDraftPersistence
import ru.alrevo.mobile.tradingplatform.storage.order.EditPendingOrderDraftPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.order.OrderDraftPersistence
import ru.alrevo.mobile.tradingplatform.storage.order.OrderDraftPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.order.OrderPersistence
import ru.alrevo.mobile.tradingplatform.storage.order.OrderPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorConfigPersistence
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorConfigPersistenceImpl
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorLineGroupsPersistence
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorLineGroupsPersistenceImpl

@Module
abstract class StorageModule {
    @Binds
    @TradingScope
    abstract fun bindInstrumentChartSettingsPersistence(persistence: InstrumentChartSettingsPersistenceImpl): InstrumentChartSettingsPersistence

    @Binds
    @TradingScope
    abstract fun bindInstrumentChartPointsPersistence(persistence: InstrumentChartPointsPersistenceImpl): InstrumentChartPointsPersistence

    @Binds
    @TradingScope
    abstract fun bindInstrumentPersistence(persistence: InstrumentPersistenceImpl): InstrumentPersistence

    @Binds
    @TradingScope
    abstract fun bindAuthPersistence(persistence: AuthPersistenceImpl): AuthPersistence

    @Binds
    @TradingScope
    abstract fun bindOrderPersistence(persistence: OrderPersistenceImpl): OrderPersistence

    @Binds
    @TradingScope
    abstract fun bindAccountPersistence(persistence: AccountPersistenceImpl): AccountPersistence

    /**
     * The scope matters here because FreeAccountIdsPersistenceImpl creates its store as a field of
     * each instance. Without TradingScope, each injection point would get its own empty store, and
     * ids blocked through one would still be available through another.
     */
    @Binds
    @TradingScope
    abstract fun bindFreeAccountIdsPersistence(persistence: FreeAccountIdsPersistenceImpl): FreeAccountIdsPersistence

    @Binds
    @TradingScope
    abstract fun bindOrderDraftPersistence(persistence: OrderDraftPersistenceImpl): OrderDraftPersistence

    @Binds
    @TradingScope
    abstract fun bindFeatureTogglesPersistence(persistence: FeatureTogglesPersistenceImpl): FeatureTogglesPersistence

    @Binds
    @TradingScope
    abstract fun bindEditOpenOrderDraftPersistence(persistence: EditOpenOrderDraftPersistenceImpl): EditOpenOrderDraftPersistence

    @Binds
    @TradingScope
    abstract fun bindEditPendingOrderDraftPersistence(persistence: EditPendingOrderDraftPersistenceImpl): EditPendingOrderDraftPersistence

    @Binds
    @TradingScope
    abstract fun bindAccountFundsPersistence(persistence: AccountFundsPersistenceImpl): AccountFundsPersistence

    @Binds
    @TradingScope
    abstract fun bindIndicatorLineGroupsPersistence(persistence: IndicatorLineGroupsPersistenceImpl): IndicatorLineGroupsPersistence

    @Binds
    @TradingScope
    abstract fun bindIndicatorConfigPersistence(persistence: IndicatorConfigPersistenceImpl): IndicatorConfigPersistence
}
