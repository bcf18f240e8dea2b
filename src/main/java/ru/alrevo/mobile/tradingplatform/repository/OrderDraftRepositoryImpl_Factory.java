/*
 * Produces OrderDraftRepositoryImpl objects. Each is backed by an OrderDraftPersistence obtained
 * from the stored provider when get() runs.
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.order.OrderDraftPersistence;

public final class OrderDraftRepositoryImpl_Factory implements Factory<OrderDraftRepositoryImpl> {
  private final Provider<OrderDraftPersistence> persistenceProvider;

  public OrderDraftRepositoryImpl_Factory(Provider<OrderDraftPersistence> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  /**
   * Builds a new repository per call. The provider determines whether they share one persistence.
   */
  @Override
  public OrderDraftRepositoryImpl get() {
    return newInstance(persistenceProvider.get());
  }

  public static OrderDraftRepositoryImpl_Factory create(
      Provider<OrderDraftPersistence> persistenceProvider) {
    return new OrderDraftRepositoryImpl_Factory(persistenceProvider);
  }

  /**
   * Wraps an already resolved persistence directly.
   */
  public static OrderDraftRepositoryImpl newInstance(OrderDraftPersistence persistence) {
    return new OrderDraftRepositoryImpl(persistence);
  }
}
