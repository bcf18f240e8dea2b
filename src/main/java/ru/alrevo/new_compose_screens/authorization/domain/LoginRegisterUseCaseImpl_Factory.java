/*
 * Produces LoginRegisterUseCaseImpl objects for dependency injection from five providers:
 * AuthorizationPrefs, AuthorizationService, RegistrationService, AppConfig and AlrevoSdk. The
 * static create method builds the factory from those providers. get resolves each provider once
 * per call, left to right, and newInstance forwards the resolved objects to the use case
 * constructor. Unlike the fast-auth factory, no Context is needed here, but a RegistrationService
 * is.
 */
package ru.alrevo.new_compose_screens.authorization.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs;
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService;
import ru.alrevo.new_compose_screens.authorization.data.RegistrationService;

public final class LoginRegisterUseCaseImpl_Factory implements Factory<LoginRegisterUseCaseImpl> {
  /**
   * Each provider is stored unresolved, and its get is deferred until this factory's own get runs,
   * so building the factory does not request any dependency.
   */
  private final Provider<AuthorizationPrefs> authorizationPrefsProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<RegistrationService> registrationServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public LoginRegisterUseCaseImpl_Factory(Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<RegistrationService> registrationServiceProvider,
      Provider<AppConfig> appConfigProvider, Provider<AlrevoSdk> alrevoSdkProvider) {
    this.authorizationPrefsProvider = authorizationPrefsProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.registrationServiceProvider = registrationServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public LoginRegisterUseCaseImpl get() {
    // Calls the providers in declaration order and constructs a new use case on each invocation.
    // Nothing is cached between calls.
    return newInstance(authorizationPrefsProvider.get(), authorizationServiceProvider.get(), registrationServiceProvider.get(), appConfigProvider.get(), alrevoSdkProvider.get());
  }

  public static LoginRegisterUseCaseImpl_Factory create(
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<RegistrationService> registrationServiceProvider,
      Provider<AppConfig> appConfigProvider, Provider<AlrevoSdk> alrevoSdkProvider) {
    return new LoginRegisterUseCaseImpl_Factory(authorizationPrefsProvider, authorizationServiceProvider, registrationServiceProvider, appConfigProvider, alrevoSdkProvider);
  }

  public static LoginRegisterUseCaseImpl newInstance(AuthorizationPrefs pref,
      AuthorizationService authService, RegistrationService registration, AppConfig appConfig,
      AlrevoSdk alrevoSdk) {
    return new LoginRegisterUseCaseImpl(pref, authService, registration, appConfig, alrevoSdk);
  }
}
