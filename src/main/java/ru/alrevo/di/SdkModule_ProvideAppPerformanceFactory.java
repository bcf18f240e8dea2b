/*
 * Supplies BaseAppPerformance for Dagger: get takes an AppConfig from its provider and hands it,
 * with the stored SdkModule, to provideAppPerformance through the static helper. create and the
 * constructor only keep references, so no work happens until get.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;

public final class SdkModule_ProvideAppPerformanceFactory
    implements Factory<BaseAppPerformance> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvideAppPerformanceFactory(
      SdkModule module, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public BaseAppPerformance get() {
    return provideAppPerformance(module, appConfigProvider.get());
  }

  public static SdkModule_ProvideAppPerformanceFactory create(
      SdkModule module, Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvideAppPerformanceFactory(module, appConfigProvider);
  }

  public static BaseAppPerformance provideAppPerformance(
      SdkModule instance, AppConfig appConfig) {
    // A null from the module's provideAppPerformance becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPerformance(appConfig));
  }
}
