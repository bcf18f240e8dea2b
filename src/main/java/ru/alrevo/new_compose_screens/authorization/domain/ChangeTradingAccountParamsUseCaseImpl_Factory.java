/*
 * Supplies ChangeTradingAccountParamsUseCaseImpl instances to Dagger's object graph. create wraps
 * an AppConfig provider and a TradingAccountParamsService provider in a factory. Each get call
 * then pulls one value from each provider and passes them to newInstance, which runs the use case
 * constructor. The factory keeps only the two providers, so nothing is cached between calls.
 */
package ru.alrevo.new_compose_screens.authorization.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.new_compose_screens.authorization.data.TradingAccountParamsService;

public final class ChangeTradingAccountParamsUseCaseImpl_Factory implements Factory<ChangeTradingAccountParamsUseCaseImpl> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<TradingAccountParamsService> tradingAccountParamsServiceProvider;

  public ChangeTradingAccountParamsUseCaseImpl_Factory(Provider<AppConfig> appConfigProvider,
      Provider<TradingAccountParamsService> tradingAccountParamsServiceProvider) {
    this.appConfigProvider = appConfigProvider;
    this.tradingAccountParamsServiceProvider = tradingAccountParamsServiceProvider;
  }

  @Override
  public ChangeTradingAccountParamsUseCaseImpl get() {
    // AppConfig is requested before the service. A new use case object is constructed on every
    // call, even when the providers return the same dependencies.
    return newInstance(appConfigProvider.get(), tradingAccountParamsServiceProvider.get());
  }

  public static ChangeTradingAccountParamsUseCaseImpl_Factory create(
      Provider<AppConfig> appConfigProvider,
      Provider<TradingAccountParamsService> tradingAccountParamsServiceProvider) {
    return new ChangeTradingAccountParamsUseCaseImpl_Factory(appConfigProvider, tradingAccountParamsServiceProvider);
  }

  public static ChangeTradingAccountParamsUseCaseImpl newInstance(AppConfig appConfig,
      TradingAccountParamsService tradingAccountParamsService) {
    return new ChangeTradingAccountParamsUseCaseImpl(appConfig, tradingAccountParamsService);
  }
}
