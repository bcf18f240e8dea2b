/*
 * Supplies QuotationTickServiceImpl instances to a Dagger object graph by holding a trading
 * service provider and a resource reader provider. get resolves both and hands them to newInstance
 * in constructor order, create wraps providers into a factory, and newInstance constructs directly
 * from values that are already resolved.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class QuotationTickServiceImpl_Factory implements Factory<QuotationTickServiceImpl> {
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public QuotationTickServiceImpl_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public QuotationTickServiceImpl get() {
    // Both providers are queried on every call, so reuse of the service depends only on how they
    // are scoped.
    return newInstance(tradingServiceProvider.get(), resourceReaderProvider.get());
  }

  public static QuotationTickServiceImpl_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new QuotationTickServiceImpl_Factory(tradingServiceProvider, resourceReaderProvider);
  }

  public static QuotationTickServiceImpl newInstance(TradingService tradingService,
      ResourceReader resourceReader) {
    return new QuotationTickServiceImpl(tradingService, resourceReader);
  }
}
