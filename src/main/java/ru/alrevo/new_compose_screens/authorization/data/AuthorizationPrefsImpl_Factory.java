/*
 * Creates AuthorizationPrefsImpl from a Context provider, resolving the Context only when get runs
 * and building a fresh instance on each call through newInstance.
 */
package ru.alrevo.new_compose_screens.authorization.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationPrefsImpl_Factory implements Factory<AuthorizationPrefsImpl> {
  private final Provider<Context> contextProvider;

  public AuthorizationPrefsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationPrefsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AuthorizationPrefsImpl_Factory create(Provider<Context> contextProvider) {
    return new AuthorizationPrefsImpl_Factory(contextProvider);
  }

  /**
   * The only dependency is the Context, which is passed unchanged to the constructor.
   */
  public static AuthorizationPrefsImpl newInstance(Context context) {
    return new AuthorizationPrefsImpl(context);
  }
}
