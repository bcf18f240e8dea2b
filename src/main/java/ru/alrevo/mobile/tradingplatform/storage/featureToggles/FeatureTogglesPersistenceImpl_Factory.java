/*
 * Builds FeatureTogglesPersistenceImpl objects from an Android Context supplied by a provider.
 * create() wraps the provider, get() reads it on every call, and newInstance() calls the
 * constructor with the context. Nothing is cached.
 */
package ru.alrevo.mobile.tradingplatform.storage.featureToggles;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureTogglesPersistenceImpl_Factory implements Factory<FeatureTogglesPersistenceImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider unchecked, so a null provider surfaces only at the first get().
   */
  public FeatureTogglesPersistenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureTogglesPersistenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FeatureTogglesPersistenceImpl_Factory create(Provider<Context> contextProvider) {
    return new FeatureTogglesPersistenceImpl_Factory(contextProvider);
  }

  public static FeatureTogglesPersistenceImpl newInstance(Context context) {
    return new FeatureTogglesPersistenceImpl(context);
  }
}
