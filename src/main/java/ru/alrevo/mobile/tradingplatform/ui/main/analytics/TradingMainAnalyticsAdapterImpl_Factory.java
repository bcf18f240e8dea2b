/*
 * Supplies TradingMainAnalyticsAdapterImpl instances for dependency injection: create() returns
 * one shared factory from a lazily initialised holder class, and get() builds a new adapter with
 * no arguments on each call.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.analytics;

import dagger.internal.Factory;

public final class TradingMainAnalyticsAdapterImpl_Factory implements Factory<TradingMainAnalyticsAdapterImpl> {
  @Override
  public TradingMainAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static TradingMainAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TradingMainAnalyticsAdapterImpl newInstance() {
    return new TradingMainAnalyticsAdapterImpl();
  }

  private static final class InstanceHolder {
    private static final TradingMainAnalyticsAdapterImpl_Factory INSTANCE = new TradingMainAnalyticsAdapterImpl_Factory();
  }
}
