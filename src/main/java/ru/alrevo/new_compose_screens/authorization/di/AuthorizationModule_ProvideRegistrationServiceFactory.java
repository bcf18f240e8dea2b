/*
 * Provides RegistrationService by passing a Retrofit, resolved from its provider at each get, to
 * the stored module's provideRegistrationService and null-checking the result. Like the other
 * service factories in this package, it depends only on the module and a Retrofit.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.new_compose_screens.authorization.data.RegistrationService;

public final class AuthorizationModule_ProvideRegistrationServiceFactory implements Factory<RegistrationService> {
  private final AuthorizationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthorizationModule_ProvideRegistrationServiceFactory(AuthorizationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationService get() {
    return provideRegistrationService(module, retrofitProvider.get());
  }

  public static AuthorizationModule_ProvideRegistrationServiceFactory create(
      AuthorizationModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthorizationModule_ProvideRegistrationServiceFactory(module, retrofitProvider);
  }

  public static RegistrationService provideRegistrationService(AuthorizationModule instance,
      Retrofit retrofit) {
    // A null returned by the module method is turned into a NullPointerException, so get never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationService(retrofit));
  }
}
