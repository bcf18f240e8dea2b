/*
 * Factory for OrderPersistenceImpl that needs no inputs; create() always yields the same
 * holder-held factory and get() returns a fresh object on each call.
 */
package ru.alrevo.mobile.tradingplatform.storage.order;

import dagger.internal.Factory;

public final class OrderPersistenceImpl_Factory implements Factory<OrderPersistenceImpl> {
  @Override
  public OrderPersistenceImpl get() {
    return newInstance();
  }

  public static OrderPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderPersistenceImpl newInstance() {
    return new OrderPersistenceImpl();
  }

  private static final class InstanceHolder {
    private static final OrderPersistenceImpl_Factory INSTANCE = new OrderPersistenceImpl_Factory();
  }
}
