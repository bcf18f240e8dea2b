/*
 * Builds Mt5ClosedOrderDetailsViewModel through Dagger from eight providers: account prefs, a
 * resource reader and six use cases. The constructor and create only store the providers and do
 * not resolve any of them. Each get() call asks every provider for a value in constructor order
 * and hands the values to newInstance, which calls the view model's constructor. newInstance can
 * also be called with dependencies already in hand, bypassing the providers. Whether two get()
 * calls share dependency instances depends on how each provider is scoped, not on this class.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class Mt5ClosedOrderDetailsViewModel_Factory implements Factory<Mt5ClosedOrderDetailsViewModel> {
  /**
   * Provider fields are final and keep the dependencies unresolved until get() is called.
   */
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider;

  private final Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider;

  private final Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider;

  private final Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  /**
   * Only assigns the fields. No provider is read here, so building the factory has no side effects
   * on the dependency graph.
   */
  public Mt5ClosedOrderDetailsViewModel_Factory(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider,
      Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider,
      Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.getClosedOrdersUseCaseProvider = getClosedOrdersUseCaseProvider;
    this.getClosedPositionsUseCaseProvider = getClosedPositionsUseCaseProvider;
    this.getTradingAccountsUseCaseProvider = getTradingAccountsUseCaseProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.getInstrumentsInfoUseCaseProvider = getInstrumentsInfoUseCaseProvider;
    this.getInstrumentsMT4UseCaseProvider = getInstrumentsMT4UseCaseProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
  }

  @Override
  public Mt5ClosedOrderDetailsViewModel get() {
    // Reads every provider once per call, so each call returns a new view model. The eight
    // argument types all differ, so putting them in the wrong order would fail to compile instead
    // of silently swapping dependencies.
    return newInstance(tradingAccountPrefsProvider.get(), getClosedOrdersUseCaseProvider.get(), getClosedPositionsUseCaseProvider.get(), getTradingAccountsUseCaseProvider.get(), resourceReaderProvider.get(), getInstrumentsInfoUseCaseProvider.get(), getInstrumentsMT4UseCaseProvider.get(), getInstrumentUseCaseProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. It only wraps the
   * providers, and nothing is built until get() is called.
   */
  public static Mt5ClosedOrderDetailsViewModel_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetClosedOrdersUseCase> getClosedOrdersUseCaseProvider,
      Provider<GetClosedPositionsUseCase> getClosedPositionsUseCaseProvider,
      Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider) {
    return new Mt5ClosedOrderDetailsViewModel_Factory(tradingAccountPrefsProvider, getClosedOrdersUseCaseProvider, getClosedPositionsUseCaseProvider, getTradingAccountsUseCaseProvider, resourceReaderProvider, getInstrumentsInfoUseCaseProvider, getInstrumentsMT4UseCaseProvider, getInstrumentUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies. get() relies on it, so any change
   * to the view model's constructor must be mirrored here.
   */
  public static Mt5ClosedOrderDetailsViewModel newInstance(TradingAccountPrefs tradingAccountPrefs,
      GetClosedOrdersUseCase getClosedOrdersUseCase,
      GetClosedPositionsUseCase getClosedPositionsUseCase,
      GetTradingAccountsUseCase getTradingAccountsUseCase, ResourceReader resourceReader,
      GetInstrumentsInfoUseCase getInstrumentsInfoUseCase,
      GetInstrumentsMT4UseCase getInstrumentsMT4UseCase,
      GetInstrumentUseCase getInstrumentUseCase) {
    return new Mt5ClosedOrderDetailsViewModel(tradingAccountPrefs, getClosedOrdersUseCase, getClosedPositionsUseCase, getTradingAccountsUseCase, resourceReader, getInstrumentsInfoUseCase, getInstrumentsMT4UseCase, getInstrumentUseCase);
  }
}
