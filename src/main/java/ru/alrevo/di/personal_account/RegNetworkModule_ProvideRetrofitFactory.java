/*
 * Builds a Retrofit instance for RegNetworkModule from an OkHttpClient, an AccountNetConfig and a
 * Gson, each taken from its provider when get() runs and passed to
 * RegNetworkModule.provideRetrofit. Nothing is resolved at construction, and every get() queries
 * the three providers again.
 */
package ru.alrevo.di.personal_account;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class RegNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RegNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountNetConfig> netConfigProvider;

  private final Provider<Gson> gsonProvider;

  public RegNetworkModule_ProvideRetrofitFactory(
      RegNetworkModule module,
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
    // The client is requested first, then the network config, then Gson; an exception from one
    // stops the later requests.
    return provideRetrofit(
        module, okHttpClientProvider.get(), netConfigProvider.get(), gsonProvider.get());
  }

  public static RegNetworkModule_ProvideRetrofitFactory create(
      RegNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountNetConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    return new RegNetworkModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, netConfigProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(
      RegNetworkModule module, OkHttpClient client, AccountNetConfig config, Gson gson) {
    // NullPointerException is thrown if the module returns null, so a null Retrofit never reaches
    // callers of get().
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(client, config, gson));
  }
}
