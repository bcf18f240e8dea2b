/*
 * Supplies ChangeOrderDeviationMediatorImpl objects that need no dependencies. create returns one
 * shared factory, yet each get builds a new mediator.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changedeviation;

import dagger.internal.Factory;

public final class ChangeOrderDeviationMediatorImpl_Factory implements Factory<ChangeOrderDeviationMediatorImpl> {
  @Override
  public ChangeOrderDeviationMediatorImpl get() {
    return newInstance();
  }

  public static ChangeOrderDeviationMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeOrderDeviationMediatorImpl newInstance() {
    return new ChangeOrderDeviationMediatorImpl();
  }

  /**
   * Class initialization creates the shared factory once, lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ChangeOrderDeviationMediatorImpl_Factory INSTANCE = new ChangeOrderDeviationMediatorImpl_Factory();
  }
}
