/*
 * Produces MobstatNetConfig for Dagger by passing the AlrevoSdk from its provider to
 * MobstatModule.provideStatNetConfig. get reads the sdk provider on each call and delegates to the
 * static helper, which also serves callers that already hold the module and sdk.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig;

public final class MobstatModule_ProvideStatNetConfigFactory
    implements Factory<MobstatNetConfig> {
  private final MobstatModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public MobstatModule_ProvideStatNetConfigFactory(
      MobstatModule module, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public MobstatNetConfig get() {
    return provideStatNetConfig(module, sdkProvider.get());
  }

  public static MobstatModule_ProvideStatNetConfigFactory create(
      MobstatModule module, Provider<AlrevoSdk> sdkProvider) {
    return new MobstatModule_ProvideStatNetConfigFactory(module, sdkProvider);
  }

  public static MobstatNetConfig provideStatNetConfig(MobstatModule instance, AlrevoSdk sdk) {
    // A null config from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideStatNetConfig(sdk));
  }
}
