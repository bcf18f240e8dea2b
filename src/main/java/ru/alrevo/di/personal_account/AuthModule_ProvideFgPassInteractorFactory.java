/*
 * Creates the ResetPassCodeInteractor by giving an auth service, the app config and an account
 * network config to AuthModule.provideFgPassInteractor. It takes the same three input types as the
 * ChPassInteractor factory but yields a different interactor type. Providers are read only inside
 * get(), once each per call.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.common.network.AccountNetConfig;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodeInteractor;
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService;

public final class AuthModule_ProvideFgPassInteractorFactory implements Factory<ResetPassCodeInteractor> {
  private final AuthModule module;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AccountNetConfig> accountNetConfigProvider;

  public AuthModule_ProvideFgPassInteractorFactory(AuthModule module,
      Provider<IAuthService> authServiceProvider, Provider<AppConfig> appConfigProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.accountNetConfigProvider = accountNetConfigProvider;
  }

  @Override
  public ResetPassCodeInteractor get() {
    // Reads proceed auth service, app config, network config. An exception from one skips the
    // remaining reads and the module call, and no earlier result is reused.
    return provideFgPassInteractor(module, authServiceProvider.get(), appConfigProvider.get(), accountNetConfigProvider.get());
  }

  public static AuthModule_ProvideFgPassInteractorFactory create(AuthModule module,
      Provider<IAuthService> authServiceProvider, Provider<AppConfig> appConfigProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    return new AuthModule_ProvideFgPassInteractorFactory(module, authServiceProvider, appConfigProvider, accountNetConfigProvider);
  }

  /**
   * Callers holding the three values can use this directly. The third argument, named netConfig,
   * is the account network config, and a null module result raises NullPointerException.
   */
  public static ResetPassCodeInteractor provideFgPassInteractor(AuthModule instance,
      IAuthService authService, AppConfig appConfig, AccountNetConfig netConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideFgPassInteractor(authService, appConfig, netConfig));
  }
}
