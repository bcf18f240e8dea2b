/*
 * Binds each trading use-case interface to its concrete implementation, so Dagger can inject the
 * interface wherever one is requested. Every binding is a @Binds method carrying the same
 * @TradingScope annotation. As a result, a component that installs this module hands out one
 * shared implementation instance per scope instance, not a new one per injection point. Most pairs
 * come from the mt5 trading domain package, while the deals-history, stock-subscriptions and
 * stocks-questionnaire pairs come from the new_compose_screens use-case package. Nothing here runs
 * at runtime: Dagger reads only the method signatures when it generates the component code.
 */
package ru.alrevo.mobile.tradingplatform.mt5.di

import dagger.Binds
import dagger.Module

import ru.alrevo.mobile.tradingplatform.di.TradingScope
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartDataWithTechAnalysisUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartDataWithTechAnalysisUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetAccountPropsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetAccountPropsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCfdQuestionnareUrlUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCfdQuestionnareUrlUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetChartDataUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetChartDataUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCommonInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCommonInfoUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateCandleUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateCandleUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateDemoAccountBalanceUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateDemoAccountBalanceUseCaseImpl
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCaseImpl
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StockSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StockSubscriptionsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StocksQuestionnaireUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StocksQuestionnaireUseCaseImpl

@Module
internal abstract class UseCasesMT5Module {

    @Binds
    @TradingScope
    abstract fun bindActiveInstrumentUseCase(useCase: ActiveInstrumentUseCaseImpl): ActiveInstrumentUseCase

    /**
     * Because the binding is scoped, every class in the same scope that injects
     * AuthorizeTradingAccountUseCase receives the same implementation object, so any state that
     * object holds is shared among them.
     */
    @Binds
    @TradingScope
    abstract fun bindAuthorizeTradingAccountUseCase(useCase: AuthorizeTradingAccountUseCaseImpl): AuthorizeTradingAccountUseCase

    /**
     * Binding the same interface a second time in one component, whether in this module or
     * another, is a duplicate-binding error at compile time, so each interface is bound here once.
     */
    @Binds
    @TradingScope
    abstract fun bindQuotationTicksUseCase(useCase: QuotationTicksUseCaseImpl): QuotationTicksUseCase

    @Binds
    @TradingScope
    abstract fun bindGetChartDataUseCase(useCase: GetChartDataUseCaseImpl): GetChartDataUseCase

    @Binds
    @TradingScope
    abstract fun bindFeedInstrumentsUseCase(useCase: FeedInstrumentsUseCaseImpl): FeedInstrumentsUseCase

    @Binds
    @TradingScope
    abstract fun bindOpenPositionUseCase(useCase: OpenPositionUseCaseImpl): OpenPositionUseCase

    @Binds
    @TradingScope
    abstract fun bindGetInstrumentsInfo(useCase: GetInstrumentsInfoUseCaseImpl): GetInstrumentsInfoUseCase

    /**
     * The method name is not part of the binding key: this method binds GetInstrumentsMT4UseCase
     * to GetInstrumentsMT4UseCaseImpl, and renaming it has no effect on what gets injected.
     */
    @Binds
    @TradingScope
    abstract fun bindGetInstrumentsUseCase(useCase: GetInstrumentsMT4UseCaseImpl): GetInstrumentsMT4UseCase

    @Binds
    @TradingScope
    abstract fun bindGetCommonInfoUseCase(useCase: GetCommonInfoUseCaseImpl): GetCommonInfoUseCase

    @Binds
    @TradingScope
    abstract fun bindInstrumentNamesUseCase(useCase: GetInstrumentNamesUseCaseImpl): GetInstrumentNamesUseCase

    @Binds
    @TradingScope
    abstract fun bindGetInstrumentUseCase(useCase: GetInstrumentUseCaseImpl): GetInstrumentUseCase

