/*
 * Supplies OpenTradingAccountUseCaseImpl through Dagger's Factory interface, holding one provider
 * for AppConfig and one for RegistrationService. create and the constructor only store the
 * providers. get resolves both, AppConfig first, and newInstance passes the two values to the use
 * case constructor, giving a new object on every call.
 */
package ru.alrevo.new_compose_screens.authorization.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.new_compose_screens.authorization.data.RegistrationService;

public final class OpenTradingAccountUseCaseImpl_Factory implements Factory<OpenTradingAccountUseCaseImpl> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RegistrationService> registrationServiceProvider;

  public OpenTradingAccountUseCaseImpl_Factory(Provider<AppConfig> appConfigProvider,
      Provider<RegistrationService> registrationServiceProvider) {
    this.appConfigProvider = appConfigProvider;
    this.registrationServiceProvider = registrationServiceProvider;
  }

  @Override
  public OpenTradingAccountUseCaseImpl get() {
    return newInstance(appConfigProvider.get(), registrationServiceProvider.get());
  }

  public static OpenTradingAccountUseCaseImpl_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<RegistrationService> registrationServiceProvider) {
    return new OpenTradingAccountUseCaseImpl_Factory(appConfigProvider, registrationServiceProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static OpenTradingAccountUseCaseImpl newInstance(AppConfig appConfig,
      RegistrationService registrationService) {
    return new OpenTradingAccountUseCaseImpl(appConfig, registrationService);
  }
}
