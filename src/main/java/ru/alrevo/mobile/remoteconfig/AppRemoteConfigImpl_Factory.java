/*
 * Hands out AppRemoteConfigImpl objects, which need no dependencies. create() always returns one
 * shared factory, and get() builds a new config on each call.
 */
package ru.alrevo.mobile.remoteconfig;

import dagger.internal.Factory;

public final class AppRemoteConfigImpl_Factory implements Factory<AppRemoteConfigImpl> {
  @Override
  public AppRemoteConfigImpl get() {
    return newInstance();
  }

  public static AppRemoteConfigImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppRemoteConfigImpl newInstance() {
    return new AppRemoteConfigImpl();
  }

  /**
   * The shared factory is created on first use of create(), through class initialization.
   */
  private static final class InstanceHolder {
    private static final AppRemoteConfigImpl_Factory INSTANCE = new AppRemoteConfigImpl_Factory();
  }
}
