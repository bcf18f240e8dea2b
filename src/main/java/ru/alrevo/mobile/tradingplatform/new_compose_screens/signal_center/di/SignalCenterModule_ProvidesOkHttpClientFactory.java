/*
 * Builds an OkHttpClient through the module's providesOkHttpClient, giving it an AlrevoSdk pulled
 * from a provider on each get(). No instance is kept, so every call returns whatever the module
 * produces for that SDK. In the signal-center component its only consumer is the memoized Retrofit
 * factory.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alrevo.AlrevoSdk;

public final class SignalCenterModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SignalCenterModule module;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public SignalCenterModule_ProvidesOkHttpClientFactory(SignalCenterModule module,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.module = module;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, alrevoSdkProvider.get());
  }

  public static SignalCenterModule_ProvidesOkHttpClientFactory create(SignalCenterModule module,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new SignalCenterModule_ProvidesOkHttpClientFactory(module, alrevoSdkProvider);
  }

  public static OkHttpClient providesOkHttpClient(SignalCenterModule instance, AlrevoSdk alrevoSdk) {
    // A null client from the module fails here with NullPointerException rather than reaching
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(alrevoSdk));
  }
}
