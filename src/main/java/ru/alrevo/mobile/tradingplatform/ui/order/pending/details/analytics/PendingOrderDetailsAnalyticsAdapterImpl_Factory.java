/*
 * Supplies PendingOrderDetailsAnalyticsAdapterImpl, which needs no dependencies: create() hands
 * out one shared factory, built when the InstanceHolder class is first initialized, and every
 * get() constructs a new adapter.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics;

import dagger.internal.Factory;

public final class PendingOrderDetailsAnalyticsAdapterImpl_Factory implements Factory<PendingOrderDetailsAnalyticsAdapterImpl> {
  @Override
  public PendingOrderDetailsAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static PendingOrderDetailsAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingOrderDetailsAnalyticsAdapterImpl newInstance() {
    return new PendingOrderDetailsAnalyticsAdapterImpl();
  }

  private static final class InstanceHolder {
    private static final PendingOrderDetailsAnalyticsAdapterImpl_Factory INSTANCE = new PendingOrderDetailsAnalyticsAdapterImpl_Factory();
  }
}
