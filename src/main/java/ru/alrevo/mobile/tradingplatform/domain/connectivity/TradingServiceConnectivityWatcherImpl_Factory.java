/*
 * Builds a TradingServiceConnectivityWatcherImpl from four injected dependencies. The factory
 * holds a Provider for each, and get() resolves all four in constructor order and hands them to
 * newInstance, which calls the constructor. create and the public constructor are equivalent.
 * newInstance alone skips the providers when a caller already holds the values.
 */
package ru.alrevo.mobile.tradingplatform.domain.connectivity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;

public final class TradingServiceConnectivityWatcherImpl_Factory implements Factory<TradingServiceConnectivityWatcherImpl> {
  /**
   * Providers are kept instead of their values, so each get() asks them afresh; whether the same
   * object comes back depends on each provider's scope.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public TradingServiceConnectivityWatcherImpl_Factory(
      Provider<TradingService> tradingServiceProvider, Provider<Context> contextProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.contextProvider = contextProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public TradingServiceConnectivityWatcherImpl get() {
    // Every call constructs a new watcher. The argument order here must match newInstance, which
    // in turn must match the watcher's constructor.
    return newInstance(tradingServiceProvider.get(), contextProvider.get(), switchAccountUseCaseProvider.get(), alrevoSdkProvider.get());
  }

  public static TradingServiceConnectivityWatcherImpl_Factory create(
      Provider<TradingService> tradingServiceProvider, Provider<Context> contextProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new TradingServiceConnectivityWatcherImpl_Factory(tradingServiceProvider, contextProvider, switchAccountUseCaseProvider, alrevoSdkProvider);
  }

  public static TradingServiceConnectivityWatcherImpl newInstance(
      TradingService tradingService, Context context, SwitchAccountUseCase switchAccountUseCase,
      AlrevoSdk alrevoSdk) {
    return new TradingServiceConnectivityWatcherImpl(tradingService, context, switchAccountUseCase, alrevoSdk);
  }
}
