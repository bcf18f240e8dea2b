/*
 * Adapts the module's provideAppRemoteConfig to a Factory: get() calls the static helper, which
 * invokes the module and throws NullPointerException on a null result. Each get() makes a fresh
 * module call; no result is cached here.
 */
package ru.alrevo.mobile.di.preLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;

public final class PreLaunchModule_ProvideAppRemoteConfigFactory implements Factory<AppRemoteConfig> {
  private final PreLaunchModule module;

  public PreLaunchModule_ProvideAppRemoteConfigFactory(PreLaunchModule module) {
    this.module = module;
  }

  @Override
  public AppRemoteConfig get() {
    return provideAppRemoteConfig(module);
  }

  public static PreLaunchModule_ProvideAppRemoteConfigFactory create(PreLaunchModule module) {
    return new PreLaunchModule_ProvideAppRemoteConfigFactory(module);
  }

  public static AppRemoteConfig provideAppRemoteConfig(PreLaunchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRemoteConfig());
  }
}
