/*
 * Supplies a TrueTime by delegating to TrueTimeModule.provideTrueTime; get() routes through the
 * static provideTrueTime, so both paths share one null check.
 */
package ru.alrevo.mobile.tradingplatform.di;

import com.instacart.library.truetime.TrueTime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueTimeModule_ProvideTrueTimeFactory implements Factory<TrueTime> {
  private final TrueTimeModule module;

  public TrueTimeModule_ProvideTrueTimeFactory(TrueTimeModule module) {
    this.module = module;
  }

  @Override
  public TrueTime get() {
    return provideTrueTime(module);
  }

  public static TrueTimeModule_ProvideTrueTimeFactory create(TrueTimeModule module) {
    return new TrueTimeModule_ProvideTrueTimeFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null instead of passing null on.
   */
  public static TrueTime provideTrueTime(TrueTimeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrueTime());
  }
}
