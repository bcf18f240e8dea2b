/*
 * Builds IndicatorConfigPersistenceImpl for Dagger from three dependencies: an Android Context,
 * FeatureToggles and a Moshi JSON adapter source. The factory keeps one Provider per dependency
 * and, on each get(), pulls a value from each and passes them to newInstance(). create() makes a
 * new factory per call rather than sharing one, because the providers differ per binding.
 */
package ru.alrevo.mobile.tradingplatform.storage.techanalysis;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class IndicatorConfigPersistenceImpl_Factory implements Factory<IndicatorConfigPersistenceImpl> {
  /**
   * Providers, not values, are stored so dependencies are resolved at get() time; whether a
   * provider returns a shared or a new object depends on how it was bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<Moshi> moshiProvider;

  public IndicatorConfigPersistenceImpl_Factory(Provider<Context> contextProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public IndicatorConfigPersistenceImpl get() {
    // Providers are queried in constructor order, context then toggles then Moshi; an exception
    // from any of them stops construction before the persistence object exists.
    return newInstance(contextProvider.get(), featureTogglesProvider.get(), moshiProvider.get());
  }

  public static IndicatorConfigPersistenceImpl_Factory create(Provider<Context> contextProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<Moshi> moshiProvider) {
    return new IndicatorConfigPersistenceImpl_Factory(contextProvider, featureTogglesProvider, moshiProvider);
  }

  /**
   * Static entry point that builds the object from already-resolved values, skipping the providers
   * entirely.
   */
  public static IndicatorConfigPersistenceImpl newInstance(Context context,
      FeatureToggles featureToggles, Moshi moshi) {
    return new IndicatorConfigPersistenceImpl(context, featureToggles, moshi);
  }
}
