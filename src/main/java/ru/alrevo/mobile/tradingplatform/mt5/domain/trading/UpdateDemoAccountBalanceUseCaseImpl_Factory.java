/*
 * Builds UpdateDemoAccountBalanceUseCaseImpl objects around an account repository. The repository
 * is fetched from its provider each time get() runs, not when the factory is created.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;

public final class UpdateDemoAccountBalanceUseCaseImpl_Factory implements Factory<UpdateDemoAccountBalanceUseCaseImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public UpdateDemoAccountBalanceUseCaseImpl_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public UpdateDemoAccountBalanceUseCaseImpl get() {
    // Every call yields a new use case; whether they share one repository is up to the provider.
    return newInstance(accountRepositoryProvider.get());
  }

  public static UpdateDemoAccountBalanceUseCaseImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UpdateDemoAccountBalanceUseCaseImpl_Factory(accountRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold a repository.
   */
  public static UpdateDemoAccountBalanceUseCaseImpl newInstance(
      AccountRepository accountRepository) {
    return new UpdateDemoAccountBalanceUseCaseImpl(accountRepository);
  }
}
