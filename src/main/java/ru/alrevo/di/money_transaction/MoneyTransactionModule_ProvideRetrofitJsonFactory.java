/*
 * Supplies a Retrofit instance by handing an OkHttpClient, a NetworkConfig and a Gson to
 * MoneyTransactionModule.provideRetrofitJson. get() pulls one value from each of the three
 * providers, passes them to the static provideRetrofitJson, and that method rejects a null result.
 * The factory keeps no built Retrofit, so every get() repeats the three lookups and the module
 * call.
 */
package ru.alrevo.di.money_transaction;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.common.network.NetworkConfig;

public final class MoneyTransactionModule_ProvideRetrofitJsonFactory
    implements Factory<Retrofit> {
  private final MoneyTransactionModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkConfig> netConfigProvider;

  private final Provider<Gson> gsonProvider;

  public MoneyTransactionModule_ProvideRetrofitJsonFactory(MoneyTransactionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigProvider = netConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is resolved before the config and the
    // Gson, and all three lookups finish before the module method runs.
    return provideRetrofitJson(module, okHttpClientProvider.get(), netConfigProvider.get(), gsonProvider.get());
  }

  public static MoneyTransactionModule_ProvideRetrofitJsonFactory create(MoneyTransactionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    return new MoneyTransactionModule_ProvideRetrofitJsonFactory(module, okHttpClientProvider, netConfigProvider, gsonProvider);
  }

  public static Retrofit provideRetrofitJson(MoneyTransactionModule module,
      OkHttpClient okHttpClient, NetworkConfig netConfig, Gson gson) {
    // If the module method returns null, a NullPointerException is thrown here instead of a null
    // Retrofit reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitJson(okHttpClient, netConfig, gson));
  }
}
