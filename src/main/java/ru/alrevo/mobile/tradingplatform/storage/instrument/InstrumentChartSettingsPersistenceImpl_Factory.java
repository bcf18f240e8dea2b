/*
 * Supplies InstrumentChartSettingsPersistenceImpl objects through Dagger's Factory interface.
 * get() forwards to newInstance(), which calls the no-argument constructor, so every call produces
 * a separate object.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument;

import dagger.internal.Factory;

public final class InstrumentChartSettingsPersistenceImpl_Factory implements Factory<InstrumentChartSettingsPersistenceImpl> {
  @Override
  public InstrumentChartSettingsPersistenceImpl get() {
    return newInstance();
  }

  /**
   * Returns the same factory each time, held in the lazily initialized InstanceHolder. Only the
   * factory is shared, never the persistence objects it builds.
   */
  public static InstrumentChartSettingsPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstrumentChartSettingsPersistenceImpl newInstance() {
    return new InstrumentChartSettingsPersistenceImpl();
  }

  private static final class InstanceHolder {
    private static final InstrumentChartSettingsPersistenceImpl_Factory INSTANCE = new InstrumentChartSettingsPersistenceImpl_Factory();
  }
}
