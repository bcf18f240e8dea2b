/*
 * Creates FeatureTogglesRepositoryImpl instances from a single FeatureTogglesPersistence provider.
 * The provider is stored by the constructor or create and resolved only inside get().
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence;

public final class FeatureTogglesRepositoryImpl_Factory implements Factory<FeatureTogglesRepositoryImpl> {
  private final Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider;

  public FeatureTogglesRepositoryImpl_Factory(
      Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider) {
    this.featureTogglesPersistenceProvider = featureTogglesPersistenceProvider;
  }

  /**
   * A fresh repository is built per call. Two repositories see the same toggle storage only if the
   * provider returns the same persistence object both times.
   */
  @Override
  public FeatureTogglesRepositoryImpl get() {
    return newInstance(featureTogglesPersistenceProvider.get());
  }

  public static FeatureTogglesRepositoryImpl_Factory create(
      Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider) {
    return new FeatureTogglesRepositoryImpl_Factory(featureTogglesPersistenceProvider);
  }

  /**
   * Wraps a given persistence directly, for callers that already resolved it.
   */
  public static FeatureTogglesRepositoryImpl newInstance(
      FeatureTogglesPersistence featureTogglesPersistence) {
    return new FeatureTogglesRepositoryImpl(featureTogglesPersistence);
  }
}
