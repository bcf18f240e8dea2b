/*
 * Builds PendingOrdersViewModel objects from six providers, one for each constructor argument. The
 * providers are stored at construction, either directly or through create(). Every get() resolves
 * them in constructor order and passes the values to newInstance, so each call yields a new view
 * model. Sharing of dependencies, such as the action mediator that OrdersMainViewModel also
 * receives, depends on how its provider is bound, not on this class.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics.PendingOrderListAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class PendingOrdersViewModel_Factory implements Factory<PendingOrdersViewModel> {
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<QuotationTickService> quotationTickServiceProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderScreensActionMediator> mediatorProvider;

  private final Provider<PendingOrderListAnalyticsAdapter> analyticsAdapterProvider;

  /**
   * Stores the providers without checking them. A null provider surfaces only as a
   * NullPointerException during a later get().
   */
  public PendingOrdersViewModel_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderScreensActionMediator> mediatorProvider,
      Provider<PendingOrderListAnalyticsAdapter> analyticsAdapterProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
  }

  @Override
  public PendingOrdersViewModel get() {
    // Calls the providers left to right in the order newInstance expects. An exception from one
    // provider stops the call before the later providers are asked, and no view model is returned.
    return newInstance(tradingServiceProvider.get(), quotationTickServiceProvider.get(), resourceReaderProvider.get(), accountRepositoryProvider.get(), mediatorProvider.get(), analyticsAdapterProvider.get());
  }

  /**
   * Convenience equivalent of the constructor that allocates a new factory on every call.
   */
  public static PendingOrdersViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderScreensActionMediator> mediatorProvider,
      Provider<PendingOrderListAnalyticsAdapter> analyticsAdapterProvider) {
    return new PendingOrdersViewModel_Factory(tradingServiceProvider, quotationTickServiceProvider, resourceReaderProvider, accountRepositoryProvider, mediatorProvider, analyticsAdapterProvider);
  }

  /**
   * Forwards the six dependencies unchanged to the PendingOrdersViewModel constructor. Callers
   * holding concrete dependencies, such as test code, can use it without providers.
   */
  public static PendingOrdersViewModel newInstance(TradingService tradingService,
      QuotationTickService quotationTickService, ResourceReader resourceReader,
      AccountRepository accountRepository, OrderScreensActionMediator mediator,
      PendingOrderListAnalyticsAdapter analyticsAdapter) {
    return new PendingOrdersViewModel(tradingService, quotationTickService, resourceReader, accountRepository, mediator, analyticsAdapter);
  }
}
