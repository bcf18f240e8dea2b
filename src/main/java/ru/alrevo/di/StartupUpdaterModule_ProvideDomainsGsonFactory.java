/*
 * Exposes the Gson built by StartupUpdaterModule.provideDomainsGson to Dagger. With only the
 * module as input, each get() calls that method once and rejects a null with NullPointerException.
 * The factory keeps no Gson between calls.
 */
package ru.alrevo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupUpdaterModule_ProvideDomainsGsonFactory implements Factory<Gson> {
  private final StartupUpdaterModule module;

  public StartupUpdaterModule_ProvideDomainsGsonFactory(StartupUpdaterModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideDomainsGson(module);
  }

  public static StartupUpdaterModule_ProvideDomainsGsonFactory create(StartupUpdaterModule module) {
    return new StartupUpdaterModule_ProvideDomainsGsonFactory(module);
  }

  public static Gson provideDomainsGson(StartupUpdaterModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDomainsGson());
  }
}
