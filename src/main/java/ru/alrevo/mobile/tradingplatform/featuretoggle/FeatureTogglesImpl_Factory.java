/*
 * Produces FeatureTogglesImpl objects for Dagger from two providers: a FeatureTogglesRepository
 * and an AppRemoteConfig. get resolves both and hands them to newInstance, which constructs a
 * fresh instance on each call.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository;
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureTogglesImpl_Factory implements Factory<FeatureTogglesImpl> {
  private final Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private final Provider<AppRemoteConfig> remoteConfigProvider;

  public FeatureTogglesImpl_Factory(
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureTogglesImpl get() {
    // The repository is resolved before the remote config because arguments evaluate left to
    // right.
    return newInstance(featureTogglesRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static FeatureTogglesImpl_Factory create(
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    return new FeatureTogglesImpl_Factory(featureTogglesRepositoryProvider, remoteConfigProvider);
  }

  // Lets callers build the object from already resolved dependencies without any provider.
  public static FeatureTogglesImpl newInstance(
      FeatureTogglesRepository featureTogglesRepository, AppRemoteConfig remoteConfig) {
    return new FeatureTogglesImpl(featureTogglesRepository, remoteConfig);
  }
}
