/*
 * Provides RateCategoryIds directly from RatesRepositoryModule. With no dependencies, the factory
 * only keeps the module and delegates each get call to it.
 */
package ru.alrevo.mobile.di.application.sub.rates.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.content.pages.rates.commons.repository.RateCategoryIds;

public final class RatesRepositoryModule_ProvideCategoryIds$App_4_35_4_alpariReleaseFactory implements Factory<RateCategoryIds> {
  private final RatesRepositoryModule module;

  public RatesRepositoryModule_ProvideCategoryIds$App_4_35_4_alpariReleaseFactory(RatesRepositoryModule module) {
    this.module = module;
  }

  @Override
  public RateCategoryIds get() {
    return provideCategoryIds$App_4_35_4_alpariRelease(module);
  }

  public static RatesRepositoryModule_ProvideCategoryIds$App_4_35_4_alpariReleaseFactory create(RatesRepositoryModule module) {
    return new RatesRepositoryModule_ProvideCategoryIds$App_4_35_4_alpariReleaseFactory(module);
  }

  /**
   * The result passes through checkNotNullFromProvides, so a null from the module becomes a
   * NullPointerException here and not a null id set.
   */
  public static RateCategoryIds provideCategoryIds$App_4_35_4_alpariRelease(RatesRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryIds$App_4_35_4_alpariRelease());
  }
}
