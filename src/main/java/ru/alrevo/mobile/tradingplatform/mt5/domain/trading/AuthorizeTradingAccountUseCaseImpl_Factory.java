/*
 * Supplies AuthorizeTradingAccountUseCaseImpl objects built from eight collaborators: an account
 * repository, the MT4 and MT5 WebSocket clients, the AlrevoSdk, a session-expiry handler, an
 * OkHttpClient, app performance tracking and trading account prefs. The constructor and create
 * only store the eight providers. get() resolves every one of them in a fixed order and passes the
 * values to newInstance, which calls the use case constructor positionally.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;

public final class AuthorizeTradingAccountUseCaseImpl_Factory implements
    Factory<AuthorizeTradingAccountUseCaseImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BaseAppPerformance> appPerformanceProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  /**
   * No provider is checked for null here, so a null one fails with a NullPointerException only
   * when get() reaches it.
   */
  public AuthorizeTradingAccountUseCaseImpl_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseAppPerformance> appPerformanceProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appPerformanceProvider = appPerformanceProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
  }

  @Override
  public AuthorizeTradingAccountUseCaseImpl get() {
    // Providers are queried left to right, from the account repository to the prefs. If one throws
    // partway through, the earlier ones have already been resolved, and no use case is built.
    return newInstance(accountRepositoryProvider.get(), mT4WebSocketClientProvider.get(),
        mT5WebSocketClientProvider.get(), alrevoSdkProvider.get(),
        sessionExpiredHandlerProvider.get(), okHttpClientProvider.get(),
        appPerformanceProvider.get(), tradingAccountPrefsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static AuthorizeTradingAccountUseCaseImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseAppPerformance> appPerformanceProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    return new AuthorizeTradingAccountUseCaseImpl_Factory(accountRepositoryProvider,
        mT4WebSocketClientProvider, mT5WebSocketClientProvider, alrevoSdkProvider,
        sessionExpiredHandlerProvider, okHttpClientProvider, appPerformanceProvider,
        tradingAccountPrefsProvider);
  }

  /**
   * Passes its arguments positionally, so this list must match the use case constructor. For
   * example, adding a ninth dependency there means adding a field, a constructor parameter, a
   * create parameter and a get() argument here as well.
   */
  public static AuthorizeTradingAccountUseCaseImpl newInstance(AccountRepository accountRepository,
      MT4WebSocketClient mt4WebSocketClient, MT5WebSocketClient mt5WebSocketClient,
      AlrevoSdk alrevoSdk, SessionExpiredHandler sessionExpiredHandler, OkHttpClient okHttpClient,
      BaseAppPerformance appPerformance, TradingAccountPrefs tradingAccountPrefs) {
    return new AuthorizeTradingAccountUseCaseImpl(accountRepository, mt4WebSocketClient,
        mt5WebSocketClient, alrevoSdk, sessionExpiredHandler, okHttpClient, appPerformance,
        tradingAccountPrefs);
  }
}
