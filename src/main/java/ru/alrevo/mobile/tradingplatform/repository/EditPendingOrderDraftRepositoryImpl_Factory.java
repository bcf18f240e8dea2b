/*
 * Produces EditPendingOrderDraftRepositoryImpl objects. Each wraps an
 * EditPendingOrderDraftPersistence that the stored provider supplies only when get() runs.
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.order.EditPendingOrderDraftPersistence;

public final class EditPendingOrderDraftRepositoryImpl_Factory implements Factory<EditPendingOrderDraftRepositoryImpl> {
  private final Provider<EditPendingOrderDraftPersistence> persistenceProvider;

  public EditPendingOrderDraftRepositoryImpl_Factory(
      Provider<EditPendingOrderDraftPersistence> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  /**
   * Each call creates a distinct repository. Sharing of the persistence across repositories is
   * governed only by what the provider hands back.
   */
  @Override
  public EditPendingOrderDraftRepositoryImpl get() {
    return newInstance(persistenceProvider.get());
  }

  public static EditPendingOrderDraftRepositoryImpl_Factory create(
      Provider<EditPendingOrderDraftPersistence> persistenceProvider) {
    return new EditPendingOrderDraftRepositoryImpl_Factory(persistenceProvider);
  }

  /**
   * Builds the repository from a persistence the caller already has, with no provider involved.
   */
  public static EditPendingOrderDraftRepositoryImpl newInstance(
      EditPendingOrderDraftPersistence persistence) {
    return new EditPendingOrderDraftRepositoryImpl(persistence);
  }
}
