/*
 * Resolves the AlrevoSdk from its provider on each get() and hands it to the module. The resulting
 * NetworkConfig is the type the JSON Retrofit factory's netConfigProvider supplies.
 */
package ru.alrevo.di.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.NetworkConfig;

/**
 * Supplies the NetworkConfig that PayNetworkModule builds from the AlrevoSdk.
 */
public final class PayNetworkModule_ProvideNetworkConfigFactory
    implements Factory<NetworkConfig> {
  private final PayNetworkModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public PayNetworkModule_ProvideNetworkConfigFactory(
      PayNetworkModule module, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public NetworkConfig get() {
    // No NetworkConfig is kept between calls; each call re-reads the SDK and re-runs the module
    // method.
    return provideNetworkConfig(module, sdkProvider.get());
  }

  public static PayNetworkModule_ProvideNetworkConfigFactory create(
      PayNetworkModule module, Provider<AlrevoSdk> sdkProvider) {
    return new PayNetworkModule_ProvideNetworkConfigFactory(module, sdkProvider);
  }

  public static NetworkConfig provideNetworkConfig(PayNetworkModule instance, AlrevoSdk sdk) {
    // A null config from the module throws a NullPointerException here, so a missing config fails
    // at this point rather than inside the Retrofit setup.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig(sdk));
  }
}
