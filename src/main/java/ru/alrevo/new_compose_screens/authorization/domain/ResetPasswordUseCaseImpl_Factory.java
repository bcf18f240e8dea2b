/*
 * Supplies ResetPasswordUseCaseImpl from an AppConfig provider and a RegistrationService provider.
 * The factory stores the providers at construction and defers resolving them to get. get fetches
 * AppConfig, then RegistrationService, and calls newInstance to run the use case constructor, so
 * each get yields a separate instance.
 */
package ru.alrevo.new_compose_screens.authorization.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.new_compose_screens.authorization.data.RegistrationService;

public final class ResetPasswordUseCaseImpl_Factory implements Factory<ResetPasswordUseCaseImpl> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RegistrationService> registrationServiceProvider;

  public ResetPasswordUseCaseImpl_Factory(Provider<AppConfig> appConfigProvider,
      Provider<RegistrationService> registrationServiceProvider) {
    this.appConfigProvider = appConfigProvider;
    this.registrationServiceProvider = registrationServiceProvider;
  }

  @Override
  public ResetPasswordUseCaseImpl get() {
    // Both providers are queried on every call, so their own scoping decides whether the
    // dependencies are shared between use case instances.
    return newInstance(appConfigProvider.get(), registrationServiceProvider.get());
  }

  public static ResetPasswordUseCaseImpl_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<RegistrationService> registrationServiceProvider) {
    return new ResetPasswordUseCaseImpl_Factory(appConfigProvider, registrationServiceProvider);
  }

  public static ResetPasswordUseCaseImpl newInstance(AppConfig appConfig,
      RegistrationService registrationService) {
    return new ResetPasswordUseCaseImpl(appConfig, registrationService);
  }
}
