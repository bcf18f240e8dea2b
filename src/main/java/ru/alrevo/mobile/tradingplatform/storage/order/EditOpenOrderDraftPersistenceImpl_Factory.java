/*
 * Hands out EditOpenOrderDraftPersistenceImpl objects through Dagger's Factory interface. create()
 * returns one shared factory object, and each get() on it builds a new instance, since the class
 * takes no dependencies.
 */
package ru.alrevo.mobile.tradingplatform.storage.order;

import dagger.internal.Factory;

public final class EditOpenOrderDraftPersistenceImpl_Factory implements Factory<EditOpenOrderDraftPersistenceImpl> {
  @Override
  public EditOpenOrderDraftPersistenceImpl get() {
    return newInstance();
  }

  public static EditOpenOrderDraftPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditOpenOrderDraftPersistenceImpl newInstance() {
    return new EditOpenOrderDraftPersistenceImpl();
  }

  /**
   * Holder class defers building INSTANCE until create() first touches it, and JVM class
   * initialization makes that one-time creation thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final EditOpenOrderDraftPersistenceImpl_Factory INSTANCE = new EditOpenOrderDraftPersistenceImpl_Factory();
  }
}
