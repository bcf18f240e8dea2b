/*
 * Adapts the module's provideNetworkInfo method to a Factory for AccountNetConfig. In the
 * signal-center component the config it returns feeds the Retrofit factory. The static
 * provideNetworkInfo lets a caller that already holds an SDK skip the provider.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

/**
 * Supplies AccountNetConfig from the module on every get(), fetching AlrevoSdk from its provider
 * each time. No result is kept.
 */
public final class SignalCenterModule_ProvideNetworkInfoFactory implements Factory<AccountNetConfig> {
  private final SignalCenterModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public SignalCenterModule_ProvideNetworkInfoFactory(SignalCenterModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountNetConfig get() {
    return provideNetworkInfo(module, sdkProvider.get());
  }

  public static SignalCenterModule_ProvideNetworkInfoFactory create(SignalCenterModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new SignalCenterModule_ProvideNetworkInfoFactory(module, sdkProvider);
  }

  /**
   * checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
   * callers never receive a null config.
   */
  public static AccountNetConfig provideNetworkInfo(SignalCenterModule instance, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInfo(sdk));
  }
}
