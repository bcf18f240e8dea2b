/*
 * Supplies the RegistrationInteractor from the registration service, app config and account
 * network config, each pulled from a provider and handed to the module's
 * provideCredentialInteractor. Its dependencies mirror those of the login interactor factory, with
 * IRegService in place of IAuthService.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.common.network.AccountNetConfig;
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor;
import ru.alrevo.personal_account.components.registration.common.network.IRegService;

public final class RegModule_ProvideCredentialInteractorFactory implements Factory<RegistrationInteractor> {
  private final RegModule module;

  /**
   * Source of the registration service; the factory never holds the resolved service.
   */
  private final Provider<IRegService> serviceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AccountNetConfig> accountNetConfigProvider;

  /**
   * Stores the four references only; no provider is called here.
   */
  public RegModule_ProvideCredentialInteractorFactory(
      RegModule module,
      Provider<IRegService> serviceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.appConfigProvider = appConfigProvider;
    this.accountNetConfigProvider = accountNetConfigProvider;
  }

  @Override
  public RegistrationInteractor get() {
    // The service, config and network config are resolved left to right on every call, and a
    // provider failure aborts before the module method runs.
    return provideCredentialInteractor(
        module, serviceProvider.get(), appConfigProvider.get(), accountNetConfigProvider.get());
  }

  public static RegModule_ProvideCredentialInteractorFactory create(
      RegModule module,
      Provider<IRegService> serviceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    return new RegModule_ProvideCredentialInteractorFactory(
        module, serviceProvider, appConfigProvider, accountNetConfigProvider);
  }

  public static RegistrationInteractor provideCredentialInteractor(
      RegModule module, IRegService service, AppConfig config, AccountNetConfig netConfig) {
    // A null interactor raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideCredentialInteractor(service, config, netConfig));
  }
}
