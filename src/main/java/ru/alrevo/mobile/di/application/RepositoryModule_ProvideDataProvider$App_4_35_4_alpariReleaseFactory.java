/*
 * Supplies the IntermediaryDataProvider from RepositoryModule, whose method takes no arguments.
 * The factory keeps only the module, and get delegates to the static provide method, which applies
 * the null check. This is the same type the rates item presenter factory asks for.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.commons.IntermediaryDataProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideDataProvider$App_4_35_4_alpariReleaseFactory implements Factory<IntermediaryDataProvider> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideDataProvider$App_4_35_4_alpariReleaseFactory(RepositoryModule module) {
    this.module = module;
  }

  // No caching here; every get calls the module method again.
  @Override
  public IntermediaryDataProvider get() {
    return provideDataProvider$App_4_35_4_alpariRelease(module);
  }

  public static RepositoryModule_ProvideDataProvider$App_4_35_4_alpariReleaseFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideDataProvider$App_4_35_4_alpariReleaseFactory(module);
  }

  // Throws NullPointerException when the module returns null.
  public static IntermediaryDataProvider provideDataProvider$App_4_35_4_alpariRelease(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataProvider$App_4_35_4_alpariRelease());
  }
}
