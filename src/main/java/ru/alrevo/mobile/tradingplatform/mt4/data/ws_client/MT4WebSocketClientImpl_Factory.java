/*
 * Supplies MT4WebSocketClientImpl objects built from an OkHttpClient and a Moshi instance. The
 * constructor only stores both providers, and they are queried each time get() runs, which then
 * delegates to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_client;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MT4WebSocketClientImpl_Factory implements Factory<MT4WebSocketClientImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public MT4WebSocketClientImpl_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MT4WebSocketClientImpl get() {
    // Every call builds a new client, and the OkHttpClient provider is queried before the Moshi
    // one because Java evaluates arguments left to right.
    return newInstance(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static MT4WebSocketClientImpl_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new MT4WebSocketClientImpl_Factory(okHttpClientProvider, moshiProvider);
  }

  public static MT4WebSocketClientImpl newInstance(OkHttpClient okHttpClient, Moshi moshi) {
    return new MT4WebSocketClientImpl(okHttpClient, moshi);
  }
}
