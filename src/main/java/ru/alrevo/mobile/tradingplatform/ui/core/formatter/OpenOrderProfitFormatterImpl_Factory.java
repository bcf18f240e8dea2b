/*
 * Supplies OpenOrderProfitFormatterImpl instances to a Dagger object graph. The factory keeps one
 * provider for each constructor dependency, and every get call resolves all three and passes them
 * to newInstance in constructor order: trading service, account repository, resource reader.
 * create wraps existing providers in a factory, while newInstance builds a formatter directly from
 * values that are already resolved. Whether instances are shared depends on the providers handed
 * in, not on this class.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class OpenOrderProfitFormatterImpl_Factory implements Factory<OpenOrderProfitFormatterImpl> {
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public OpenOrderProfitFormatterImpl_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public OpenOrderProfitFormatterImpl get() {
    // Each call asks every provider again, so unscoped providers yield a new formatter with fresh
    // dependencies per call.
    return newInstance(tradingServiceProvider.get(), accountRepositoryProvider.get(), resourceReaderProvider.get());
  }

  public static OpenOrderProfitFormatterImpl_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new OpenOrderProfitFormatterImpl_Factory(tradingServiceProvider, accountRepositoryProvider, resourceReaderProvider);
  }

  public static OpenOrderProfitFormatterImpl newInstance(TradingService tradingService,
      AccountRepository accountRepository, ResourceReader resourceReader) {
    return new OpenOrderProfitFormatterImpl(tradingService, accountRepository, resourceReader);
  }
}
