/*
 * Produces SwitchAccountUseCaseImpl objects for Dagger. It keeps providers for the account-switch
 * interactor, the trading service and the account repository. Each get call resolves all three and
 * passes them to newInstance, which constructs a new use case. create and the constructor only
 * store the providers and resolve nothing until get.
 */
package ru.alrevo.mobile.tradingplatform.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.interactor.SwitchActiveAccountInteractor;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchAccountUseCaseImpl_Factory implements Factory<SwitchAccountUseCaseImpl> {
  // Resolved only inside get, once per get call, like the other two providers.
  private final Provider<SwitchActiveAccountInteractor> switchActiveAccountInteractorProvider;

  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public SwitchAccountUseCaseImpl_Factory(
      Provider<SwitchActiveAccountInteractor> switchActiveAccountInteractorProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.switchActiveAccountInteractorProvider = switchActiveAccountInteractorProvider;
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SwitchAccountUseCaseImpl get() {
    // Providers are called left to right in field order; an exception from any of them ends the
    // call before the constructor runs.
    return newInstance(switchActiveAccountInteractorProvider.get(), tradingServiceProvider.get(), accountRepositoryProvider.get());
  }

  public static SwitchAccountUseCaseImpl_Factory create(
      Provider<SwitchActiveAccountInteractor> switchActiveAccountInteractorProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SwitchAccountUseCaseImpl_Factory(switchActiveAccountInteractorProvider, tradingServiceProvider, accountRepositoryProvider);
  }

  public static SwitchAccountUseCaseImpl newInstance(
      SwitchActiveAccountInteractor switchActiveAccountInteractor,
      TradingService tradingService, AccountRepository accountRepository) {
    // The three dependencies are passed in the order received, and every call creates a separate
    // use case object.
    return new SwitchAccountUseCaseImpl(switchActiveAccountInteractor, tradingService, accountRepository);
  }
}
