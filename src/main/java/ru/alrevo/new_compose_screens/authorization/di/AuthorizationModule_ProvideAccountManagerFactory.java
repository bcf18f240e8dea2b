/*
 * Exposes the module's provideAccountManager method as a Factory: get resolves an AlrevoSdk, calls
 * the method on the stored AuthorizationModule and rejects a null result. The same module instance
 * is used for every call, so any state the module keeps is shared across calls.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class AuthorizationModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AuthorizationModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public AuthorizationModule_ProvideAccountManagerFactory(AuthorizationModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module, sdkProvider.get());
  }

  public static AuthorizationModule_ProvideAccountManagerFactory create(AuthorizationModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new AuthorizationModule_ProvideAccountManagerFactory(module, sdkProvider);
  }

  public static AccountManager provideAccountManager(AuthorizationModule instance, AlrevoSdk sdk) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(sdk));
  }
}
