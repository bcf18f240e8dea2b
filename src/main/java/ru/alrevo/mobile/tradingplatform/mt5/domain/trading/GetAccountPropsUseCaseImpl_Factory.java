/*
 * Builds GetAccountPropsUseCaseImpl objects for Dagger from five dependencies: trading account
 * preferences, the MT4 and MT5 WebSocket clients, the account repository and the session-expired
 * handler. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() then fetches each dependency and passes them to newInstance, which calls the
 * use case constructor. Every call to get() therefore returns a new use case object.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;

public final class GetAccountPropsUseCaseImpl_Factory implements Factory<GetAccountPropsUseCaseImpl> {
  /**
   * Held as a Provider rather than a value, so the dependency is looked up on each get() call and
   * not when the factory is built.
   */
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public GetAccountPropsUseCaseImpl_Factory(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public GetAccountPropsUseCaseImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order. If one throws, the later providers are not called and no use case is created.
    return newInstance(tradingAccountPrefsProvider.get(), mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get(), accountRepositoryProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static GetAccountPropsUseCaseImpl_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new GetAccountPropsUseCaseImpl_Factory(tradingAccountPrefsProvider, mT4WebSocketClientProvider, mT5WebSocketClientProvider, accountRepositoryProvider, sessionExpiredHandlerProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build the use case without providers. The
   * argument order must match the use case constructor.
   */
  public static GetAccountPropsUseCaseImpl newInstance(TradingAccountPrefs tradingAccountPrefs,
      MT4WebSocketClient mT4WebSocketClient, MT5WebSocketClient mT5WebSocketClient,
      AccountRepository accountRepository, SessionExpiredHandler sessionExpiredHandler) {
    return new GetAccountPropsUseCaseImpl(tradingAccountPrefs, mT4WebSocketClient, mT5WebSocketClient, accountRepository, sessionExpiredHandler);
  }
}
