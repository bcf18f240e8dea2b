/*
 * Produces a MobstatNetConfig from SdkModule, given the EnvironmentManager made by the
 * CommonModule factory. The manager is read from its provider only inside get() and passed to the
 * static helper. The helper calls the module and throws if the result is null.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.analytics.mobstat.network.MobstatNetConfig;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SdkModule_ProvideMobstatConfigFactory implements Factory<MobstatNetConfig> {
  private final SdkModule module;

  // Resolved per call, so the config is built from whatever EnvironmentManager the provider
  // returns at that moment.
  private final Provider<EnvironmentManager> environmentManagerProvider;

  public SdkModule_ProvideMobstatConfigFactory(SdkModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public MobstatNetConfig get() {
    return provideMobstatConfig(module, environmentManagerProvider.get());
  }

  public static SdkModule_ProvideMobstatConfigFactory create(SdkModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    return new SdkModule_ProvideMobstatConfigFactory(module, environmentManagerProvider);
  }

  public static MobstatNetConfig provideMobstatConfig(SdkModule instance, EnvironmentManager environmentManager) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobstatConfig(environmentManager));
  }
}
