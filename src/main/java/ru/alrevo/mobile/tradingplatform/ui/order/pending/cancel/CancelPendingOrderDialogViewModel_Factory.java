/*
 * Creates CancelPendingOrderDialogViewModel instances for Dagger from a TradingService provider
 * and a CancelPendingOrderMediator provider. create() only wraps the two providers, and each get()
 * pulls one value from each and passes them to newInstance, which calls the constructor.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.TradingService;

public final class CancelPendingOrderDialogViewModel_Factory implements Factory<CancelPendingOrderDialogViewModel> {
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<CancelPendingOrderMediator> mediatorProvider;

  public CancelPendingOrderDialogViewModel_Factory(
      Provider<TradingService> tradingServiceProvider,
      Provider<CancelPendingOrderMediator> mediatorProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Dependencies are resolved on each call, not when the factory is built, so whether two view
   * models share them depends on how the providers themselves are scoped.
   */
  @Override
  public CancelPendingOrderDialogViewModel get() {
    return newInstance(tradingServiceProvider.get(), mediatorProvider.get());
  }

  public static CancelPendingOrderDialogViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<CancelPendingOrderMediator> mediatorProvider) {
    return new CancelPendingOrderDialogViewModel_Factory(tradingServiceProvider, mediatorProvider);
  }

  public static CancelPendingOrderDialogViewModel newInstance(TradingService tradingService,
      CancelPendingOrderMediator mediator) {
    return new CancelPendingOrderDialogViewModel(tradingService, mediator);
  }
}
