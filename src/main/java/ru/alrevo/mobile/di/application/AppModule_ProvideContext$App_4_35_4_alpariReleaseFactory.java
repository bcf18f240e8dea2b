/*
 * Hands out the Context that AppModule provides, with no other dependencies. get() delegates to
 * the static provide method, which throws NullPointerException through checkNotNullFromProvides
 * when the module returns null.
 */
package ru.alrevo.mobile.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideContext$App_4_35_4_alpariReleaseFactory implements Factory<Context> {
  // Fixed at construction; every get() calls into it again rather than reusing an earlier result.
  private final AppModule module;

  public AppModule_ProvideContext$App_4_35_4_alpariReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$App_4_35_4_alpariRelease(module);
  }

  public static AppModule_ProvideContext$App_4_35_4_alpariReleaseFactory create(AppModule module) {
    return new AppModule_ProvideContext$App_4_35_4_alpariReleaseFactory(module);
  }

  public static Context provideContext$App_4_35_4_alpariRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$App_4_35_4_alpariRelease());
  }
}
