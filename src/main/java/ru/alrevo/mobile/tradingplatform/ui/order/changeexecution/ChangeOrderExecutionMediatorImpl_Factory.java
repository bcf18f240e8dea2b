/*
 * Supplies ChangeOrderExecutionMediatorImpl objects that need no dependencies. create always
 * returns the same factory, while each get still constructs a separate mediator.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeexecution;

import dagger.internal.Factory;

public final class ChangeOrderExecutionMediatorImpl_Factory implements Factory<ChangeOrderExecutionMediatorImpl> {
  @Override
  public ChangeOrderExecutionMediatorImpl get() {
    return newInstance();
  }

  public static ChangeOrderExecutionMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeOrderExecutionMediatorImpl newInstance() {
    return new ChangeOrderExecutionMediatorImpl();
  }

  /**
   * The JVM initializes this holder once, on the first create call, which creates the shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final ChangeOrderExecutionMediatorImpl_Factory INSTANCE = new ChangeOrderExecutionMediatorImpl_Factory();
  }
}
