/*
 * Builds the WSPingMeasureManager through NetworkModule.provideWSPingMeasureManager from an
 * OkHttpClient and a Moshi, the same pair of inputs the MT4 web socket factory takes. get()
 * resolves OkHttpClient and then Moshi, and passes both with the module to the static
 * provideWSPingMeasureManager, which throws NullPointerException on a null result.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.mobile.tradingplatform.network.pingmeasure.WSPingMeasureManager;

public final class NetworkModule_ProvideWSPingMeasureManagerFactory implements Factory<WSPingMeasureManager> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideWSPingMeasureManagerFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public WSPingMeasureManager get() {
    // This factory keeps no manager between calls; each get() resolves both providers again and
    // calls the module method once more.
    return provideWSPingMeasureManager(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideWSPingMeasureManagerFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideWSPingMeasureManagerFactory(module, okHttpClientProvider, moshiProvider);
  }

  public static WSPingMeasureManager provideWSPingMeasureManager(NetworkModule instance,
      OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideWSPingMeasureManager(okHttpClient, moshi));
  }
}
