/*
 * Supplies OpenOrderListAnalyticsAdapterImpl, which takes no dependencies. create() hands out one
 * shared factory, but get() still builds a new adapter on every call.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.analytics;

import dagger.internal.Factory;

public final class OpenOrderListAnalyticsAdapterImpl_Factory implements Factory<OpenOrderListAnalyticsAdapterImpl> {
  @Override
  public OpenOrderListAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static OpenOrderListAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenOrderListAnalyticsAdapterImpl newInstance() {
    return new OpenOrderListAnalyticsAdapterImpl();
  }

  /**
   * The holder class creates INSTANCE the first time create() touches it. JVM class initialization
   * runs that setup only once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final OpenOrderListAnalyticsAdapterImpl_Factory INSTANCE = new OpenOrderListAnalyticsAdapterImpl_Factory();
  }
}
