/*
 * Supplies StoriesViewModel objects to Dagger: one shared factory, created lazily through a nested
 * holder class, builds a new view model with no arguments on every get call.
 */
package ru.alrevo.mobile.commons.ui.stories;

import dagger.internal.Factory;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  @Override
  public StoriesViewModel get() {
    return newInstance();
  }

  public static StoriesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoriesViewModel newInstance() {
    return new StoriesViewModel();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final StoriesViewModel_Factory INSTANCE = new StoriesViewModel_Factory();
  }
}
