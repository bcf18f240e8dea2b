/*
 * Produces FeatureTogglesViewModel objects for Dagger. It stores a single FeatureToggles provider,
 * and each get resolves it and builds a new view model through newInstance.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureTogglesViewModel_Factory implements Factory<FeatureTogglesViewModel> {
  private final Provider<FeatureToggles> featureTogglesProvider;

  public FeatureTogglesViewModel_Factory(Provider<FeatureToggles> featureTogglesProvider) {
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public FeatureTogglesViewModel get() {
    // One provider lookup and one new view model per call.
    return newInstance(featureTogglesProvider.get());
  }

  public static FeatureTogglesViewModel_Factory create(
      Provider<FeatureToggles> featureTogglesProvider) {
    return new FeatureTogglesViewModel_Factory(featureTogglesProvider);
  }

  public static FeatureTogglesViewModel newInstance(FeatureToggles featureToggles) {
    return new FeatureTogglesViewModel(featureToggles);
  }
}
