/*
 * Delegates NetworkConfig creation to MoneyTransactionModule.provideNetworkConfig, passing an
 * AlrevoSdk fetched from its provider when get() runs.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.NetworkConfig;

/**
 * Supplies NetworkConfig from the SDK. This binding is separate from AccountNetConfig, although
 * both take an AlrevoSdk.
 */
public final class MoneyTransactionModule_ProvideNetworkConfigFactory
    implements Factory<NetworkConfig> {
  private final MoneyTransactionModule module;

  /**
   * The SDK is not looked up until get(), so creating this factory is side-effect free.
   */
  private final Provider<AlrevoSdk> sdkProvider;

  public MoneyTransactionModule_ProvideNetworkConfigFactory(MoneyTransactionModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public NetworkConfig get() {
    // The static helper is the single path for both Dagger and direct callers.
    return provideNetworkConfig(module, sdkProvider.get());
  }

  public static MoneyTransactionModule_ProvideNetworkConfigFactory create(
      MoneyTransactionModule module, Provider<AlrevoSdk> sdkProvider) {
    return new MoneyTransactionModule_ProvideNetworkConfigFactory(module, sdkProvider);
  }

  public static NetworkConfig provideNetworkConfig(MoneyTransactionModule instance, AlrevoSdk sdk) {
    // A null NetworkConfig from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig(sdk));
  }
}
