/*
 * Produces the account network configuration by taking the SDK object from its provider and asking
 * the module's provideNetworkInfo to derive it; get() repeats both steps on every call.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class AuthModule_ProvideNetworkInfoFactory implements Factory<AccountNetConfig> {
  private final AuthModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public AuthModule_ProvideNetworkInfoFactory(AuthModule module, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountNetConfig get() {
    return provideNetworkInfo(module, sdkProvider.get());
  }

  public static AuthModule_ProvideNetworkInfoFactory create(AuthModule module, Provider<AlrevoSdk> sdkProvider) {
    return new AuthModule_ProvideNetworkInfoFactory(module, sdkProvider);
  }

  public static AccountNetConfig provideNetworkInfo(AuthModule module, AlrevoSdk sdk) {
    // A null configuration from the module throws NullPointerException here, so consumers of this
    // factory never get null from it.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkInfo(sdk));
  }
}
