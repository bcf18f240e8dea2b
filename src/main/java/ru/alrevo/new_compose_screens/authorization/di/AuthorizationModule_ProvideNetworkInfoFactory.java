/*
 * Supplies the AccountNetConfig by calling the module's provideNetworkInfo with an AlrevoSdk
 * resolved at each get, and throws instead of returning null. The AccountNetConfig it yields is
 * one of the inputs the Retrofit factory takes.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class AuthorizationModule_ProvideNetworkInfoFactory implements Factory<AccountNetConfig> {
  private final AuthorizationModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public AuthorizationModule_ProvideNetworkInfoFactory(AuthorizationModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountNetConfig get() {
    return provideNetworkInfo(module, sdkProvider.get());
  }

  public static AuthorizationModule_ProvideNetworkInfoFactory create(AuthorizationModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new AuthorizationModule_ProvideNetworkInfoFactory(module, sdkProvider);
  }

  /**
   * Takes a resolved sdk so the module method can be called without a provider; the module
   * instance decides how the config is derived.
   */
  public static AccountNetConfig provideNetworkInfo(AuthorizationModule instance, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInfo(sdk));
  }
}
