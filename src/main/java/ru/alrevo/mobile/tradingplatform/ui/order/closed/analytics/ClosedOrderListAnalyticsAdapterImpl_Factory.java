/*
 * Dagger factory for the closed-order list analytics adapter, which needs no dependencies; each
 * get() builds a new adapter.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics;

import dagger.internal.Factory;

public final class ClosedOrderListAnalyticsAdapterImpl_Factory implements Factory<ClosedOrderListAnalyticsAdapterImpl> {
  @Override
  public ClosedOrderListAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static ClosedOrderListAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosedOrderListAnalyticsAdapterImpl newInstance() {
    return new ClosedOrderListAnalyticsAdapterImpl();
  }

  /**
   * Holder class delays making the single shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ClosedOrderListAnalyticsAdapterImpl_Factory INSTANCE = new ClosedOrderListAnalyticsAdapterImpl_Factory();
  }
}
