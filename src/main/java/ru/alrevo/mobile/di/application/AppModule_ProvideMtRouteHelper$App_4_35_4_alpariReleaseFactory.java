/*
 * Supplies an AppsRouteHelper by passing a Context from its provider to AppModule's provide
 * method. Each get() resolves the context and calls the static provide method. That method throws
 * NullPointerException if the module returns null. The static create builds a factory from the
 * module and provider without resolving anything.
 */
package ru.alrevo.mobile.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.AppsRouteHelper;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideMtRouteHelper$App_4_35_4_alpariReleaseFactory implements Factory<AppsRouteHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMtRouteHelper$App_4_35_4_alpariReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsRouteHelper get() {
    // Each call resolves a context and calls the module again, since this class holds no result.
    return provideMtRouteHelper$App_4_35_4_alpariRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideMtRouteHelper$App_4_35_4_alpariReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideMtRouteHelper$App_4_35_4_alpariReleaseFactory(module, contextProvider);
  }

  public static AppsRouteHelper provideMtRouteHelper$App_4_35_4_alpariRelease(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMtRouteHelper$App_4_35_4_alpariRelease(context));
  }
}
