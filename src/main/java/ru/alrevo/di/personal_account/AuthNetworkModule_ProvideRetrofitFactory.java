/*
 * Builds a Retrofit instance from an OkHttp client, the account network configuration and a Gson
 * instance, each taken from its provider and passed to the module's provideRetrofit.
 */
package ru.alrevo.di.personal_account;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class AuthNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AuthNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This is the configuration type the network-info factory produces; this factory only reads it
   * through the provider.
   */
  private final Provider<AccountNetConfig> netConfigProvider;

  private final Provider<Gson> gsonProvider;

  public AuthNetworkModule_ProvideRetrofitFactory(
      AuthNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountNetConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigProvider = netConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Resolution order is HTTP client, config, then Gson, and nothing is retained, so repeated
    // calls rebuild unless the providers or the module cache.
    return provideRetrofit(
        module, okHttpClientProvider.get(), netConfigProvider.get(), gsonProvider.get());
  }

  public static AuthNetworkModule_ProvideRetrofitFactory create(
      AuthNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountNetConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    return new AuthNetworkModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, netConfigProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(
      AuthNetworkModule module, OkHttpClient client, AccountNetConfig config, Gson gson) {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(client, config, gson));
  }
}
