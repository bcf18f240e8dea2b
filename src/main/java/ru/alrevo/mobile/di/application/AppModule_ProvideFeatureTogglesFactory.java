/*
 * Builds FeatureToggles by passing a FeatureTogglesRepository and an AppRemoteConfig to
 * AppModule's provide method. Each get() resolves the repository provider first and the remote
 * config provider second, then calls the module. The static provide method throws
 * NullPointerException if the module returns null, so callers never receive a null FeatureToggles.
 * The static create only stores the module and both providers; no dependency is resolved until
 * get() runs.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository;
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideFeatureTogglesFactory implements Factory<FeatureToggles> {
  private final AppModule module;

  // Resolved afresh on each get(), so the instance passed on depends on how this provider is
  // scoped.
  private final Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private final Provider<AppRemoteConfig> remoteConfigProvider;

  public AppModule_ProvideFeatureTogglesFactory(AppModule module,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureToggles get() {
    // The arguments are evaluated left to right, so the repository is obtained before the remote
    // config.
    return provideFeatureToggles(module, featureTogglesRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static AppModule_ProvideFeatureTogglesFactory create(AppModule module,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    return new AppModule_ProvideFeatureTogglesFactory(module, featureTogglesRepositoryProvider, remoteConfigProvider);
  }

  public static FeatureToggles provideFeatureToggles(AppModule instance,
      FeatureTogglesRepository featureTogglesRepository, AppRemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureToggles(featureTogglesRepository, remoteConfig));
  }
}
