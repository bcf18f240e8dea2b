/*
 * Supplies UpdateCandleUseCaseImpl objects, which need no dependencies, through one shared factory
 * kept in a static holder.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

public final class UpdateCandleUseCaseImpl_Factory implements Factory<UpdateCandleUseCaseImpl> {
  @Override
  public UpdateCandleUseCaseImpl get() {
    return newInstance();
  }

  public static UpdateCandleUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateCandleUseCaseImpl newInstance() {
    return new UpdateCandleUseCaseImpl();
  }

  /**
   * INSTANCE is created when create() first touches this class, and class initialization makes
   * that happen once.
   */
  private static final class InstanceHolder {
    private static final UpdateCandleUseCaseImpl_Factory INSTANCE = new UpdateCandleUseCaseImpl_Factory();
  }
}
