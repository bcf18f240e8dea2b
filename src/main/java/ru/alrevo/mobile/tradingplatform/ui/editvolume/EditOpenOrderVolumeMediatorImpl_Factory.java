/*
 * Supplies EditOpenOrderVolumeMediatorImpl objects: get() and newInstance() build a fresh mediator
 * with no arguments on each call, while create() hands back one shared factory that holds no
 * state.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume;

import dagger.internal.Factory;

public final class EditOpenOrderVolumeMediatorImpl_Factory implements Factory<EditOpenOrderVolumeMediatorImpl> {
  @Override
  public EditOpenOrderVolumeMediatorImpl get() {
    return newInstance();
  }

  public static EditOpenOrderVolumeMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditOpenOrderVolumeMediatorImpl newInstance() {
    return new EditOpenOrderVolumeMediatorImpl();
  }

  /**
   * The JVM loads this holder only when create() first reads it, so INSTANCE is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final EditOpenOrderVolumeMediatorImpl_Factory INSTANCE = new EditOpenOrderVolumeMediatorImpl_Factory();
  }
}
