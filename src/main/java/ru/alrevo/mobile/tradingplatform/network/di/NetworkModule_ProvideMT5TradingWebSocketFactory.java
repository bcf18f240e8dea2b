/*
 * Builds the MT5WebSocketClient through NetworkModule.provideMT5TradingWebSocket. Unlike the MT4
 * factory, it takes a TradingMainAnalyticsAdapter instead of a Moshi alongside the OkHttpClient.
 * get() reads the OkHttpClient provider, then the analytics adapter provider, and hands both with
 * the module to the static provideMT5TradingWebSocket, which rejects a null result.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;

public final class NetworkModule_ProvideMT5TradingWebSocketFactory implements Factory<MT5WebSocketClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Held as a Provider rather than a value, so the adapter is looked up only when get() runs, not
   * when the factory is constructed.
   */
  private final Provider<TradingMainAnalyticsAdapter> tradingMainAnalyticsAdapterProvider;

  public NetworkModule_ProvideMT5TradingWebSocketFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TradingMainAnalyticsAdapter> tradingMainAnalyticsAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.tradingMainAnalyticsAdapterProvider = tradingMainAnalyticsAdapterProvider;
  }

  @Override
  public MT5WebSocketClient get() {
    return provideMT5TradingWebSocket(module, okHttpClientProvider.get(), tradingMainAnalyticsAdapterProvider.get());
  }

  public static NetworkModule_ProvideMT5TradingWebSocketFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TradingMainAnalyticsAdapter> tradingMainAnalyticsAdapterProvider) {
    return new NetworkModule_ProvideMT5TradingWebSocketFactory(module, okHttpClientProvider, tradingMainAnalyticsAdapterProvider);
  }

  public static MT5WebSocketClient provideMT5TradingWebSocket(NetworkModule instance,
      OkHttpClient okHttpClient, TradingMainAnalyticsAdapter tradingMainAnalyticsAdapter) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so an
    // MT5WebSocketClient obtained through this path is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMT5TradingWebSocket(okHttpClient, tradingMainAnalyticsAdapter));
  }
}
