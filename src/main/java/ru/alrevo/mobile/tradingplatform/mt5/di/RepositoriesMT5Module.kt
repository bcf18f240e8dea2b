/*
 * Tells Dagger which implementation to inject for each MT5 repository and preferences interface,
 * without hand-written factory code. Each abstract @Binds method maps an Impl class to its
 * interface, so the Impl classes must themselves be constructible by Dagger. Four bindings carry
 * @TradingScope, so one instance is shared within that scope.
 */
package ru.alrevo.mobile.tradingplatform.mt5.di

import dagger.Binds
import dagger.Module
import ru.alrevo.mobile.tradingplatform.di.TradingScope
import ru.alrevo.mobile.tradingplatform.mt5.data.ActiveInstrumentRepository
import ru.alrevo.mobile.tradingplatform.mt5.data.ActiveInstrumentRepositoryImpl
import ru.alrevo.mobile.tradingplatform.mt5.data.FavoriteInstrumentsRepository
import ru.alrevo.mobile.tradingplatform.mt5.data.FavoriteInstrumentsRepositoryImpl
import ru.alrevo.mobile.tradingplatform.mt5.data.FeedInstrumentsRepository
import ru.alrevo.mobile.tradingplatform.mt5.data.FeedInstrumentsRepositoryImpl
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefsImpl
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository.StocksQuestionnaireRepository
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository.StocksQuestionnaireRepositoryImpl

@Module
abstract class RepositoriesMT5Module {

    @Binds
    @TradingScope
    abstract fun bindActiveInstrumentsRepository(repository: ActiveInstrumentRepositoryImpl): ActiveInstrumentRepository

    @Binds
    @TradingScope
    abstract fun bindFavoriteInstrumentsRepository(repository: FavoriteInstrumentsRepositoryImpl): FavoriteInstrumentsRepository

    @Binds
    @TradingScope
    abstract fun bindFeedInstrumentsRepository(useCase: FeedInstrumentsRepositoryImpl): FeedInstrumentsRepository

    /**
     * The questionnaire repository comes from another package but is scoped here alongside the MT5
     * repositories.
     */
    @Binds
    @TradingScope
    abstract fun bindStocksQuestionnaireRepository(repository: StocksQuestionnaireRepositoryImpl): StocksQuestionnaireRepository

    /**
     * This binding is not scoped. Each injection gets whatever TradingAccountPrefsImpl provides,
     * which is a new instance unless that class declares its own scope.
     */
    @Binds
    abstract fun bindTradingAccountPrefs(storage: TradingAccountPrefsImpl): TradingAccountPrefs

}
