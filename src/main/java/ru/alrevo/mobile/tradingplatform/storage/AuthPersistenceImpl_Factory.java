/*
 * Supplies AuthPersistenceImpl objects through Dagger's Factory interface. get() delegates to
 * newInstance(), so each call returns a new object built with the no-argument constructor.
 */
package ru.alrevo.mobile.tradingplatform.storage;

import dagger.internal.Factory;

public final class AuthPersistenceImpl_Factory implements Factory<AuthPersistenceImpl> {
  @Override
  public AuthPersistenceImpl get() {
    return newInstance();
  }

  public static AuthPersistenceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthPersistenceImpl newInstance() {
    return new AuthPersistenceImpl();
  }

  /**
   * The holder delays creating the single shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AuthPersistenceImpl_Factory INSTANCE = new AuthPersistenceImpl_Factory();
  }
}
