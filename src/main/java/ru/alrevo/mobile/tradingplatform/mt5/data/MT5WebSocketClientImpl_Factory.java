/*
 * Builds an MT5WebSocketClientImpl for Dagger from an injected OkHttpClient provider; get() pulls
 * a client from the provider on each call and passes it to the constructor, so whether clients are
 * shared depends on that provider's scope.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MT5WebSocketClientImpl_Factory implements Factory<MT5WebSocketClientImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public MT5WebSocketClientImpl_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MT5WebSocketClientImpl get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static MT5WebSocketClientImpl_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MT5WebSocketClientImpl_Factory(okHttpClientProvider);
  }

  /**
   * Lets other code construct the client directly from an OkHttpClient without going through a
   * factory instance.
   */
  public static MT5WebSocketClientImpl newInstance(OkHttpClient okHttpClient) {
    return new MT5WebSocketClientImpl(okHttpClient);
  }
}
