/*
 * Supplies OrderScreensActionMediatorImpl objects without dependencies. create() returns one
 * shared, lazily initialised factory from InstanceHolder, and every get() or newInstance() call
 * constructs a new mediator rather than reusing one.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.mediator;

import dagger.internal.Factory;

public final class OrderScreensActionMediatorImpl_Factory implements Factory<OrderScreensActionMediatorImpl> {
  @Override
  public OrderScreensActionMediatorImpl get() {
    return newInstance();
  }

  public static OrderScreensActionMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderScreensActionMediatorImpl newInstance() {
    return new OrderScreensActionMediatorImpl();
  }

  private static final class InstanceHolder {
    private static final OrderScreensActionMediatorImpl_Factory INSTANCE = new OrderScreensActionMediatorImpl_Factory();
  }
}
