/*
 * Creates the ChPassInteractor by handing an auth service, the app config and an account network
 * config to AuthModule.provideChPassInteractor. Nothing is read from the three providers until
 * get(), and each get() reads each of them once. A provider failure therefore shows up when a
 * value is requested, not when the factory is made.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.common.network.AccountNetConfig;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.ChPassInteractor;
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService;

public final class AuthModule_ProvideChPassInteractorFactory implements Factory<ChPassInteractor> {
  private final AuthModule module;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AccountNetConfig> accountNetConfigProvider;

  public AuthModule_ProvideChPassInteractorFactory(AuthModule module,
      Provider<IAuthService> authServiceProvider, Provider<AppConfig> appConfigProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.accountNetConfigProvider = accountNetConfigProvider;
  }

  @Override
  public ChPassInteractor get() {
    // The factory keeps no interactor, so two get() calls produce two module calls. Any sharing
    // depends on what the module returns.
    return provideChPassInteractor(module, authServiceProvider.get(), appConfigProvider.get(), accountNetConfigProvider.get());
  }

  public static AuthModule_ProvideChPassInteractorFactory create(AuthModule module,
      Provider<IAuthService> authServiceProvider, Provider<AppConfig> appConfigProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    return new AuthModule_ProvideChPassInteractorFactory(module, authServiceProvider, appConfigProvider, accountNetConfigProvider);
  }

  /**
   * The parameter is named netConfig and the field accountNetConfigProvider, but position decides:
   * the third value goes third to the module. A null result throws NullPointerException.
   */
  public static ChPassInteractor provideChPassInteractor(AuthModule instance,
      IAuthService authService, AppConfig appConfig, AccountNetConfig netConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideChPassInteractor(authService, appConfig, netConfig));
  }
}
