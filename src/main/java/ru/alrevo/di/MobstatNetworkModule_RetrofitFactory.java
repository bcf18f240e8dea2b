/*
 * Builds a Retrofit for Dagger from an OkHttpClient, a MobstatNetConfig and Gson through
 * MobstatNetworkModule.retrofit. The module receives the config object, while the register-service
 * factory hands its module AlrevoSdk instead. get reads all three providers on every call and
 * passes them to the static helper, which throws NullPointerException on a null Retrofit.
 */
package ru.alrevo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.analytics.mobstat.network.MobstatNetConfig;

public final class MobstatNetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final MobstatNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<MobstatNetConfig> networkInfoProvider;

  private final Provider<Gson> gsonProvider;

  public MobstatNetworkModule_RetrofitFactory(
      MobstatNetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<MobstatNetConfig> networkInfoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are asked in the order client, config, gson, the same order as the helper's
    // parameters.
    return retrofit(module, clientProvider.get(), networkInfoProvider.get(), gsonProvider.get());
  }

  public static MobstatNetworkModule_RetrofitFactory create(
      MobstatNetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<MobstatNetConfig> networkInfoProvider,
      Provider<Gson> gsonProvider) {
    return new MobstatNetworkModule_RetrofitFactory(
        module, clientProvider, networkInfoProvider, gsonProvider);
  }

  public static Retrofit retrofit(
      MobstatNetworkModule instance,
      OkHttpClient client,
      MobstatNetConfig networkInfo,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(client, networkInfo, gson));
  }
}
