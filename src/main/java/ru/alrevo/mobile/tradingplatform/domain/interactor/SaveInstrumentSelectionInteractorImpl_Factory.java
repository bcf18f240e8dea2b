/*
 * Creates SaveInstrumentSelectionInteractorImpl with its single TradingService dependency; get()
 * pulls the service from the stored provider and passes it to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.TradingService;

public final class SaveInstrumentSelectionInteractorImpl_Factory implements Factory<SaveInstrumentSelectionInteractorImpl> {
  private final Provider<TradingService> tradingServiceProvider;

  public SaveInstrumentSelectionInteractorImpl_Factory(
      Provider<TradingService> tradingServiceProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
  }

  @Override
  public SaveInstrumentSelectionInteractorImpl get() {
    // A new interactor is built on each call, and the TradingService is requested anew each time,
    // so any sharing depends on that provider's scope.
    return newInstance(tradingServiceProvider.get());
  }

  public static SaveInstrumentSelectionInteractorImpl_Factory create(
      Provider<TradingService> tradingServiceProvider) {
    return new SaveInstrumentSelectionInteractorImpl_Factory(tradingServiceProvider);
  }

  /**
   * Usable directly when the TradingService is already at hand, with no provider involved.
   */
  public static SaveInstrumentSelectionInteractorImpl newInstance(
      TradingService tradingService) {
    return new SaveInstrumentSelectionInteractorImpl(tradingService);
  }
}
