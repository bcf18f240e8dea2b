/*
 * Creates the AccountManager from the SDK and the personal-account router: get() resolves both
 * providers and forwards them to the module's providePersonalAccountManager, and the static method
 * does the same for values already in hand.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.manager.AccountManager;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;

public final class AuthModule_ProvidePersonalAccountManagerFactory implements Factory<AccountManager> {
  private final AuthModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<IPersonalAccountRouter> routerProvider;

  public AuthModule_ProvidePersonalAccountManagerFactory(
      AuthModule module,
      Provider<AlrevoSdk> sdkProvider,
      Provider<IPersonalAccountRouter> routerProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AccountManager get() {
    // The SDK is resolved before the router, and nothing is stored between calls, so whether
    // repeated calls share one manager depends on the providers and the module.
    return providePersonalAccountManager(module, sdkProvider.get(), routerProvider.get());
  }

  public static AuthModule_ProvidePersonalAccountManagerFactory create(
      AuthModule module, Provider<AlrevoSdk> sdkProvider, Provider<IPersonalAccountRouter> routerProvider) {
    return new AuthModule_ProvidePersonalAccountManagerFactory(module, sdkProvider, routerProvider);
  }

  public static AccountManager providePersonalAccountManager(
      AuthModule module, AlrevoSdk sdk, IPersonalAccountRouter router) {
    // A null manager raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.providePersonalAccountManager(sdk, router));
  }
}
