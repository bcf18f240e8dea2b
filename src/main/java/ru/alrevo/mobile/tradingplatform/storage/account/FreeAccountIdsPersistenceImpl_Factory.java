/*
 * Supplies FreeAccountIdsPersistenceImpl objects through Dagger's Factory interface. get() calls
 * the no-argument constructor through newInstance(), so repeated calls yield distinct objects.
 */
package ru.alrevo.mobile.tradingplatform.storage.account;

import dagger.internal.Factory;

public final class FreeAccountIdsPersistenceImpl_Factory implements Factory<FreeAccountIdsPersistenceImpl> {
  @Override
  public FreeAccountIdsPersistenceImpl get() {
    return newInstance();
  }

  /**
   * Always hands back the single lazily created factory from InstanceHolder rather than allocating
   * a new one.
   */
  public static FreeAccountIdsPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreeAccountIdsPersistenceImpl newInstance() {
    return new FreeAccountIdsPersistenceImpl();
  }

  private static final class InstanceHolder {
    private static final FreeAccountIdsPersistenceImpl_Factory INSTANCE = new FreeAccountIdsPersistenceImpl_Factory();
  }
}
