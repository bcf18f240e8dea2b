/*
 * Obtains an IRegService by asking its provider for a Retrofit instance on every get() and passing
 * it to RegNetworkModule.provideRegService.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.components.registration.common.network.IRegService;

public final class RegNetworkModule_ProvideRegServiceFactory implements Factory<IRegService> {
  private final RegNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegNetworkModule_ProvideRegServiceFactory(
      RegNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    // Only the provider is kept; no Retrofit is requested until get().
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRegService get() {
    return provideRegService(module, retrofitProvider.get());
  }

  public static RegNetworkModule_ProvideRegServiceFactory create(
      RegNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new RegNetworkModule_ProvideRegServiceFactory(module, retrofitProvider);
  }

  public static IRegService provideRegService(RegNetworkModule module, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException, so neither get() nor direct callers
    // of this static method see a null service.
    return Preconditions.checkNotNullFromProvides(module.provideRegService(retrofit));
  }
}
