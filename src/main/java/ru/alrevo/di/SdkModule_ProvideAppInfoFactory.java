/*
 * Supplies AppConfig for Dagger by passing the AlrevoSdk from its provider to
 * SdkModule.provideAppInfo. get reads the provider on each call, and the static helper throws
 * NullPointerException if the module returns null.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;

public final class SdkModule_ProvideAppInfoFactory implements Factory<AppConfig> {
  private final SdkModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public SdkModule_ProvideAppInfoFactory(SdkModule module, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AppConfig get() {
    return provideAppInfo(module, sdkProvider.get());
  }

  public static SdkModule_ProvideAppInfoFactory create(
      SdkModule module, Provider<AlrevoSdk> sdkProvider) {
    return new SdkModule_ProvideAppInfoFactory(module, sdkProvider);
  }

  /**
   * Can be called directly when the module and sdk are already at hand, bypassing the provider.
   */
  public static AppConfig provideAppInfo(SdkModule instance, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo(sdk));
  }
}
