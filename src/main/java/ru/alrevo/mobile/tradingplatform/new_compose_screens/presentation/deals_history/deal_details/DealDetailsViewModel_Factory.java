/*
 * Builds DealDetailsViewModel from eight dependencies. These are trading account prefs, four MT5
 * trading use cases (closed orders, closed positions, transactions and trading accounts), the
 * deals history use case, a resource reader and feature toggles. The constructor and create() only
 * store providers. get() resolves all eight and passes them through newInstance(), the single
 * place that maps arguments onto the view model's constructor. Because nothing is resolved before
 * get(), creating the factory does no dependency work.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCase;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class DealDetailsViewModel_Factory implements Factory<DealDetailsViewModel> {
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider;

  private final Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider;

  private final Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider;

  private final Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider;

  /**
   * Typed as the DealsHistoryUseCase interface, so the instance is whatever the graph binds to
   * that type. DealsHistoryViewModel_Factory requests the same type. Whether both view models
   * share one object depends on that binding's scope.
   */
  private final Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * Parameter order is the same here, in create(), in get() and in newInstance(). All eight types
   * differ, so a misordered argument is a compile error rather than a swapped dependency.
   */
  public DealDetailsViewModel_Factory(Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider,
      Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider,
      Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider,
      Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider,
      Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.getClosedOrdersUseCaseProvider = getClosedOrdersUseCaseProvider;
    this.getClosedPositionsUseCaseProvider = getClosedPositionsUseCaseProvider;
    this.getTransactionsUseCaseProvider = getTransactionsUseCaseProvider;
    this.getTradingAccountsUseCaseProvider = getTradingAccountsUseCaseProvider;
    this.dealsHistoryUseCaseProvider = dealsHistoryUseCaseProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public DealDetailsViewModel get() {
    // Arguments are evaluated left to right, prefs first and feature toggles last. Every call
    // resolves the eight providers afresh and builds a new view model. A provider that throws
    // aborts the call before the constructor runs, and the providers after it are never asked.
    return newInstance(tradingAccountPrefsProvider.get(), getClosedOrdersUseCaseProvider.get(), getClosedPositionsUseCaseProvider.get(), getTransactionsUseCaseProvider.get(), getTradingAccountsUseCaseProvider.get(), dealsHistoryUseCaseProvider.get(), resourceReaderProvider.get(), featureTogglesProvider.get());
  }

  public static DealDetailsViewModel_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider,
      Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider,
      Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider,
      Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider,
      Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new DealDetailsViewModel_Factory(tradingAccountPrefsProvider, getClosedOrdersUseCaseProvider, getClosedPositionsUseCaseProvider, getTransactionsUseCaseProvider, getTradingAccountsUseCaseProvider, dealsHistoryUseCaseProvider, resourceReaderProvider, featureTogglesProvider);
  }

  /**
   * The sixth parameter is named historyUseCase rather than dealsHistoryUseCase. It is still the
   * DealsHistoryUseCase that get() takes from dealsHistoryUseCaseProvider, and it goes into the
   * same sixth constructor position.
   */
  public static DealDetailsViewModel newInstance(TradingAccountPrefs tradingAccountPrefs,
      GetClosedOrdersUseCase getClosedOrdersUseCase,
      GetClosedPositionsUseCase getClosedPositionsUseCase,
      GetTransactionsUseCase getTransactionsUseCase,
      GetTradingAccountsUseCase getTradingAccountsUseCase,
      DealsHistoryUseCase historyUseCase, ResourceReader resourceReader,
      FeatureToggles featureToggles) {
    return new DealDetailsViewModel(tradingAccountPrefs, getClosedOrdersUseCase, getClosedPositionsUseCase, getTransactionsUseCase, getTradingAccountsUseCase, historyUseCase, resourceReader, featureToggles);
  }
}
