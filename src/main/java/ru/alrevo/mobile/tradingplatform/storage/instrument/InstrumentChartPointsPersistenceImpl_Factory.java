/*
 * Supplies InstrumentChartPointsPersistenceImpl objects through Dagger's Factory interface. Each
 * get() call constructs a new instance with no arguments, while create() always returns one shared
 * factory.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument;

import dagger.internal.Factory;

public final class InstrumentChartPointsPersistenceImpl_Factory implements Factory<InstrumentChartPointsPersistenceImpl> {
  @Override
  public InstrumentChartPointsPersistenceImpl get() {
    return newInstance();
  }

  public static InstrumentChartPointsPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstrumentChartPointsPersistenceImpl newInstance() {
    return new InstrumentChartPointsPersistenceImpl();
  }

  /**
   * The JVM runs this class's initializer once, on first access from create(), so INSTANCE needs
   * no explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final InstrumentChartPointsPersistenceImpl_Factory INSTANCE = new InstrumentChartPointsPersistenceImpl_Factory();
  }
}
