/*
 * Produces the IAuthService by taking a Retrofit instance from its provider and asking the
 * module's provideAuthService to build the service from it.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.components.authorization.common.network.IAuthService;

public final class AuthNetworkModule_ProvideAuthServiceFactory implements Factory<IAuthService> {
  private final AuthNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthNetworkModule_ProvideAuthServiceFactory(
      AuthNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAuthService get() {
    // The Retrofit provider is queried on each call, so each call yields its own service unless
    // the provider or the module caches.
    return provideAuthService(module, retrofitProvider.get());
  }

  public static AuthNetworkModule_ProvideAuthServiceFactory create(
      AuthNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthNetworkModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static IAuthService provideAuthService(AuthNetworkModule module, Retrofit retrofit) {
    // A null service throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAuthService(retrofit));
  }
}
