/*
 * Supplies OrderListMainAnalyticsAdapterImpl objects, which need no dependencies. create() always
 * returns the single factory held by InstanceHolder, which the JVM initialises lazily on first
 * use, while each get() or newInstance() builds a fresh adapter.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main.analytics;

import dagger.internal.Factory;

public final class OrderListMainAnalyticsAdapterImpl_Factory implements Factory<OrderListMainAnalyticsAdapterImpl> {
  @Override
  public OrderListMainAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static OrderListMainAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderListMainAnalyticsAdapterImpl newInstance() {
    return new OrderListMainAnalyticsAdapterImpl();
  }

  private static final class InstanceHolder {
    private static final OrderListMainAnalyticsAdapterImpl_Factory INSTANCE = new OrderListMainAnalyticsAdapterImpl_Factory();
  }
}
