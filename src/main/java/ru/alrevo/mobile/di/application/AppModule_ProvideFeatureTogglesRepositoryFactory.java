/*
 * Supplies a FeatureTogglesRepository by passing a FeatureTogglesPersistence to AppModule's
 * provide method. Each get() resolves the persistence provider and hands the result to the static
 * provide method. That method rejects a null return from the module with NullPointerException. No
 * instance is kept here, so whether callers share one repository depends on the module or on how
 * this factory is wrapped.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository;
import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideFeatureTogglesRepositoryFactory implements Factory<FeatureTogglesRepository> {
  private final AppModule module;

  // Held unresolved; the persistence is fetched on each get().
  private final Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider;

  public AppModule_ProvideFeatureTogglesRepositoryFactory(AppModule module,
      Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider) {
    this.module = module;
    this.featureTogglesPersistenceProvider = featureTogglesPersistenceProvider;
  }

  @Override
  public FeatureTogglesRepository get() {
    // The persistence is fetched first, so a failure in its provider surfaces before the module is
    // called.
    return provideFeatureTogglesRepository(module, featureTogglesPersistenceProvider.get());
  }

  public static AppModule_ProvideFeatureTogglesRepositoryFactory create(AppModule module,
      Provider<FeatureTogglesPersistence> featureTogglesPersistenceProvider) {
    return new AppModule_ProvideFeatureTogglesRepositoryFactory(module, featureTogglesPersistenceProvider);
  }

  public static FeatureTogglesRepository provideFeatureTogglesRepository(AppModule instance,
      FeatureTogglesPersistence featureTogglesPersistence) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureTogglesRepository(featureTogglesPersistence));
  }
}
