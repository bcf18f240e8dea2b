/*
 * Creates GetChartDataUseCaseImpl objects from the MT4 WebSocket client, the MT5 WebSocket client
 * and the trading account preferences. get() asks each stored provider for its value at call time
 * and forwards the three results, in that order, to newInstance, which calls the use case
 * constructor. The factory keeps no other state, so every get() returns a new object.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetChartDataUseCaseImpl_Factory implements Factory<GetChartDataUseCaseImpl> {
  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  /**
   * Stores the providers without checking them, so a null provider only shows up as a
   * NullPointerException on the first get().
   */
  public GetChartDataUseCaseImpl_Factory(
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
  }

  @Override
  public GetChartDataUseCaseImpl get() {
    return newInstance(mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get(), tradingAccountPrefsProvider.get());
  }

  public static GetChartDataUseCaseImpl_Factory create(
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    return new GetChartDataUseCaseImpl_Factory(mT4WebSocketClientProvider, mT5WebSocketClientProvider, tradingAccountPrefsProvider);
  }

  /**
   * Builds the use case when the three dependencies are already at hand. Here the preferences come
   * last, while GetOpenedPositionsUseCaseImpl takes them first.
   */
  public static GetChartDataUseCaseImpl newInstance(MT4WebSocketClient mT4WebSocketClient,
      MT5WebSocketClient mT5WebSocketClient, TradingAccountPrefs tradingAccountPrefs) {
    return new GetChartDataUseCaseImpl(mT4WebSocketClient, mT5WebSocketClient, tradingAccountPrefs);
  }
}
