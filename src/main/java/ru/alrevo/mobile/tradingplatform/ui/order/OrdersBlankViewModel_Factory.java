/*
 * Builds OrdersBlankViewModel objects for Dagger from two stored providers, one for trading
 * account prefs and one for feature toggles. The providers are kept as they are and only asked for
 * values when get() runs, so nothing is resolved while the factory itself is built. create() wraps
 * the providers in a new factory, and get() goes through newInstance(), which is the plain
 * constructor call.
 */
package ru.alrevo.mobile.tradingplatform.ui.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;

public final class OrdersBlankViewModel_Factory implements Factory<OrdersBlankViewModel> {
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public OrdersBlankViewModel_Factory(Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public OrdersBlankViewModel get() {
    // Each call asks both providers and returns a new view model. Java evaluates arguments left to
    // right, so the prefs are fetched before the toggles.
    return newInstance(tradingAccountPrefsProvider.get(), featureTogglesProvider.get());
  }

  public static OrdersBlankViewModel_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new OrdersBlankViewModel_Factory(tradingAccountPrefsProvider, featureTogglesProvider);
  }

  public static OrdersBlankViewModel newInstance(TradingAccountPrefs tradingAccountPrefs,
      FeatureToggles featureToggles) {
    return new OrdersBlankViewModel(tradingAccountPrefs, featureToggles);
  }
}
