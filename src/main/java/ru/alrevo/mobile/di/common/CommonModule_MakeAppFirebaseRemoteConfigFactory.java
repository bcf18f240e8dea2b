/*
 * Supplies an AppRemoteConfig to Dagger by calling the module's provider method and rejecting a
 * null result; each get() call invokes that module method anew, since this class keeps no cached
 * instance.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;

public final class CommonModule_MakeAppFirebaseRemoteConfigFactory implements Factory<AppRemoteConfig> {
  private final CommonModule module;

  public CommonModule_MakeAppFirebaseRemoteConfigFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public AppRemoteConfig get() {
    return makeAppFirebaseRemoteConfig(module);
  }

  public static CommonModule_MakeAppFirebaseRemoteConfigFactory create(CommonModule module) {
    return new CommonModule_MakeAppFirebaseRemoteConfigFactory(module);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so callers of get() never
   * receive a null config.
   */
  public static AppRemoteConfig makeAppFirebaseRemoteConfig(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.makeAppFirebaseRemoteConfig());
  }
}
