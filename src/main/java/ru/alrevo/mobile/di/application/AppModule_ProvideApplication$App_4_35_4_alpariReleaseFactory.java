/*
 * Hands out the Application that AppModule provides, with no other dependencies. get() goes
 * through the static provide method, which throws NullPointerException if the module returns null.
 * A null Application therefore never reaches a consumer.
 */
package ru.alrevo.mobile.di.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideApplication$App_4_35_4_alpariReleaseFactory implements Factory<Application> {
  // Fixed at construction; each get() asks this module again, with no caching in this class.
  private final AppModule module;

  public AppModule_ProvideApplication$App_4_35_4_alpariReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication$App_4_35_4_alpariRelease(module);
  }

  public static AppModule_ProvideApplication$App_4_35_4_alpariReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideApplication$App_4_35_4_alpariReleaseFactory(module);
  }

  public static Application provideApplication$App_4_35_4_alpariRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication$App_4_35_4_alpariRelease());
  }
}
