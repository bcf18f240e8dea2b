/*
 * Supplies AccountSelectionMediatorImpl, which takes no dependencies: create() always returns one
 * shared factory, and each get() builds a new mediator.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator;

import dagger.internal.Factory;

public final class AccountSelectionMediatorImpl_Factory implements Factory<AccountSelectionMediatorImpl> {
  @Override
  public AccountSelectionMediatorImpl get() {
    return newInstance();
  }

  public static AccountSelectionMediatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountSelectionMediatorImpl newInstance() {
    return new AccountSelectionMediatorImpl();
  }

  /**
   * The JVM initializes this nested holder on first access, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AccountSelectionMediatorImpl_Factory INSTANCE = new AccountSelectionMediatorImpl_Factory();
  }
}
