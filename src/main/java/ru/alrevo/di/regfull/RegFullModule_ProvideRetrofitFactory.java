/*
 * Supplies the Retrofit binding of RegFullModule. Each get collects the OkHttpClient, AlrevoSdk
 * and Gson from their providers and lets the module's provideRetrofit build the instance, which
 * must not be null.
 */
package ru.alrevo.di.regfull;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;

public final class RegFullModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RegFullModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Gson> gsonProvider;

  public RegFullModule_ProvideRetrofitFactory(RegFullModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are called in the order client, SDK, Gson on every get, and the module is
    // called again each time unless a scope wraps this factory.
    return provideRetrofit(module, okHttpClientProvider.get(), sdkProvider.get(), gsonProvider.get());
  }

  public static RegFullModule_ProvideRetrofitFactory create(RegFullModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<Gson> gsonProvider) {
    return new RegFullModule_ProvideRetrofitFactory(module, okHttpClientProvider, sdkProvider, gsonProvider);
  }

  /**
   * Static, so a caller that already holds the three arguments can reach the module without
   * providers; a null result is still rejected.
   */
  public static Retrofit provideRetrofit(RegFullModule instance, OkHttpClient okHttpClient,
      AlrevoSdk sdk, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, sdk, gson));
  }
}
