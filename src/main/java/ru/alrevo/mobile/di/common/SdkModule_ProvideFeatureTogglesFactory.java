/*
 * Supplies FeatureToggles from a FeatureTogglesRepository and an AppRemoteConfig. It sits at the
 * end of a three-step chain: persistence, built from the Application, feeds the repository, and
 * the repository feeds this binding.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository;
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;

public final class SdkModule_ProvideFeatureTogglesFactory implements Factory<FeatureToggles> {
  private final SdkModule module;

  private final Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private final Provider<AppRemoteConfig> remoteConfigProvider;

  public SdkModule_ProvideFeatureTogglesFactory(SdkModule module,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureToggles get() {
    // The repository provider is resolved first, which can in turn resolve the persistence layer
    // and the Application, before the remote config is fetched.
    return provideFeatureToggles(module, featureTogglesRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static SdkModule_ProvideFeatureTogglesFactory create(SdkModule module,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    return new SdkModule_ProvideFeatureTogglesFactory(module, featureTogglesRepositoryProvider, remoteConfigProvider);
  }

  /**
   * Callers holding a repository and a remote config can build toggles without providers; a null
   * return is rejected with a NullPointerException.
   */
  public static FeatureToggles provideFeatureToggles(SdkModule instance,
      FeatureTogglesRepository featureTogglesRepository, AppRemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureToggles(featureTogglesRepository, remoteConfig));
  }
}
