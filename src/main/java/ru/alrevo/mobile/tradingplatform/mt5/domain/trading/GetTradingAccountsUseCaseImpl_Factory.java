/*
 * Builds GetTradingAccountsUseCaseImpl objects by pulling an account repository and a
 * session-expiry handler from their providers at get() time and passing them to the use case
 * constructor.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;

public final class GetTradingAccountsUseCaseImpl_Factory implements Factory<GetTradingAccountsUseCaseImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public GetTradingAccountsUseCaseImpl_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public GetTradingAccountsUseCaseImpl get() {
    // The repository provider is asked before the handler provider, and each call produces a new
    // use case.
    return newInstance(accountRepositoryProvider.get(), sessionExpiredHandlerProvider.get());
  }

  /**
   * Only wraps the two providers and resolves neither of them.
   */
  public static GetTradingAccountsUseCaseImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new GetTradingAccountsUseCaseImpl_Factory(accountRepositoryProvider, sessionExpiredHandlerProvider);
  }

  /**
   * Static path that skips the providers when both collaborators are already at hand.
   */
  public static GetTradingAccountsUseCaseImpl newInstance(AccountRepository accountRepository,
      SessionExpiredHandler sessionExpiredHandler) {
    return new GetTradingAccountsUseCaseImpl(accountRepository, sessionExpiredHandler);
  }
}
