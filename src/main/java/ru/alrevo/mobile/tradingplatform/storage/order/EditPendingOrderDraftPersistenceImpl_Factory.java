/*
 * Supplies EditPendingOrderDraftPersistenceImpl to Dagger with no dependencies to resolve. A
 * single factory object, reached through create(), serves every caller, and get() never reuses an
 * instance but constructs one per call.
 */
package ru.alrevo.mobile.tradingplatform.storage.order;

import dagger.internal.Factory;

public final class EditPendingOrderDraftPersistenceImpl_Factory implements Factory<EditPendingOrderDraftPersistenceImpl> {
  @Override
  public EditPendingOrderDraftPersistenceImpl get() {
    return newInstance();
  }

  public static EditPendingOrderDraftPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPendingOrderDraftPersistenceImpl newInstance() {
    return new EditPendingOrderDraftPersistenceImpl();
  }

  /**
   * INSTANCE exists only once the holder is loaded by create(), so the shared factory costs
   * nothing until requested.
   */
  private static final class InstanceHolder {
    private static final EditPendingOrderDraftPersistenceImpl_Factory INSTANCE = new EditPendingOrderDraftPersistenceImpl_Factory();
  }
}
