/*
 * Supplies a FeatureTogglesPersistence built by AppModule from a Context. Each get() fetches the
 * context from its provider and passes it to the module's provide method. That method throws
 * NullPointerException if the module returns null. The static create and provide methods let
 * callers build the factory or call the module directly without an instance.
 */
package ru.alrevo.mobile.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideFeatureTogglesPersistenceFactory implements Factory<FeatureTogglesPersistence> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFeatureTogglesPersistenceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureTogglesPersistence get() {
    // The context is fetched only when get() is called, not when the factory is built.
    return provideFeatureTogglesPersistence(module, contextProvider.get());
  }

  public static AppModule_ProvideFeatureTogglesPersistenceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFeatureTogglesPersistenceFactory(module, contextProvider);
  }

  public static FeatureTogglesPersistence provideFeatureTogglesPersistence(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureTogglesPersistence(context));
  }
}
