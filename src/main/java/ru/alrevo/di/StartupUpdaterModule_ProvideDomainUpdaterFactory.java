/*
 * Creates the SdkStartupUpdater for Dagger by calling StartupUpdaterModule.provideDomainUpdater
 * with a ProxyManager, an AppConfig and a BaseAppPerformance. The constructor stores the three
 * providers, and they are only dereferenced inside get(), so building the factory does not build
 * its inputs. get() and the static helper share one path, which ends in Dagger's non-null check.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.common.network.proxy.ProxyManager;
import ru.alrevo.common.startupDataUpdater.SdkStartupUpdater;

public final class StartupUpdaterModule_ProvideDomainUpdaterFactory implements Factory<SdkStartupUpdater> {
  private final StartupUpdaterModule module;

  private final Provider<ProxyManager> proxyManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<BaseAppPerformance> appPerformanceProvider;

  public StartupUpdaterModule_ProvideDomainUpdaterFactory(StartupUpdaterModule module,
      Provider<ProxyManager> proxyManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<BaseAppPerformance> appPerformanceProvider) {
    this.module = module;
    this.proxyManagerProvider = proxyManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.appPerformanceProvider = appPerformanceProvider;
  }

  @Override
  public SdkStartupUpdater get() {
    // Providers are read left to right: ProxyManager, then AppConfig, then BaseAppPerformance. If
    // one throws, the later ones are not asked and the module is not called.
    return provideDomainUpdater(module, proxyManagerProvider.get(), appConfigProvider.get(), appPerformanceProvider.get());
  }

  public static StartupUpdaterModule_ProvideDomainUpdaterFactory create(StartupUpdaterModule module,
      Provider<ProxyManager> proxyManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<BaseAppPerformance> appPerformanceProvider) {
    return new StartupUpdaterModule_ProvideDomainUpdaterFactory(module, proxyManagerProvider, appConfigProvider, appPerformanceProvider);
  }

  public static SdkStartupUpdater provideDomainUpdater(StartupUpdaterModule module,
      ProxyManager proxyManager, AppConfig appConfig, BaseAppPerformance appPerformance) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDomainUpdater(proxyManager, appConfig, appPerformance));
  }
}
