/*
 * Creates ChangePendingOrderPriceViewModel instances from the same three dependencies as the
 * dialog view model factory in this package: quotation tick service, properties mediator and
 * resource reader. get pulls a value from each stored provider on every call and forwards them
 * through newInstance into the constructor.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class ChangePendingOrderPriceViewModel_Factory implements Factory<ChangePendingOrderPriceViewModel> {
  private final Provider<QuotationTickService> quotationTickServiceProvider;

  /**
   * Whether this view model and the dialog view model receive one mediator object or separate ones
   * depends on how the mediator is bound, not on this class.
   */
  private final Provider<ChangeOrderPropertiesMediator> mediatorProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public ChangePendingOrderPriceViewModel_Factory(
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ChangeOrderPropertiesMediator> mediatorProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.mediatorProvider = mediatorProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public ChangePendingOrderPriceViewModel get() {
    // If a provider throws, construction stops here and providers later in the argument list are
    // not queried.
    return newInstance(quotationTickServiceProvider.get(), mediatorProvider.get(), resourceReaderProvider.get());
  }

  public static ChangePendingOrderPriceViewModel_Factory create(
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ChangeOrderPropertiesMediator> mediatorProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new ChangePendingOrderPriceViewModel_Factory(quotationTickServiceProvider, mediatorProvider, resourceReaderProvider);
  }

  public static ChangePendingOrderPriceViewModel newInstance(
      QuotationTickService quotationTickService, ChangeOrderPropertiesMediator mediator,
      ResourceReader resourceReader) {
    return new ChangePendingOrderPriceViewModel(quotationTickService, mediator, resourceReader);
  }
}
