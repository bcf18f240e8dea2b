/*
 * Builds a Retrofit for Dagger through MobstatNetworkModule.provideRegisterServiceRetrofit, from
 * an OkHttpClient, the AlrevoSdk and Gson. Two factories in this package produce Retrofit: this
 * one takes AlrevoSdk, where MobstatNetworkModule_RetrofitFactory takes MobstatNetConfig. Nothing
 * is built until get, which reads the three providers on each call.
 */
package ru.alrevo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;

public final class MobstatNetworkModule_ProvideRegisterServiceRetrofitFactory
    implements Factory<Retrofit> {
  private final MobstatNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Gson> gsonProvider;

  public MobstatNetworkModule_ProvideRegisterServiceRetrofitFactory(
      MobstatNetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AlrevoSdk> sdkProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in the order client, sdk, gson, matching the helper's parameters. With
    // unscoped providers, each call may yield a different Retrofit.
    return provideRegisterServiceRetrofit(
        module, clientProvider.get(), sdkProvider.get(), gsonProvider.get());
  }

  public static MobstatNetworkModule_ProvideRegisterServiceRetrofitFactory create(
      MobstatNetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<AlrevoSdk> sdkProvider,
      Provider<Gson> gsonProvider) {
    return new MobstatNetworkModule_ProvideRegisterServiceRetrofitFactory(
        module, clientProvider, sdkProvider, gsonProvider);
  }

  public static Retrofit provideRegisterServiceRetrofit(
      MobstatNetworkModule instance,
      OkHttpClient client,
      AlrevoSdk sdk,
      Gson gson) {
    // The module's Retrofit is null-checked here; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRegisterServiceRetrofit(client, sdk, gson));
  }
}
