/*
 * Builds a second Retrofit instance through PayNetworkModule.provideRetrofitXml, passing only an
 * OkHttpClient. Unlike the Gson-based factory it receives neither NetworkConfig nor Gson, so its
 * base URL has to be set within the module.
 */
package ru.alrevo.di.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PayNetworkModule_ProvideRetrofitXmlFactory implements Factory<Retrofit> {
  private final PayNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PayNetworkModule_ProvideRetrofitXmlFactory(
      PayNetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved on each call, and the module builds a Retrofit from it every time.
    return provideRetrofitXml(module, okHttpClientProvider.get());
  }

  public static PayNetworkModule_ProvideRetrofitXmlFactory create(
      PayNetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PayNetworkModule_ProvideRetrofitXmlFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitXml(
      PayNetworkModule instance, OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitXml(okHttpClient));
  }
}
