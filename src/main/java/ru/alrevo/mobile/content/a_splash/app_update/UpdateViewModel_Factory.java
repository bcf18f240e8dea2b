/*
 * Supplies UpdateViewModel instances: get() and newInstance() each build a fresh one with no
 * arguments, while create() always returns one shared factory held by the nested holder class,
 * which is created the first time create() is called.
 */
package ru.alrevo.mobile.content.a_splash.app_update;

import dagger.internal.Factory;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  @Override
  public UpdateViewModel get() {
    return newInstance();
  }

  public static UpdateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateViewModel newInstance() {
    return new UpdateViewModel();
  }

  private static final class InstanceHolder {
    private static final UpdateViewModel_Factory INSTANCE = new UpdateViewModel_Factory();
  }
}
