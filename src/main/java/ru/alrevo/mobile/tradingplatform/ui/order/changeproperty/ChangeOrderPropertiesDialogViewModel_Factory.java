/*
 * Builds ChangeOrderPropertiesDialogViewModel instances from three providers: a quotation tick
 * service, a ChangeOrderPropertiesMediator and a resource reader. The providers are stored by the
 * constructor or by create. get resolves them on every call and passes them to newInstance, the
 * only caller of the view model constructor.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class ChangeOrderPropertiesDialogViewModel_Factory implements Factory<ChangeOrderPropertiesDialogViewModel> {
  private final Provider<QuotationTickService> quotationTickServiceProvider;

  /**
   * This field is typed by the mediator interface, so the binding, not this factory, decides which
   * implementation is injected.
   */
  private final Provider<ChangeOrderPropertiesMediator> mediatorProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public ChangeOrderPropertiesDialogViewModel_Factory(
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ChangeOrderPropertiesMediator> mediatorProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.mediatorProvider = mediatorProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public ChangeOrderPropertiesDialogViewModel get() {
    // Arguments are evaluated left to right, so the tick service is resolved first and the
    // resource reader last. An exception from any of them means no view model is created.
    return newInstance(quotationTickServiceProvider.get(), mediatorProvider.get(), resourceReaderProvider.get());
  }

  public static ChangeOrderPropertiesDialogViewModel_Factory create(
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ChangeOrderPropertiesMediator> mediatorProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new ChangeOrderPropertiesDialogViewModel_Factory(quotationTickServiceProvider, mediatorProvider, resourceReaderProvider);
  }

  public static ChangeOrderPropertiesDialogViewModel newInstance(
      QuotationTickService quotationTickService, ChangeOrderPropertiesMediator mediator,
      ResourceReader resourceReader) {
    return new ChangeOrderPropertiesDialogViewModel(quotationTickService, mediator, resourceReader);
  }
}
