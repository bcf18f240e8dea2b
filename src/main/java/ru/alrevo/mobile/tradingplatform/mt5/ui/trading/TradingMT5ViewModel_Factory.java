/*
 * Builds TradingMT5ViewModel instances for Dagger by keeping one javax.inject Provider per
 * dependency and resolving them only when an instance is requested. The constructor and the static
 * create method only store the 32 providers, so no dependency is created at that point. get()
 * pulls one value from each provider and passes them all to newInstance, the only place that calls
 * the view model's constructor. The fields, constructor, create, get and newInstance use one
 * shared positional order, and it must match in all five.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetAccountPropsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateDemoAccountBalanceUseCase;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Implements Dagger's Factory, which is itself a javax.inject Provider of TradingMT5ViewModel. The
 * graph can therefore inject this object wherever a Provider of the view model is expected, and
 * each get() on it produces a fresh instance. It holds no state beyond the final provider
 * references, so one factory object can be reused for any number of view models.
 */
public final class TradingMT5ViewModel_Factory implements Factory<TradingMT5ViewModel> {
    /**
     * Each field holds a Provider rather than the dependency itself, so lookups wait until get()
     * and repeat on every call. Whether two view models receive the same ResourceReader or
     * separate ones depends on how the supplied provider is scoped, not on this class.
     */
    private final Provider<ResourceReader> resourceReaderProvider;
    private final Provider<AuthorizeTradingAccountUseCase> authorizeTradingAccountUseCaseProvider;
    private final Provider<GetAccountPropsUseCase> getAccountPropsUseCaseProvider;
    private final Provider<ChartManager> chartManagerProvider;
    private final Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider;
    private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;
    private final Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider;
    private final Provider<FeedInstrumentsUseCase> feedInstrumentsUseCaseProvider;
    private final Provider<FeatureToggles> featureTogglesProvider;
    /**
     * Kept in slot ten of the shared order, right after featureTogglesProvider. The two are
     * adjacent in get, create and newInstance as well, so moving one means moving it in every
     * list.
     */
    private final Provider<AlrevoSdk> alrevoSdkProvider;
    private final Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider;
    private final Provider<GetInstrumentNamesUseCase> getInstrumentNamesUseCaseProvider;
    private final Provider<FavoriteInstrumentsUseCase> favoriteInstrumentsUseCaseProvider;
    private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;
    private final Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider;
    private final Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider;
    private final Provider<GetPendingOrdersUseCase> getPendingOrdersUseCaseProvider;
    private final Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider;
    private final Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider;
    private final Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider;
    private final Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider;
    private final Provider<OrderListMainAnalyticsAdapter> ordersAnalyticsAdapterProvider;
    private final Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider;
    private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;
    private final Provider<OpenPositionUseCase> openPositionUseCaseProvider;
    private final Provider<OpenPendingOrderUseCase> openPendingOrderUseCaseProvider;
    private final Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider;
    private final Provider<UpdateDemoAccountBalanceUseCase> updateDemoAccountBalanceUseCaseProvider;
    /**
     * The field name appPerformanceProvider differs from its type name BaseAppPerformance. Only
     * its position in the lists, not the name, decides which view model constructor parameter
     * receives the value.
     */
    private final Provider<BaseAppPerformance> appPerformanceProvider;
    private final Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider;
    private final Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider;
    /**
     * The last of the 32 providers. Like every other field it is final and assigned exactly once
     * in the constructor, so the set of dependencies cannot change after construction.
     */
    private final Provider<GetClientInfoUseCase> getClientInfoUseCaseProvider;

