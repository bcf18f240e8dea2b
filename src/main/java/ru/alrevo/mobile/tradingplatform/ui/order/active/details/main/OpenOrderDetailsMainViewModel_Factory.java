/*
 * Supplies OpenOrderDetailsMainViewModel instances whose only dependency is a trading service. get
 * resolves it from the stored provider and passes it through newInstance to the constructor.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.TradingService;

public final class OpenOrderDetailsMainViewModel_Factory implements Factory<OpenOrderDetailsMainViewModel> {
  private final Provider<TradingService> tradingServiceProvider;

  public OpenOrderDetailsMainViewModel_Factory(Provider<TradingService> tradingServiceProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
  }

  @Override
  public OpenOrderDetailsMainViewModel get() {
    // Each call produces a new view model, because the provider is asked again every time rather
    // than its first result being cached.
    return newInstance(tradingServiceProvider.get());
  }

  public static OpenOrderDetailsMainViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider) {
    return new OpenOrderDetailsMainViewModel_Factory(tradingServiceProvider);
  }

  public static OpenOrderDetailsMainViewModel newInstance(TradingService tradingService) {
    return new OpenOrderDetailsMainViewModel(tradingService);
  }
}
