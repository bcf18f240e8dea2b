/*
 * Supplies a LoginPassInteractor by resolving an auth service, app config and account network
 * config from their providers and passing all three to the module's provideLoginPassInteractor.
 * The static create wires the providers in, and get() repeats the resolution each time it is
 * called.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.common.network.AccountNetConfig;
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService;
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassInteractor;

public final class AuthModule_ProvideLoginPassInteractorFactory implements Factory<LoginPassInteractor> {
  private final AuthModule module;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AccountNetConfig> accountNetConfigProvider;

  public AuthModule_ProvideLoginPassInteractorFactory(
      AuthModule module,
      Provider<IAuthService> authServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.accountNetConfigProvider = accountNetConfigProvider;
  }

  @Override
  public LoginPassInteractor get() {
    // Providers are resolved left to right in argument order, service then config then net config,
    // and no result is kept, so later calls see whatever the providers return then.
    return provideLoginPassInteractor(
        module, authServiceProvider.get(), appConfigProvider.get(), accountNetConfigProvider.get());
  }

  public static AuthModule_ProvideLoginPassInteractorFactory create(
      AuthModule module,
      Provider<IAuthService> authServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    return new AuthModule_ProvideLoginPassInteractorFactory(
        module, authServiceProvider, appConfigProvider, accountNetConfigProvider);
  }

  public static LoginPassInteractor provideLoginPassInteractor(
      AuthModule module, IAuthService service, AppConfig config, AccountNetConfig netConfig) {
    // A null from the module fails here with a NullPointerException rather than reaching whatever
    // consumes this interactor.
    return Preconditions.checkNotNullFromProvides(module.provideLoginPassInteractor(service, config, netConfig));
  }
}