    /**
     * Takes the 32 providers in the same order as the field declarations and the newInstance
     * parameters. No provider is called and none is checked for null here. A null provider is
     * stored as is and causes a NullPointerException only when get() later calls it.
     */
    public TradingMT5ViewModel_Factory(Provider<ResourceReader> resourceReaderProvider,
            Provider<AuthorizeTradingAccountUseCase> authorizeTradingAccountUseCaseProvider,
            Provider<GetAccountPropsUseCase> getAccountPropsUseCaseProvider,
            Provider<ChartManager> chartManagerProvider,
            Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider,
            Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
            Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider,
            Provider<FeedInstrumentsUseCase> feedInstrumentsUseCaseProvider,
            Provider<FeatureToggles> featureTogglesProvider, Provider<AlrevoSdk> alrevoSdkProvider,
            Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
            Provider<GetInstrumentNamesUseCase> getInstrumentNamesUseCaseProvider,
            Provider<FavoriteInstrumentsUseCase> favoriteInstrumentsUseCaseProvider,
            Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
            Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
            Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider,
            Provider<GetPendingOrdersUseCase> getPendingOrdersUseCaseProvider,
            Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider,
            Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider,
            Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider,
            Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider,
            Provider<OrderListMainAnalyticsAdapter> ordersAnalyticsAdapterProvider,
            Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider,
            Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
            Provider<OpenPositionUseCase> openPositionUseCaseProvider,
            Provider<OpenPendingOrderUseCase> openPendingOrderUseCaseProvider,
            Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider,
            Provider<UpdateDemoAccountBalanceUseCase> updateDemoAccountBalanceUseCaseProvider,
            Provider<BaseAppPerformance> appPerformanceProvider,
            Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider,
            Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
            Provider<GetClientInfoUseCase> getClientInfoUseCaseProvider) {
        // Plain field assignments with no side effects, so their order among themselves does not
        // matter. All 32 are needed because the fields are final and the compiler rejects a
        // constructor that leaves one unassigned.
        this.resourceReaderProvider = resourceReaderProvider;
        this.authorizeTradingAccountUseCaseProvider = authorizeTradingAccountUseCaseProvider;
        this.getAccountPropsUseCaseProvider = getAccountPropsUseCaseProvider;
        this.chartManagerProvider = chartManagerProvider;
        this.getTradingAccountsUseCaseProvider = getTradingAccountsUseCaseProvider;
        this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
        this.quotationTicksUseCaseProvider = quotationTicksUseCaseProvider;
        this.feedInstrumentsUseCaseProvider = feedInstrumentsUseCaseProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.alrevoSdkProvider = alrevoSdkProvider;
        this.activeInstrumentUseCaseProvider = activeInstrumentUseCaseProvider;
        this.getInstrumentNamesUseCaseProvider = getInstrumentNamesUseCaseProvider;
        this.favoriteInstrumentsUseCaseProvider = favoriteInstrumentsUseCaseProvider;
        this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
        this.getInstrumentsInfoUseCaseProvider = getInstrumentsInfoUseCaseProvider;
        this.getOpenedPositionsUseCaseProvider = getOpenedPositionsUseCaseProvider;
        this.getPendingOrdersUseCaseProvider = getPendingOrdersUseCaseProvider;
        this.getClosedOrdersUseCaseProvider = getClosedOrdersUseCaseProvider;
        this.getClosedPositionsUseCaseProvider = getClosedPositionsUseCaseProvider;
        this.getTransactionsUseCaseProvider = getTransactionsUseCaseProvider;
        this.dealsHistoryUseCaseProvider = dealsHistoryUseCaseProvider;
        this.ordersAnalyticsAdapterProvider = ordersAnalyticsAdapterProvider;
        this.tradingAnalyticsAdapterProvider = tradingAnalyticsAdapterProvider;
        this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
        this.openPositionUseCaseProvider = openPositionUseCaseProvider;
        this.openPendingOrderUseCaseProvider = openPendingOrderUseCaseProvider;
        this.handleErrorsUseCaseProvider = handleErrorsUseCaseProvider;
        this.updateDemoAccountBalanceUseCaseProvider = updateDemoAccountBalanceUseCaseProvider;
        this.appPerformanceProvider = appPerformanceProvider;
        this.getInstrumentSubscriptionsUseCaseProvider = getInstrumentSubscriptionsUseCaseProvider;
        this.getInstrumentsMT4UseCaseProvider = getInstrumentsMT4UseCaseProvider;
        this.getClientInfoUseCaseProvider = getClientInfoUseCaseProvider;
    }

