/*
 * Builds the Retrofit instance for this module by passing an OkHttpClient, the AlrevoSdk and a
 * Gson instance to MoneyTransactionModule.provideRetrofit. get() resolves all three providers and
 * forwards them to the static helper, which applies Dagger's non-null check. The Retrofit type
 * produced here is the input consumed by the money transaction service and RegFullApi bindings.
 */
package ru.alrevo.di.money_transaction;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;

public final class MoneyTransactionModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MoneyTransactionModule module;

  /**
   * The HTTP client comes through a provider, so its configuration belongs to the component
   * binding.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Gson> gsonProvider;

  public MoneyTransactionModule_ProvideRetrofitFactory(MoneyTransactionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved first, then the SDK, then Gson, in argument order. A failing lookup
    // stops the later ones.
    return provideRetrofit(module, okHttpClientProvider.get(), sdkProvider.get(), gsonProvider.get());
  }

  public static MoneyTransactionModule_ProvideRetrofitFactory create(
      MoneyTransactionModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AlrevoSdk> sdkProvider, Provider<Gson> gsonProvider) {
    return new MoneyTransactionModule_ProvideRetrofitFactory(module, okHttpClientProvider, sdkProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(MoneyTransactionModule instance, OkHttpClient client,
      AlrevoSdk sdk, Gson gson) {
    // A null Retrofit from the module throws NullPointerException before any API binding can use
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, sdk, gson));
  }
}
