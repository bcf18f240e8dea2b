/*
 * Builds AuthorizeWithMT5AccountUseCaseImpl objects from three providers held by the factory: an
 * AccountRepository, an MT5WebSocketClient and an AlrevoSdk. get resolves each provider once per
 * call and forwards the values to newInstance, which calls the constructor. create only wraps the
 * providers and resolves nothing.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;

public final class AuthorizeWithMT5AccountUseCaseImpl_Factory implements Factory<AuthorizeWithMT5AccountUseCaseImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public AuthorizeWithMT5AccountUseCaseImpl_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public AuthorizeWithMT5AccountUseCaseImpl get() {
    // Arguments are evaluated left to right, so the account repository is resolved before the
    // socket client and the SDK; their order must match the constructor's parameters.
    return newInstance(accountRepositoryProvider.get(), mT5WebSocketClientProvider.get(), alrevoSdkProvider.get());
  }

  public static AuthorizeWithMT5AccountUseCaseImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new AuthorizeWithMT5AccountUseCaseImpl_Factory(accountRepositoryProvider, mT5WebSocketClientProvider, alrevoSdkProvider);
  }

  /**
   * newInstance takes already built dependencies, letting a caller construct the use case without
   * any providers.
   */
  public static AuthorizeWithMT5AccountUseCaseImpl newInstance(
      AccountRepository accountRepository, MT5WebSocketClient mT5WebSocketClient,
      AlrevoSdk alrevoSdk) {
    return new AuthorizeWithMT5AccountUseCaseImpl(accountRepository, mT5WebSocketClient, alrevoSdk);
  }
}
