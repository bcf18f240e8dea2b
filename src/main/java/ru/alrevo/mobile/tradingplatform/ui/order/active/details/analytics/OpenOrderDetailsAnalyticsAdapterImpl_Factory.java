/*
 * Supplies OpenOrderDetailsAnalyticsAdapterImpl, which has no constructor arguments. Callers of
 * create() all share a single factory, yet each get() returns a new adapter.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics;

import dagger.internal.Factory;

public final class OpenOrderDetailsAnalyticsAdapterImpl_Factory implements Factory<OpenOrderDetailsAnalyticsAdapterImpl> {
  @Override
  public OpenOrderDetailsAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static OpenOrderDetailsAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenOrderDetailsAnalyticsAdapterImpl newInstance() {
    return new OpenOrderDetailsAnalyticsAdapterImpl();
  }

  /**
   * INSTANCE is built lazily on first access to the holder, and the JVM guarantees that this class
   * initialization happens exactly once.
   */
  private static final class InstanceHolder {
    private static final OpenOrderDetailsAnalyticsAdapterImpl_Factory INSTANCE = new OpenOrderDetailsAnalyticsAdapterImpl_Factory();
  }
}
