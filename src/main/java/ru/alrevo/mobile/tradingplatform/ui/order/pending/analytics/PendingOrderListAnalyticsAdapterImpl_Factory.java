/*
 * Supplies PendingOrderListAnalyticsAdapterImpl objects, which need no constructor arguments.
 * create() returns the one factory kept in InstanceHolder, built the first time that holder class
 * is touched, while each get() or newInstance() returns a new adapter.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics;

import dagger.internal.Factory;

public final class PendingOrderListAnalyticsAdapterImpl_Factory implements Factory<PendingOrderListAnalyticsAdapterImpl> {
  @Override
  public PendingOrderListAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static PendingOrderListAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingOrderListAnalyticsAdapterImpl newInstance() {
    return new PendingOrderListAnalyticsAdapterImpl();
  }

  private static final class InstanceHolder {
    private static final PendingOrderListAnalyticsAdapterImpl_Factory INSTANCE = new PendingOrderListAnalyticsAdapterImpl_Factory();
  }
}
