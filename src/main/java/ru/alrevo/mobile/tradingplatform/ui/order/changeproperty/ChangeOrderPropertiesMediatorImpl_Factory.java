/*
 * Supplies ChangeOrderPropertiesMediatorImpl objects that need no dependencies. create hands out
 * one shared factory, but every get call makes a fresh mediator.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty;

import dagger.internal.Factory;

public final class ChangeOrderPropertiesMediatorImpl_Factory implements Factory<ChangeOrderPropertiesMediatorImpl> {
  @Override
  public ChangeOrderPropertiesMediatorImpl get() {
    return newInstance();
  }

  public static ChangeOrderPropertiesMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeOrderPropertiesMediatorImpl newInstance() {
    return new ChangeOrderPropertiesMediatorImpl();
  }

  /**
   * The shared factory is created once, when the JVM first initializes this holder during a create
   * call.
   */
  private static final class InstanceHolder {
    private static final ChangeOrderPropertiesMediatorImpl_Factory INSTANCE = new ChangeOrderPropertiesMediatorImpl_Factory();
  }
}
