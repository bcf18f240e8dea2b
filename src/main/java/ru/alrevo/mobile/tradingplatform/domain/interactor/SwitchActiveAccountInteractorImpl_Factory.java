/*
 * Constructs SwitchActiveAccountInteractorImpl from eight dependencies: the account and auth
 * repositories, three order-draft repositories, TradingService, AlrevoSdk and BaseAppPerformance.
 * Each is held as a javax.inject Provider, and get() resolves them and passes them to newInstance,
 * which calls the constructor. The factory keeps no other state, so one instance can serve any
 * number of get() calls.
 */
package ru.alrevo.mobile.tradingplatform.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.AuthRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;

public final class SwitchActiveAccountInteractorImpl_Factory implements Factory<SwitchActiveAccountInteractorImpl> {
  /**
   * Providers are stored instead of values, so resolution is deferred to each get() call and
   * follows each binding's own scope.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<OrderDraftRepository> orderDraftRepositoryProvider;

  private final Provider<EditOpenOrderDraftRepository> openOrderDraftRepositoryProvider;

  private final Provider<EditPendingOrderDraftRepository> pendingOrderDraftRepositoryProvider;

  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<BaseAppPerformance> appPerformanceProvider;

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public SwitchActiveAccountInteractorImpl_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<OrderDraftRepository> orderDraftRepositoryProvider,
      Provider<EditOpenOrderDraftRepository> openOrderDraftRepositoryProvider,
      Provider<EditPendingOrderDraftRepository> pendingOrderDraftRepositoryProvider,
      Provider<TradingService> tradingServiceProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<BaseAppPerformance> appPerformanceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.orderDraftRepositoryProvider = orderDraftRepositoryProvider;
    this.openOrderDraftRepositoryProvider = openOrderDraftRepositoryProvider;
    this.pendingOrderDraftRepositoryProvider = pendingOrderDraftRepositoryProvider;
    this.tradingServiceProvider = tradingServiceProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.appPerformanceProvider = appPerformanceProvider;
  }

  @Override
  public SwitchActiveAccountInteractorImpl get() {
    // Providers are queried left to right in constructor order, and each call yields a fresh
    // interactor even if every dependency is a shared instance. Adding a dependency means updating
    // the fields, the constructor, create, get and newInstance together.
    return newInstance(accountRepositoryProvider.get(), authRepositoryProvider.get(), orderDraftRepositoryProvider.get(), openOrderDraftRepositoryProvider.get(), pendingOrderDraftRepositoryProvider.get(), tradingServiceProvider.get(), alrevoSdkProvider.get(), appPerformanceProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same eight providers in the same order; it
   * does no extra work.
   */
  public static SwitchActiveAccountInteractorImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<OrderDraftRepository> orderDraftRepositoryProvider,
      Provider<EditOpenOrderDraftRepository> openOrderDraftRepositoryProvider,
      Provider<EditPendingOrderDraftRepository> pendingOrderDraftRepositoryProvider,
      Provider<TradingService> tradingServiceProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<BaseAppPerformance> appPerformanceProvider) {
    return new SwitchActiveAccountInteractorImpl_Factory(accountRepositoryProvider, authRepositoryProvider, orderDraftRepositoryProvider, openOrderDraftRepositoryProvider, pendingOrderDraftRepositoryProvider, tradingServiceProvider, alrevoSdkProvider, appPerformanceProvider);
  }

  /**
   * Lets callers that already hold the eight resolved dependencies build the interactor without
   * providers; get() also funnels through here.
   */
  public static SwitchActiveAccountInteractorImpl newInstance(
      AccountRepository accountRepository, AuthRepository authRepository,
      OrderDraftRepository orderDraftRepository,
      EditOpenOrderDraftRepository openOrderDraftRepository,
      EditPendingOrderDraftRepository pendingOrderDraftRepository,
      TradingService tradingService, AlrevoSdk alrevoSdk, BaseAppPerformance appPerformance) {
    // Argument order mirrors the SwitchActiveAccountInteractorImpl constructor and must be kept in
    // step with it.
    return new SwitchActiveAccountInteractorImpl(accountRepository, authRepository, orderDraftRepository, openOrderDraftRepository, pendingOrderDraftRepository, tradingService, alrevoSdk, appPerformance);
  }
}
