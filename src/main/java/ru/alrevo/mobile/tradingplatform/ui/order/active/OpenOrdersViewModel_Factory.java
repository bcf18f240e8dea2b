/*
 * Builds OpenOrdersViewModel objects for Dagger by holding one provider for each of the view
 * model's eight constructor dependencies. Construction and create() only store the providers. Each
 * get() then asks all eight for values and hands them to newInstance(), which calls the view model
 * constructor directly. The factory keeps no view model and no resolved dependency between calls,
 * so its only state is the fixed set of providers.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.ui.order.active.analytics.OpenOrderListAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class OpenOrdersViewModel_Factory implements Factory<OpenOrdersViewModel> {
  /**
   * This is the first of eight providers, one for each constructor argument in the same order.
   * They stay unresolved so that each get() pulls whatever instance its provider gives at that
   * moment.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<QuotationTickService> quotationTickServiceProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<OrderScreensActionMediator> mediatorProvider;

  private final Provider<OpenOrderProfitFormatter> openOrderProfitFormatterProvider;

  private final Provider<OpenOrderListAnalyticsAdapter> analyticsAdapterProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  /**
   * Providers are stored without checks. A null provider only shows up as a NullPointerException
   * when get() dereferences it.
   */
  public OpenOrdersViewModel_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<OrderScreensActionMediator> mediatorProvider,
      Provider<OpenOrderProfitFormatter> openOrderProfitFormatterProvider,
      Provider<OpenOrderListAnalyticsAdapter> analyticsAdapterProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.mediatorProvider = mediatorProvider;
    this.openOrderProfitFormatterProvider = openOrderProfitFormatterProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OpenOrdersViewModel get() {
    // The providers are resolved left to right in parameter order. If, say, the fourth one throws,
    // the first three have already been called, the last four are never asked, and no view model
    // is built. A successful call always returns a new OpenOrdersViewModel.
    return newInstance(tradingServiceProvider.get(), accountRepositoryProvider.get(), quotationTickServiceProvider.get(), resourceReaderProvider.get(), mediatorProvider.get(), openOrderProfitFormatterProvider.get(), analyticsAdapterProvider.get(), sdkProvider.get());
  }

  /**
   * Each call returns a separate factory, and nothing is cached here.
   */
  public static OpenOrdersViewModel_Factory create(Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<OrderScreensActionMediator> mediatorProvider,
      Provider<OpenOrderProfitFormatter> openOrderProfitFormatterProvider,
      Provider<OpenOrderListAnalyticsAdapter> analyticsAdapterProvider,
      Provider<AlrevoSdk> sdkProvider) {
    return new OpenOrdersViewModel_Factory(tradingServiceProvider, accountRepositoryProvider, quotationTickServiceProvider, resourceReaderProvider, mediatorProvider, openOrderProfitFormatterProvider, analyticsAdapterProvider, sdkProvider);
  }

  /**
   * Skips the providers entirely, so code that already holds the eight dependencies can build the
   * view model itself. The arguments are passed straight through in the constructor's order.
   */
  public static OpenOrdersViewModel newInstance(TradingService tradingService,
      AccountRepository accountRepository, QuotationTickService quotationTickService,
      ResourceReader resourceReader, OrderScreensActionMediator mediator,
      OpenOrderProfitFormatter openOrderProfitFormatter,
      OpenOrderListAnalyticsAdapter analyticsAdapter, AlrevoSdk sdk) {
    return new OpenOrdersViewModel(tradingService, accountRepository, quotationTickService, resourceReader, mediator, openOrderProfitFormatter, analyticsAdapter, sdk);
  }
}
