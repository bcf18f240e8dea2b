/*
 * Supplies CancelPendingOrderMediatorImpl, which takes no dependencies: create() returns one
 * shared factory held in a holder class that is initialized on first use, while each get() builds
 * a new mediator.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel;

import dagger.internal.Factory;

public final class CancelPendingOrderMediatorImpl_Factory implements Factory<CancelPendingOrderMediatorImpl> {
  @Override
  public CancelPendingOrderMediatorImpl get() {
    return newInstance();
  }

  public static CancelPendingOrderMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelPendingOrderMediatorImpl newInstance() {
    return new CancelPendingOrderMediatorImpl();
  }

  private static final class InstanceHolder {
    private static final CancelPendingOrderMediatorImpl_Factory INSTANCE = new CancelPendingOrderMediatorImpl_Factory();
  }
}
