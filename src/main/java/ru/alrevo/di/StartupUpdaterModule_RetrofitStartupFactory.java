/*
 * Provides a Retrofit to Dagger through StartupUpdaterModule.retrofitStartup. The constructor
 * keeps only the providers. get() resolves the client, the SDK and the Gson in that order, then
 * calls the static helper, which wraps the module call in a non-null check.
 */
package ru.alrevo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;

/**
 * Dagger factory for the Retrofit instance from retrofitStartup, which combines an OkHttpClient,
 * AlrevoSdk and Gson.
 */
public final class StartupUpdaterModule_RetrofitStartupFactory implements Factory<Retrofit> {
  private final StartupUpdaterModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Gson> gsonProvider;

  public StartupUpdaterModule_RetrofitStartupFactory(StartupUpdaterModule module,
      Provider<OkHttpClient> clientProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks all three providers for values again, so whether the same OkHttpClient or
    // Gson is shared depends on how those providers are scoped, not on this factory.
    return retrofitStartup(module, clientProvider.get(), sdkProvider.get(), gsonProvider.get());
  }

  public static StartupUpdaterModule_RetrofitStartupFactory create(StartupUpdaterModule module,
      Provider<OkHttpClient> clientProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<Gson> gsonProvider) {
    return new StartupUpdaterModule_RetrofitStartupFactory(module, clientProvider, sdkProvider, gsonProvider);
  }

  public static Retrofit retrofitStartup(StartupUpdaterModule module, OkHttpClient client,
      AlrevoSdk sdk, Gson gson) {
    // A null Retrofit throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.retrofitStartup(client, sdk, gson));
  }
}
