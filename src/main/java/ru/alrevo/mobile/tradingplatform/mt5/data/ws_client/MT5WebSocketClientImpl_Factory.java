/*
 * Supplies MT5WebSocketClientImpl objects that pair an OkHttpClient with a
 * TradingMainAnalyticsAdapter. The constructor stores the two providers without querying them, and
 * get() resolves both at request time and forwards them to newInstance, which performs the
 * construction.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;

public final class MT5WebSocketClientImpl_Factory implements Factory<MT5WebSocketClientImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TradingMainAnalyticsAdapter> tradingMainAnalyticsAdapterProvider;

  public MT5WebSocketClientImpl_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<TradingMainAnalyticsAdapter> tradingMainAnalyticsAdapterProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.tradingMainAnalyticsAdapterProvider = tradingMainAnalyticsAdapterProvider;
  }

  @Override
  public MT5WebSocketClientImpl get() {
    // The OkHttpClient provider runs first, then the analytics adapter provider, and each call
    // produces a separate client object.
    return newInstance(okHttpClientProvider.get(), tradingMainAnalyticsAdapterProvider.get());
  }

  /**
   * Static entry point equal to the public constructor, so the factory can be created from a
   * static call.
   */
  public static MT5WebSocketClientImpl_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TradingMainAnalyticsAdapter> tradingMainAnalyticsAdapterProvider) {
    return new MT5WebSocketClientImpl_Factory(okHttpClientProvider,
        tradingMainAnalyticsAdapterProvider);
  }

  /**
   * Builds a client from already resolved dependencies, with no providers involved, in the same
   * argument order the constructor expects.
   */
  public static MT5WebSocketClientImpl newInstance(OkHttpClient okHttpClient,
      TradingMainAnalyticsAdapter tradingMainAnalyticsAdapter) {
    return new MT5WebSocketClientImpl(okHttpClient, tradingMainAnalyticsAdapter);
  }
}
