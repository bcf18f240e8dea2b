/*
 * Builds AccountPersistenceImpl objects from an Android Context and FeatureToggles, each obtained
 * from a provider. create() wraps the two providers, and get() reads both and passes them to
 * newInstance(), which calls the constructor. No instance is cached, so every get() yields a new
 * object.
 */
package ru.alrevo.mobile.tradingplatform.storage.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class AccountPersistenceImpl_Factory implements Factory<AccountPersistenceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public AccountPersistenceImpl_Factory(Provider<Context> contextProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.contextProvider = contextProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  /**
   * Reads the context provider first, then the feature toggles provider. A failure in the first
   * means the second is never consulted.
   */
  @Override
  public AccountPersistenceImpl get() {
    return newInstance(contextProvider.get(), featureTogglesProvider.get());
  }

  public static AccountPersistenceImpl_Factory create(Provider<Context> contextProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new AccountPersistenceImpl_Factory(contextProvider, featureTogglesProvider);
  }

  /**
   * Lets a caller that already holds a Context and FeatureToggles build the persistence without
   * going through providers.
   */
  public static AccountPersistenceImpl newInstance(Context context,
      FeatureToggles featureToggles) {
    return new AccountPersistenceImpl(context, featureToggles);
  }
}
