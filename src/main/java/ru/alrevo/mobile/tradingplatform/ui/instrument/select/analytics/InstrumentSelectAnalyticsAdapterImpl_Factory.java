/*
 * Supplies InstrumentSelectAnalyticsAdapterImpl objects: get() and newInstance() create a new
 * adapter with no arguments each time, and create() returns one shared factory, which holds no
 * state.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics;

import dagger.internal.Factory;

public final class InstrumentSelectAnalyticsAdapterImpl_Factory implements Factory<InstrumentSelectAnalyticsAdapterImpl> {
  @Override
  public InstrumentSelectAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static InstrumentSelectAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstrumentSelectAnalyticsAdapterImpl newInstance() {
    return new InstrumentSelectAnalyticsAdapterImpl();
  }

  /**
   * This holder is loaded only when create() first touches it, so INSTANCE is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final InstrumentSelectAnalyticsAdapterImpl_Factory INSTANCE = new InstrumentSelectAnalyticsAdapterImpl_Factory();
  }
}
