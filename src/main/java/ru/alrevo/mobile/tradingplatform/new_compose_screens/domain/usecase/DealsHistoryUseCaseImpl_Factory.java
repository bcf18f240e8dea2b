/*
 * Builds DealsHistoryUseCaseImpl from six dependencies: the deals history service, the
 * session-expiry handler, trading account prefs, a resource reader, the MT5 WebSocket client and
 * remote config. The constructor stores one provider per dependency without resolving any of them.
 * get() resolves all six and hands them to newInstance(). create() and the constructor are
 * interchangeable, and newInstance() lets a caller that already holds the instances skip the
 * providers.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.DealsHistoryService;
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class DealsHistoryUseCaseImpl_Factory implements Factory<DealsHistoryUseCaseImpl> {
  private final Provider<DealsHistoryService> dealsHistoryServiceProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<AppRemoteConfig> remoteConfigProvider;

  /**
   * The six providers must come in the same order as newInstance()'s parameters. They are stored
   * as they are, with no null check, so a null provider only fails on the first get().
   */
  public DealsHistoryUseCaseImpl_Factory(
      Provider<DealsHistoryService> dealsHistoryServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    this.dealsHistoryServiceProvider = dealsHistoryServiceProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public DealsHistoryUseCaseImpl get() {
    // Java evaluates arguments left to right, so providers are resolved in field order, the
    // service first and remote config last. If one throws, the providers after it are not asked
    // and no use case is built. Each successful call produces a new DealsHistoryUseCaseImpl.
    return newInstance(dealsHistoryServiceProvider.get(), sessionExpiredHandlerProvider.get(), tradingAccountPrefsProvider.get(), resourceReaderProvider.get(), mT5WebSocketClientProvider.get(), remoteConfigProvider.get());
  }

  public static DealsHistoryUseCaseImpl_Factory create(
      Provider<DealsHistoryService> dealsHistoryServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    return new DealsHistoryUseCaseImpl_Factory(dealsHistoryServiceProvider, sessionExpiredHandlerProvider, tradingAccountPrefsProvider, resourceReaderProvider, mT5WebSocketClientProvider, remoteConfigProvider);
  }

  /**
   * All six parameter types differ, so reordering the arguments at a call site fails to compile
   * rather than silently swapping dependencies.
   */
  public static DealsHistoryUseCaseImpl newInstance(DealsHistoryService dealsHistoryService,
      SessionExpiredHandler sessionExpiredHandler, TradingAccountPrefs tradingAccountPrefs,
      ResourceReader resourceReader, MT5WebSocketClient mT5WebSocketClient,
      AppRemoteConfig remoteConfig) {
    return new DealsHistoryUseCaseImpl(dealsHistoryService, sessionExpiredHandler, tradingAccountPrefs, resourceReader, mT5WebSocketClient, remoteConfig);
  }
}
