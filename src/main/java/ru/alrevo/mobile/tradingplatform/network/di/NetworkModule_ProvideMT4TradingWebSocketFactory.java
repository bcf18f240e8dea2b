/*
 * Builds the MT4WebSocketClient through NetworkModule.provideMT4TradingWebSocket from an
 * OkHttpClient and a Moshi. get() pulls OkHttpClient first and Moshi second, then passes both with
 * the module to the static provideMT4TradingWebSocket, which checks the result for null. Nothing
 * is cached here, so whether clients are shared depends on how this factory is wired in, not on
 * this class.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;

public final class NetworkModule_ProvideMT4TradingWebSocketFactory implements Factory<MT4WebSocketClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideMT4TradingWebSocketFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MT4WebSocketClient get() {
    // Both providers are read on every call, so a new OkHttpClient or Moshi reaches the module
    // whenever those providers return new ones.
    return provideMT4TradingWebSocket(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideMT4TradingWebSocketFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideMT4TradingWebSocketFactory(module, okHttpClientProvider, moshiProvider);
  }

  public static MT4WebSocketClient provideMT4TradingWebSocket(NetworkModule instance,
      OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMT4TradingWebSocket(okHttpClient, moshi));
  }
}
