/*
 * Builds the main TradingWebSocketService through NetworkModule.provideTradingWebSocket from four
 * inputs: an OkHttpClient, the AuthPersistence, a Moshi and a BaseAppPerformance. Its bound type
 * carries two wildcard type arguments, so code injecting it sees TradingWebSocketService<?, ?> and
 * cannot rely on concrete type parameters. get() resolves the four providers in that order and
 * delegates to the static provideTradingWebSocket, which adds the null check.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService;
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence;

public final class NetworkModule_ProvideTradingWebSocketFactory implements Factory<TradingWebSocketService<?, ?>> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthPersistence> authPersistenceProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Unlike the MT4, MT5 and ping factories, this one also receives a BaseAppPerformance.
   */
  private final Provider<BaseAppPerformance> appPerformanceProvider;

  public NetworkModule_ProvideTradingWebSocketFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AuthPersistence> authPersistenceProvider,
      Provider<Moshi> moshiProvider, Provider<BaseAppPerformance> appPerformanceProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authPersistenceProvider = authPersistenceProvider;
    this.moshiProvider = moshiProvider;
    this.appPerformanceProvider = appPerformanceProvider;
  }

  @Override
  public TradingWebSocketService<?, ?> get() {
    // Every provider is read on each call and the result is not stored, so each get() calls the
    // module method anew with the current provider values.
    return provideTradingWebSocket(module, okHttpClientProvider.get(), authPersistenceProvider.get(), moshiProvider.get(), appPerformanceProvider.get());
  }

  public static NetworkModule_ProvideTradingWebSocketFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AuthPersistence> authPersistenceProvider,
      Provider<Moshi> moshiProvider, Provider<BaseAppPerformance> appPerformanceProvider) {
    return new NetworkModule_ProvideTradingWebSocketFactory(module, okHttpClientProvider, authPersistenceProvider, moshiProvider, appPerformanceProvider);
  }

  public static TradingWebSocketService<?, ?> provideTradingWebSocket(NetworkModule instance,
      OkHttpClient okHttpClient, AuthPersistence authPersistence, Moshi moshi,
      BaseAppPerformance appPerformance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTradingWebSocket(okHttpClient, authPersistence, moshi, appPerformance));
  }
}
