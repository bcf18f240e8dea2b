/*
 * Lets Dagger obtain OrderDraftPersistenceImpl objects: create() gives back the one lazily built
 * factory, and get() delegates to newInstance(), which calls the no-argument constructor each
 * time.
 */
package ru.alrevo.mobile.tradingplatform.storage.order;

import dagger.internal.Factory;

public final class OrderDraftPersistenceImpl_Factory implements Factory<OrderDraftPersistenceImpl> {
  @Override
  public OrderDraftPersistenceImpl get() {
    return newInstance();
  }

  public static OrderDraftPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderDraftPersistenceImpl newInstance() {
    return new OrderDraftPersistenceImpl();
  }

  private static final class InstanceHolder {
    private static final OrderDraftPersistenceImpl_Factory INSTANCE = new OrderDraftPersistenceImpl_Factory();
  }
}