    /**
     * Overrides Provider.get, which Dagger calls each time a TradingMT5ViewModel must be supplied.
     * No caching happens here, so every call runs all 32 provider lookups again.
     */
    @Override
    public TradingMT5ViewModel get() {
        // Java evaluates the arguments left to right, so the providers are queried in exactly the
        // listed order, resourceReaderProvider first and getClientInfoUseCaseProvider last. If any
        // provider throws, the exception leaves get(), newInstance is never reached, and values
        // already obtained from earlier providers are simply dropped. Each argument must sit at
        // the same index as the matching newInstance parameter. Where two neighbouring parameters
        // had the same type, a swap would still compile but wire the wrong objects.
        return newInstance(resourceReaderProvider.get(), authorizeTradingAccountUseCaseProvider.get(),
                getAccountPropsUseCaseProvider.get(), chartManagerProvider.get(),
                getTradingAccountsUseCaseProvider.get(), switchAccountUseCaseProvider.get(),
                quotationTicksUseCaseProvider.get(), feedInstrumentsUseCaseProvider.get(), featureTogglesProvider.get(),
                alrevoSdkProvider.get(), activeInstrumentUseCaseProvider.get(), getInstrumentNamesUseCaseProvider.get(),
                favoriteInstrumentsUseCaseProvider.get(), getInstrumentUseCaseProvider.get(),
                getInstrumentsInfoUseCaseProvider.get(), getOpenedPositionsUseCaseProvider.get(),
                getPendingOrdersUseCaseProvider.get(), getClosedOrdersUseCaseProvider.get(),
                getClosedPositionsUseCaseProvider.get(), getTransactionsUseCaseProvider.get(),
                dealsHistoryUseCaseProvider.get(), ordersAnalyticsAdapterProvider.get(),
                tradingAnalyticsAdapterProvider.get(), tradingAccountPrefsProvider.get(),
                openPositionUseCaseProvider.get(), openPendingOrderUseCaseProvider.get(),
                handleErrorsUseCaseProvider.get(), updateDemoAccountBalanceUseCaseProvider.get(),
                appPerformanceProvider.get(), getInstrumentSubscriptionsUseCaseProvider.get(),
                getInstrumentsMT4UseCaseProvider.get(), getClientInfoUseCaseProvider.get());
    }

    /**
     * Static entry point that the dependency graph uses to obtain a factory. It only forwards to
     * the constructor, keeping the constructor call in one place while giving callers a method
     * reference.
     */
    public static TradingMT5ViewModel_Factory create(Provider<ResourceReader> resourceReaderProvider,
            Provider<AuthorizeTradingAccountUseCase> authorizeTradingAccountUseCaseProvider,
            Provider<GetAccountPropsUseCase> getAccountPropsUseCaseProvider,
            Provider<ChartManager> chartManagerProvider,
            Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider,
            Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
            Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider,
            Provider<FeedInstrumentsUseCase> feedInstrumentsUseCaseProvider,
            Provider<FeatureToggles> featureTogglesProvider,
            Provider<AlrevoSdk> alrevoSdkProvider,
            Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
            Provider<GetInstrumentNamesUseCase> getInstrumentNamesUseCaseProvider,
            Provider<FavoriteInstrumentsUseCase> favoriteInstrumentsUseCaseProvider,
            Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
            Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
            Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider,
            Provider<GetPendingOrdersUseCase> getPendingOrdersUseCaseProvider,
            Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider,
            Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider,
            Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider,
            Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider,
            Provider<OrderListMainAnalyticsAdapter> ordersAnalyticsAdapterProvider,
            Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider,
            Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
            Provider<OpenPositionUseCase> openPositionUseCaseProvider,
            Provider<OpenPendingOrderUseCase> openPendingOrderUseCaseProvider,
            Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider,
            Provider<UpdateDemoAccountBalanceUseCase> updateDemoAccountBalanceUseCaseProvider,
            Provider<BaseAppPerformance> appPerformanceProvider,
            Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider,
            Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
            Provider<GetClientInfoUseCase> getClientInfoUseCaseProvider) {
        // Passes all 32 providers through unchanged and in the same order. No provider is called
        // here either, so building the factory has no effect on any dependency, and each create
        // call returns a separate factory object.
        return new TradingMT5ViewModel_Factory(resourceReaderProvider, authorizeTradingAccountUseCaseProvider,
                getAccountPropsUseCaseProvider, chartManagerProvider, getTradingAccountsUseCaseProvider,
                switchAccountUseCaseProvider, quotationTicksUseCaseProvider, feedInstrumentsUseCaseProvider,
                featureTogglesProvider, alrevoSdkProvider, activeInstrumentUseCaseProvider,
                getInstrumentNamesUseCaseProvider, favoriteInstrumentsUseCaseProvider, getInstrumentUseCaseProvider,
                getInstrumentsInfoUseCaseProvider, getOpenedPositionsUseCaseProvider,
                getPendingOrdersUseCaseProvider, getClosedOrdersUseCaseProvider, getClosedPositionsUseCaseProvider,
                getTransactionsUseCaseProvider, dealsHistoryUseCaseProvider, ordersAnalyticsAdapterProvider,
                tradingAnalyticsAdapterProvider, tradingAccountPrefsProvider, openPositionUseCaseProvider,
                openPendingOrderUseCaseProvider, handleErrorsUseCaseProvider, updateDemoAccountBalanceUseCaseProvider,
                appPerformanceProvider, getInstrumentSubscriptionsUseCaseProvider, getInstrumentsMT4UseCaseProvider,
                getClientInfoUseCaseProvider);
    }

