/*
 * Produces IndicatorLineGroupsPersistenceImpl objects without dependencies. The only factory
 * object lives in a lazily loaded holder returned by create(), while get() makes a new persistence
 * instance every time.
 */
package ru.alrevo.mobile.tradingplatform.storage.techanalysis;

import dagger.internal.Factory;

public final class IndicatorLineGroupsPersistenceImpl_Factory implements Factory<IndicatorLineGroupsPersistenceImpl> {
  @Override
  public IndicatorLineGroupsPersistenceImpl get() {
    return newInstance();
  }

  public static IndicatorLineGroupsPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IndicatorLineGroupsPersistenceImpl newInstance() {
    return new IndicatorLineGroupsPersistenceImpl();
  }

  /**
   * Loaded on the first create() call; class initialization guarantees a single factory even under
   * concurrent first access.
   */
  private static final class InstanceHolder {
    private static final IndicatorLineGroupsPersistenceImpl_Factory INSTANCE = new IndicatorLineGroupsPersistenceImpl_Factory();
  }
}
