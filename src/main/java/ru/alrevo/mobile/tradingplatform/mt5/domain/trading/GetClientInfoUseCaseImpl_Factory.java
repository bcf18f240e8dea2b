/*
 * Produces GetClientInfoUseCaseImpl objects whose only dependency is the account repository. The
 * repository is fetched from its provider on each get() call and passed to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;

public final class GetClientInfoUseCaseImpl_Factory implements Factory<GetClientInfoUseCaseImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetClientInfoUseCaseImpl_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetClientInfoUseCaseImpl get() {
    // The repository is resolved here rather than in the constructor, so the factory can exist
    // before the repository is requested.
    return newInstance(accountRepositoryProvider.get());
  }

  public static GetClientInfoUseCaseImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetClientInfoUseCaseImpl_Factory(accountRepositoryProvider);
  }

  public static GetClientInfoUseCaseImpl newInstance(AccountRepository accountRepository) {
    return new GetClientInfoUseCaseImpl(accountRepository);
  }
}
