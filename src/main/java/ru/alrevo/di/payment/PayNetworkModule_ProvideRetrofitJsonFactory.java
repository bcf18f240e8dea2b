/*
 * Builds a Retrofit instance from an OkHttpClient, the NetworkConfig and a Gson instance, through
 * PayNetworkModule.provideRetrofitJson. get() resolves client, config and Gson left to right and
 * forwards them in that order. The NetworkConfig comes from the factory that derives it from
 * AlrevoSdk, so SDK settings reach the HTTP layer along this path.
 */
package ru.alrevo.di.payment;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.common.network.NetworkConfig;

public final class PayNetworkModule_ProvideRetrofitJsonFactory implements Factory<Retrofit> {
  private final PayNetworkModule module;

  /**
   * HTTP client the Retrofit instance is built on; the XML Retrofit factory takes a client of the
   * same type.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Config produced by the NetworkConfig factory in this package, which derives it from AlrevoSdk.
   */
  private final Provider<NetworkConfig> netConfigProvider;

  /**
   * Gson instance given to the module together with the client and config.
   */
  private final Provider<Gson> gsonProvider;

  public PayNetworkModule_ProvideRetrofitJsonFactory(
      PayNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigProvider = netConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // All three dependencies are fetched on every call, so a new Retrofit is built each time
    // unless the graph wraps this factory.
    return provideRetrofitJson(
        module, okHttpClientProvider.get(), netConfigProvider.get(), gsonProvider.get());
  }

  public static PayNetworkModule_ProvideRetrofitJsonFactory create(
      PayNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    return new PayNetworkModule_ProvideRetrofitJsonFactory(
        module, okHttpClientProvider, netConfigProvider, gsonProvider);
  }

  public static Retrofit provideRetrofitJson(
      PayNetworkModule instance, OkHttpClient okHttpClient, NetworkConfig netConfig, Gson gson) {
    // A null Retrofit from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofitJson(okHttpClient, netConfig, gson));
  }
}
