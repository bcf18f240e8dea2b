/*
 * Builds InstrumentDetailsViewModel objects from three dependencies: the account repository, the
 * trading service and the resource reader. One Provider per dependency is stored at construction.
 * Each get() resolves all three and passes them to newInstance(), which calls the view model
 * constructor. Nothing is cached, so each get() returns a new view model.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class InstrumentDetailsViewModel_Factory implements Factory<InstrumentDetailsViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public InstrumentDetailsViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.tradingServiceProvider = tradingServiceProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public InstrumentDetailsViewModel get() {
    // The providers are called left to right on every call; a provider that throws stops the call
    // before the view model is built.
    return newInstance(accountRepositoryProvider.get(), tradingServiceProvider.get(), resourceReaderProvider.get());
  }

  public static InstrumentDetailsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new InstrumentDetailsViewModel_Factory(accountRepositoryProvider, tradingServiceProvider, resourceReaderProvider);
  }

  /**
   * Takes resolved values with no checks and keeps the constructor's parameter order: repository,
   * trading service, resource reader.
   */
  public static InstrumentDetailsViewModel newInstance(AccountRepository accountRepository,
      TradingService tradingService, ResourceReader resourceReader) {
    return new InstrumentDetailsViewModel(accountRepository, tradingService, resourceReader);
  }
}
