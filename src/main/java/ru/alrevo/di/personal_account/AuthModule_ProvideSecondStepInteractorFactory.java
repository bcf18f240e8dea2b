/*
 * Supplies the SecondStepInteractor from the auth service and app config, which are resolved from
 * providers and passed to the module's provideSecondStepInteractor. The second-step presenter
 * factory in this package depends on this same interactor type.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService;
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepInteractor;

public final class AuthModule_ProvideSecondStepInteractorFactory implements Factory<SecondStepInteractor> {
  private final AuthModule module;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Stores the providers only; neither the service nor the config is obtained until get() is
   * called.
   */
  public AuthModule_ProvideSecondStepInteractorFactory(
      AuthModule module,
      Provider<IAuthService> authServiceProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public SecondStepInteractor get() {
    // Resolves the service and then the config on every call and keeps neither.
    return provideSecondStepInteractor(module, authServiceProvider.get(), appConfigProvider.get());
  }

  public static AuthModule_ProvideSecondStepInteractorFactory create(
      AuthModule module,
      Provider<IAuthService> authServiceProvider,
      Provider<AppConfig> appConfigProvider) {
    return new AuthModule_ProvideSecondStepInteractorFactory(module, authServiceProvider, appConfigProvider);
  }

  public static SecondStepInteractor provideSecondStepInteractor(
      AuthModule module, IAuthService service, AppConfig config) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSecondStepInteractor(service, config));
  }
}