    @Binds
    @TradingScope
    abstract fun bindGetClosedPositionsUseCase(useCase: GetClosedPositionsUseCaseImpl): GetClosedPositionsUseCase

    @Binds
    @TradingScope
    abstract fun bindGetOpenedPositionsUseCase(useCase: GetOpenedPositionsUseCaseImpl): GetOpenedPositionsUseCase

    @Binds
    @TradingScope
    abstract fun bindGetInstrumentSubscriptionsUseCase(useCase: GetInstrumentSubscriptionsUseCaseImpl): GetInstrumentSubscriptionsUseCase

    @Binds
    @TradingScope
    abstract fun bindGetPendingOrdersUseCase(useCase: GetPendingOrdersUseCaseImpl): GetPendingOrdersUseCase

    /**
     * Removing any of these methods while some class still injects the interface makes Dagger fail
     * to generate the component, reporting the missing binding for that interface type.
     */
    @Binds
    @TradingScope
    abstract fun bindUpdateCandleUseCase(useCase: UpdateCandleUseCaseImpl): UpdateCandleUseCase

    @Binds
    @TradingScope
    abstract fun bindChartDataWithTechAnalysisUseCase(useCase: ChartDataWithTechAnalysisUseCaseImpl): ChartDataWithTechAnalysisUseCase

    @Binds
    @TradingScope
    abstract fun bindGetClosedOrdersUseCase(useCase: GetClosedOrdersUseCaseImpl): GetClosedOrdersUseCase

    @Binds
    @TradingScope
    abstract fun bindGetClientInfoUseCase(useCase: GetClientInfoUseCaseImpl): GetClientInfoUseCase

    @Binds
    @TradingScope
    abstract fun bindUpdateDemoAccountBalanceUseCase(useCase: UpdateDemoAccountBalanceUseCaseImpl): UpdateDemoAccountBalanceUseCase

    @Binds
    @TradingScope
    abstract fun bindGetTransactionsUseCase(useCase: GetTransactionsUseCaseImpl): GetTransactionsUseCase

    /**
     * StockSubscriptionsUseCase, DealsHistoryUseCase and StocksQuestionnaireUseCase live in a
     * different package, yet they are bound here with the same scope, so their implementations
     * share the lifetime of the mt5 trading use cases.
     */
    @Binds
    @TradingScope
    abstract fun bindStockSubscriptionsUseCase(useCase: StockSubscriptionsUseCaseImpl): StockSubscriptionsUseCase

    @Binds
    @TradingScope
    abstract fun bindDealsHistoryUseCase(useCase: DealsHistoryUseCaseImpl): DealsHistoryUseCase

    @Binds
    @TradingScope
    abstract fun bindOpenPendingOrderUseCase(useCase: OpenPendingOrderUseCaseImpl): OpenPendingOrderUseCase

    @Binds
    @TradingScope
    abstract fun bindFavoriteInstrumentsUseCase(useCase: FavoriteInstrumentsUseCaseImpl): FavoriteInstrumentsUseCase

    @Binds
    @TradingScope
    abstract fun bindGetAccountPropsUseCase(useCase: GetAccountPropsUseCaseImpl): GetAccountPropsUseCase

    @Binds
    @TradingScope
    abstract fun bindHandleErrorsUseCase(useCase: HandleErrorsUseCaseImpl): HandleErrorsUseCase

    @Binds
    @TradingScope
    abstract fun bindGetTradingAccountsUseCase(useCase: GetTradingAccountsUseCaseImpl): GetTradingAccountsUseCase

    @Binds
    @TradingScope
    abstract fun bindGetCfdQuestionnareUrlUseCase(useCase: GetCfdQuestionnareUrlUseCaseImpl): GetCfdQuestionnareUrlUseCase

    @Binds
    @TradingScope
    abstract fun bindStocksQuestionnaireUseCase(useCase: StocksQuestionnaireUseCaseImpl): StocksQuestionnaireUseCase
}