    /**
     * Builds a view model from already resolved instances rather than providers. get() funnels
     * through here, and code that holds the dependencies directly, such as a test, can call it to
     * construct the view model with the same argument order. Nothing is checked, so a null
     * argument reaches the view model constructor unchanged.
     */
    public static TradingMT5ViewModel newInstance(ResourceReader resourceReader,
            AuthorizeTradingAccountUseCase authorizeTradingAccountUseCase,
            GetAccountPropsUseCase getAccountPropsUseCase, ChartManager chartManager,
            GetTradingAccountsUseCase getTradingAccountsUseCase, SwitchAccountUseCase switchAccountUseCase,
            QuotationTicksUseCase quotationTicksUseCase, FeedInstrumentsUseCase feedInstrumentsUseCase,
            FeatureToggles featureToggles, AlrevoSdk alrevoSdk, ActiveInstrumentUseCase activeInstrumentUseCase,
            GetInstrumentNamesUseCase getInstrumentNamesUseCase,
            FavoriteInstrumentsUseCase favoriteInstrumentsUseCase, GetInstrumentUseCase getInstrumentUseCase,
            GetInstrumentsInfoUseCase getInstrumentsInfoUseCase,
            GetOpenedPositionsUseCase getOpenedPositionsUseCase,
            GetPendingOrdersUseCase getPendingOrdersUseCase, GetClosedOrdersUseCase getClosedOrdersUseCase,
            GetClosedPositionsUseCase getClosedPositionsUseCase, GetTransactionsUseCase getTransactionsUseCase,
            DealsHistoryUseCase dealsHistoryUseCase, OrderListMainAnalyticsAdapter ordersAnalyticsAdapter,
            TradingMainAnalyticsAdapter tradingAnalyticsAdapter, TradingAccountPrefs tradingAccountPrefs,
            OpenPositionUseCase openPositionUseCase, OpenPendingOrderUseCase openPendingOrderUseCase,
            HandleErrorsUseCase handleErrorsUseCase, UpdateDemoAccountBalanceUseCase updateDemoAccountBalanceUseCase,
            BaseAppPerformance appPerformance,
            GetInstrumentSubscriptionsUseCase getInstrumentSubscriptionsUseCase,
            GetInstrumentsMT4UseCase getInstrumentsMT4UseCase, GetClientInfoUseCase getClientInfoUseCase) {
        // The single call site of the TradingMT5ViewModel constructor in this class, so the listed
        // argument order must follow that constructor's parameter list. Adding or removing a
        // dependency therefore touches six places: a field, the constructor, create, get, this
        // method's parameters and this call.
        return new TradingMT5ViewModel(resourceReader, authorizeTradingAccountUseCase, getAccountPropsUseCase,
                chartManager, getTradingAccountsUseCase, switchAccountUseCase, quotationTicksUseCase,
                feedInstrumentsUseCase, featureToggles, alrevoSdk, activeInstrumentUseCase,
                getInstrumentNamesUseCase, favoriteInstrumentsUseCase, getInstrumentUseCase,
                getInstrumentsInfoUseCase, getOpenedPositionsUseCase, getPendingOrdersUseCase,
                getClosedOrdersUseCase, getClosedPositionsUseCase, getTransactionsUseCase,
                dealsHistoryUseCase, ordersAnalyticsAdapter, tradingAnalyticsAdapter, tradingAccountPrefs,
                openPositionUseCase, openPendingOrderUseCase, handleErrorsUseCase, updateDemoAccountBalanceUseCase,
                appPerformance, getInstrumentSubscriptionsUseCase, getInstrumentsMT4UseCase,
                getClientInfoUseCase);
    }
}
