/*
 * Exposes the Gson instance from RepositoryModule with no dependencies; get forwards to the static
 * provide method, which null-checks the module's result. The SharedPreferencesUtil factory
 * consumes this type.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideGson$App_4_35_4_alpariReleaseFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideGson$App_4_35_4_alpariReleaseFactory(RepositoryModule module) {
    this.module = module;
  }

  // Each call asks the module again, so the module decides whether one Gson is shared.
  @Override
  public Gson get() {
    return provideGson$App_4_35_4_alpariRelease(module);
  }

  public static RepositoryModule_ProvideGson$App_4_35_4_alpariReleaseFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideGson$App_4_35_4_alpariReleaseFactory(module);
  }

  // Null from the module fails here with NullPointerException.
  public static Gson provideGson$App_4_35_4_alpariRelease(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$App_4_35_4_alpariRelease());
  }
}
