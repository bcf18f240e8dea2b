/*
 * Builds DealsHistoryViewModel from the deals history use case, the closed-orders use case,
 * trading account prefs and a resource reader. Providers are stored at construction and only
 * resolved inside get(), which forwards the four instances to newInstance() and on to the view
 * model's constructor. The first dependency is the DealsHistoryUseCase interface. The view model
 * therefore gets whatever the graph binds to that type, not necessarily an object built by
 * DealsHistoryUseCaseImpl_Factory.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class DealsHistoryViewModel_Factory implements Factory<DealsHistoryViewModel> {
  private final Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider;

  private final Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public DealsHistoryViewModel_Factory(
      Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider,
      Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.dealsHistoryUseCaseProvider = dealsHistoryUseCaseProvider;
    this.getClosedOrdersUseCaseProvider = getClosedOrdersUseCaseProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public DealsHistoryViewModel get() {
    // Resolves the providers left to right in argument order and creates a new view model on each
    // call. Keeping one instance per screen is up to whoever calls get().
    return newInstance(dealsHistoryUseCaseProvider.get(), getClosedOrdersUseCaseProvider.get(), tradingAccountPrefsProvider.get(), resourceReaderProvider.get());
  }

  public static DealsHistoryViewModel_Factory create(
      Provider<DealsHistoryUseCase> dealsHistoryUseCaseProvider,
      Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new DealsHistoryViewModel_Factory(dealsHistoryUseCaseProvider, getClosedOrdersUseCaseProvider, tradingAccountPrefsProvider, resourceReaderProvider);
  }

  /**
   * Needs no providers, so code that already holds the four objects can build the view model
   * directly.
   */
  public static DealsHistoryViewModel newInstance(DealsHistoryUseCase dealsHistoryUseCase,
      GetClosedOrdersUseCase getClosedOrdersUseCase, TradingAccountPrefs tradingAccountPrefs,
      ResourceReader resourceReader) {
    return new DealsHistoryViewModel(dealsHistoryUseCase, getClosedOrdersUseCase, tradingAccountPrefs, resourceReader);
  }
}
