/*
 * Turns the module's provideAuthorizationService method into a Factory of AuthorizationService.
 * Each get resolves a Retrofit from its provider, passes it with the stored module to the static
 * helper and returns the non-null result.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService;

public final class AuthorizationModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final AuthorizationModule module;

  /**
   * The Retrofit is fetched anew on every get; whether the services share one Retrofit depends on
   * this provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthorizationModule_ProvideAuthorizationServiceFactory(AuthorizationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizationService get() {
    return provideAuthorizationService(module, retrofitProvider.get());
  }

  public static AuthorizationModule_ProvideAuthorizationServiceFactory create(
      AuthorizationModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthorizationModule_ProvideAuthorizationServiceFactory(module, retrofitProvider);
  }

  public static AuthorizationService provideAuthorizationService(AuthorizationModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here instead of a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationService(retrofit));
  }
}
