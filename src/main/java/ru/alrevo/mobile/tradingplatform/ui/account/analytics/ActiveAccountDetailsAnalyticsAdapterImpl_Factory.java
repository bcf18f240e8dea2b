/*
 * Supplies ActiveAccountDetailsAnalyticsAdapterImpl, which needs no dependencies. create() returns
 * the one lazily created factory, and every get() goes through newInstance() to construct a
 * separate adapter object.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.analytics;

import dagger.internal.Factory;

public final class ActiveAccountDetailsAnalyticsAdapterImpl_Factory implements Factory<ActiveAccountDetailsAnalyticsAdapterImpl> {
  @Override
  public ActiveAccountDetailsAnalyticsAdapterImpl get() {
    return newInstance();
  }

  public static ActiveAccountDetailsAnalyticsAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveAccountDetailsAnalyticsAdapterImpl newInstance() {
    return new ActiveAccountDetailsAnalyticsAdapterImpl();
  }

  /**
   * INSTANCE is initialized on first access through create(), once per class loader, with thread
   * safety from class initialization.
   */
  private static final class InstanceHolder {
    private static final ActiveAccountDetailsAnalyticsAdapterImpl_Factory INSTANCE = new ActiveAccountDetailsAnalyticsAdapterImpl_Factory();
  }
}
