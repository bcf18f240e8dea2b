/*
 * Supplies FeatureTogglesPersistence from the Application alone. It is the first link in the
 * feature-toggle chain, and the repository factory consumes it.
 */
package ru.alrevo.mobile.di.common;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence;

public final class SdkModule_ProvideFeatureTogglesPersistenceFactory implements Factory<FeatureTogglesPersistence> {
  private final SdkModule module;

  private final Provider<Application> contextProvider;

  public SdkModule_ProvideFeatureTogglesPersistenceFactory(SdkModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureTogglesPersistence get() {
    // The Application is resolved on every call; this factory keeps no instance between calls.
    return provideFeatureTogglesPersistence(module, contextProvider.get());
  }

  public static SdkModule_ProvideFeatureTogglesPersistenceFactory create(SdkModule module,
      Provider<Application> contextProvider) {
    return new SdkModule_ProvideFeatureTogglesPersistenceFactory(module, contextProvider);
  }

  public static FeatureTogglesPersistence provideFeatureTogglesPersistence(SdkModule instance,
      Application context) {
    // A null persistence object from the module fails here rather than reaching the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureTogglesPersistence(context));
  }
}
