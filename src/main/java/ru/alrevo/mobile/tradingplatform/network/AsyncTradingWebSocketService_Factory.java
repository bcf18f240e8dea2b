/*
 * Builds AsyncTradingWebSocketService by calling its constructor directly, with no module in
 * between. get() resolves the three providers in the order OkHttpClient, AuthPersistence, Moshi
 * and passes the values to newInstance. Other code can also call newInstance to build the service
 * from values it already holds. No instance is kept here, so each get() call yields a new service.
 */
package ru.alrevo.mobile.tradingplatform.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence;

public final class AsyncTradingWebSocketService_Factory implements Factory<AsyncTradingWebSocketService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthPersistence> authPersistenceProvider;

  private final Provider<Moshi> moshiProvider;

  public AsyncTradingWebSocketService_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthPersistence> authPersistenceProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.authPersistenceProvider = authPersistenceProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AsyncTradingWebSocketService get() {
    // There is no null check here, because a constructor call cannot return null.
    return newInstance(okHttpClientProvider.get(), authPersistenceProvider.get(), moshiProvider.get());
  }

  public static AsyncTradingWebSocketService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<AuthPersistence> authPersistenceProvider,
      Provider<Moshi> moshiProvider) {
    return new AsyncTradingWebSocketService_Factory(okHttpClientProvider, authPersistenceProvider, moshiProvider);
  }

  public static AsyncTradingWebSocketService newInstance(OkHttpClient okHttpClient,
      AuthPersistence authPersistence, Moshi moshi) {
    return new AsyncTradingWebSocketService(okHttpClient, authPersistence, moshi);
  }
}
