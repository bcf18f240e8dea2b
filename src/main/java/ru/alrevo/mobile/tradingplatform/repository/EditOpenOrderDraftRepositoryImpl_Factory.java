/*
 * Produces EditOpenOrderDraftRepositoryImpl objects, each backed by an
 * EditOpenOrderDraftPersistence fetched from the stored provider at the moment get() is called.
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.order.EditOpenOrderDraftPersistence;

public final class EditOpenOrderDraftRepositoryImpl_Factory implements Factory<EditOpenOrderDraftRepositoryImpl> {
  private final Provider<EditOpenOrderDraftPersistence> persistenceProvider;

  public EditOpenOrderDraftRepositoryImpl_Factory(
      Provider<EditOpenOrderDraftPersistence> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  /**
   * Returns a new repository each time. Whether separate repositories share one persistence object
   * is decided entirely by the provider.
   */
  @Override
  public EditOpenOrderDraftRepositoryImpl get() {
    return newInstance(persistenceProvider.get());
  }

  public static EditOpenOrderDraftRepositoryImpl_Factory create(
      Provider<EditOpenOrderDraftPersistence> persistenceProvider) {
    return new EditOpenOrderDraftRepositoryImpl_Factory(persistenceProvider);
  }

  /**
   * Builds the repository directly from an existing persistence, skipping the provider.
   */
  public static EditOpenOrderDraftRepositoryImpl newInstance(
      EditOpenOrderDraftPersistence persistence) {
    return new EditOpenOrderDraftRepositoryImpl(persistence);
  }
}
