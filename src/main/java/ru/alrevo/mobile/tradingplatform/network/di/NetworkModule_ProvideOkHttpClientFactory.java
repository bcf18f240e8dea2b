/*
 * Turns an AlrevoSdk into an OkHttpClient by calling NetworkModule.provideOkHttpClient. get()
 * resolves the SDK from sdkProvider and delegates to the static provideOkHttpClient, which throws
 * NullPointerException if the module returns null.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.AlrevoSdk;

/**
 * Supplies the OkHttpClient that the Retrofit, web socket and ping factories here take through
 * their providers. It is built from AlrevoSdk.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OkHttpClient get() {
    // The SDK is looked up on every call and this factory keeps no client, so each get() call
    // invokes the module method again.
    return provideOkHttpClient(module, sdkProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, sdkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(sdk));
  }
}
