/*
 * Assembles Retrofit by passing an OkHttpClient, a Moshi and the AlrevoSdk to
 * NetworkModule.provideRetrofit. get() resolves the three providers in that order and delegates to
 * the static provideRetrofit, which applies the null check. create() is a static equivalent of the
 * constructor.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;

/**
 * Supplies the Retrofit that every API factory here depends on. It is built from an OkHttpClient,
 * a Moshi and AlrevoSdk.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached, so each call resolves all three providers again and calls
    // NetworkModule.provideRetrofit once more with whatever they return.
    return provideRetrofit(module, okHttpClientProvider.get(), moshiProvider.get(), sdkProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<AlrevoSdk> sdkProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, moshiProvider, sdkProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Moshi moshi, AlrevoSdk sdk) {
    // A null Retrofit from the module leads to NullPointerException here, before any API factory
    // receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, moshi, sdk));
  }
}
