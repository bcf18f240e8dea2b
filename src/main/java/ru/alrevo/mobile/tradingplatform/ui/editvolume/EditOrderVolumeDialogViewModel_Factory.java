/*
 * Builds EditOrderVolumeDialogViewModel objects from six dependencies. The constructor stores one
 * Provider per dependency. Each get() call asks every provider for a value and passes the six
 * results to newInstance(), which calls the view model constructor. create() is the static way to
 * wrap a set of providers, and newInstance() serves callers that already hold resolved
 * dependencies. The factory caches nothing, so whether two view models share a dependency is
 * decided by each Provider's own scoping.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapterImpl;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class EditOrderVolumeDialogViewModel_Factory implements Factory<EditOrderVolumeDialogViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is looked up until get() runs,
   * and each get() resolves them again.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider;

  private final Provider<EditOpenOrderVolumeMediator> mediatorProvider;

  private final Provider<QuotationTickService> quotationTickServiceProvider;

  private final Provider<OrderListMainAnalyticsAdapterImpl> ordersAnalyticsAdapterImplProvider;

  /**
   * Only stores the providers; none is called here, so building the factory has no effect on the
   * dependencies.
   */
  public EditOrderVolumeDialogViewModel_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider,
      Provider<EditOpenOrderVolumeMediator> mediatorProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<OrderListMainAnalyticsAdapterImpl> ordersAnalyticsAdapterImplProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.editOpenOrderDraftRepositoryProvider = editOpenOrderDraftRepositoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.ordersAnalyticsAdapterImplProvider = ordersAnalyticsAdapterImplProvider;
  }

  @Override
  public EditOrderVolumeDialogViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in this exact order
    // on every call. Each parameter has a distinct type, so putting them in the wrong order fails
    // to compile instead of silently swapping two values.
    return newInstance(tradingServiceProvider.get(), resourceReaderProvider.get(), editOpenOrderDraftRepositoryProvider.get(), mediatorProvider.get(), quotationTickServiceProvider.get(), ordersAnalyticsAdapterImplProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, because each factory keeps its
   * own set of providers.
   */
  public static EditOrderVolumeDialogViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider,
      Provider<EditOpenOrderVolumeMediator> mediatorProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<OrderListMainAnalyticsAdapterImpl> ordersAnalyticsAdapterImplProvider) {
    return new EditOrderVolumeDialogViewModel_Factory(tradingServiceProvider, resourceReaderProvider, editOpenOrderDraftRepositoryProvider, mediatorProvider, quotationTickServiceProvider, ordersAnalyticsAdapterImplProvider);
  }

  /**
   * Takes dependencies that are already resolved and checks none of them; any handling of null is
   * left to the view model constructor.
   */
  public static EditOrderVolumeDialogViewModel newInstance(TradingService tradingService,
      ResourceReader resourceReader,
      EditOpenOrderDraftRepository editOpenOrderDraftRepository,
      EditOpenOrderVolumeMediator mediator, QuotationTickService quotationTickService,
      OrderListMainAnalyticsAdapterImpl ordersAnalyticsAdapterImpl) {
    return new EditOrderVolumeDialogViewModel(tradingService, resourceReader, editOpenOrderDraftRepository, mediator, quotationTickService, ordersAnalyticsAdapterImpl);
  }
}
