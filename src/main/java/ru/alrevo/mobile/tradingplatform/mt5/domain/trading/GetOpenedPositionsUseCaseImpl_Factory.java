/*
 * Creates GetOpenedPositionsUseCaseImpl objects from the trading account preferences and both the
 * MT4 and MT5 WebSocket clients. get() pulls each dependency from its provider when called,
 * preferences first, and forwards them to newInstance, which runs the use case constructor.
 * Nothing is cached in the factory, so every get() returns a new use case.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetOpenedPositionsUseCaseImpl_Factory implements Factory<GetOpenedPositionsUseCaseImpl> {
  /**
   * Each field is a Provider, so lookups are deferred to get() rather than done when the factory
   * is built.
   */
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public GetOpenedPositionsUseCaseImpl_Factory(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public GetOpenedPositionsUseCaseImpl get() {
    // The preferences provider is queried first because arguments are evaluated left to right. An
    // exception from any lookup stops the remaining ones and no use case is created.
    return newInstance(tradingAccountPrefsProvider.get(), mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get());
  }

  public static GetOpenedPositionsUseCaseImpl_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new GetOpenedPositionsUseCaseImpl_Factory(tradingAccountPrefsProvider, mT4WebSocketClientProvider, mT5WebSocketClientProvider);
  }

  /**
   * The parameter order is preferences, then MT4, then MT5, matching get() and the use case
   * constructor; keep all three in step when changing any of them.
   */
  public static GetOpenedPositionsUseCaseImpl newInstance(TradingAccountPrefs tradingAccountPrefs,
      MT4WebSocketClient mT4WebSocketClient, MT5WebSocketClient mT5WebSocketClient) {
    return new GetOpenedPositionsUseCaseImpl(tradingAccountPrefs, mT4WebSocketClient, mT5WebSocketClient);
  }
}
