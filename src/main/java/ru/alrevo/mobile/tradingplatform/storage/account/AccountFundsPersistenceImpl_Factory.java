/*
 * Supplies AccountFundsPersistenceImpl objects through Dagger's Factory interface. Each get() call
 * returns a newly constructed, argument-free instance.
 */
package ru.alrevo.mobile.tradingplatform.storage.account;

import dagger.internal.Factory;

public final class AccountFundsPersistenceImpl_Factory implements Factory<AccountFundsPersistenceImpl> {
  @Override
  public AccountFundsPersistenceImpl get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call. The JVM initializes InstanceHolder once, on first
   * access, without explicit locking.
   */
  public static AccountFundsPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountFundsPersistenceImpl newInstance() {
    return new AccountFundsPersistenceImpl();
  }

  private static final class InstanceHolder {
    private static final AccountFundsPersistenceImpl_Factory INSTANCE = new AccountFundsPersistenceImpl_Factory();
  }
}
