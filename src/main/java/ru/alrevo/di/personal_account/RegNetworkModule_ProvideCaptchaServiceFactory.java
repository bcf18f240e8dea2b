/*
 * Obtains a GeeTestNetworkService by passing the Retrofit instance from its provider to
 * RegNetworkModule.provideCaptchaService. The Retrofit provider is called on each get(), so
 * whether the same Retrofit is reused depends on that provider.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService;

public final class RegNetworkModule_ProvideCaptchaServiceFactory
    implements Factory<GeeTestNetworkService> {
  private final RegNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegNetworkModule_ProvideCaptchaServiceFactory(
      RegNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeeTestNetworkService get() {
    return provideCaptchaService(module, retrofitProvider.get());
  }

  public static RegNetworkModule_ProvideCaptchaServiceFactory create(
      RegNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new RegNetworkModule_ProvideCaptchaServiceFactory(module, retrofitProvider);
  }

  public static GeeTestNetworkService provideCaptchaService(RegNetworkModule module, Retrofit retrofit) {
    // Rejects a null service from the module with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideCaptchaService(retrofit));
  }
}
