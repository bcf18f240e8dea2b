/*
 * Supplies FeatureTogglesRepository by resolving FeatureTogglesPersistence and passing it to the
 * module method. It is the middle link of the chain: the persistence factory builds its input, and
 * the FeatureToggles factory consumes its output.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository;
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence;

public final class SdkModule_ProvideFeatureTogglesRepositoryFactory implements Factory<FeatureTogglesRepository> {
  private final SdkModule module;

  private final Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider;

  public SdkModule_ProvideFeatureTogglesRepositoryFactory(SdkModule module,
      Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider) {
    this.module = module;
    this.featureTogglesPersistenceProvider = featureTogglesPersistenceProvider;
  }

  @Override
  public FeatureTogglesRepository get() {
    // Every call resolves the persistence provider, so a provider without a caching wrapper would
    // hand each repository a new persistence object.
    return provideFeatureTogglesRepository(module, featureTogglesPersistenceProvider.get());
  }

  public static SdkModule_ProvideFeatureTogglesRepositoryFactory create(SdkModule module,
      Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider) {
    return new SdkModule_ProvideFeatureTogglesRepositoryFactory(module, featureTogglesPersistenceProvider);
  }

  public static FeatureTogglesRepository provideFeatureTogglesRepository(SdkModule instance,
      FeatureTogglesPersistence featureTogglesPersistence) {
    // Throws a NullPointerException if the module returns a null repository, so a null never
    // reaches the toggles factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureTogglesRepository(featureTogglesPersistence));
  }
}
