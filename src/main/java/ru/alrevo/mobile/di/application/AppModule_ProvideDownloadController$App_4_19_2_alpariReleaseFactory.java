/*
 * Supplies a DownloadController on demand: get takes a Context from the stored Provider and hands
 * it, with the AppModule, to the static provide method, which calls the module's provide method
 * and checks the result.
 */
package ru.alrevo.mobile.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.content.a_splash.app_update.DownloadController;

public final class AppModule_ProvideDownloadController$App_4_19_2_alpariReleaseFactory implements Factory<DownloadController> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDownloadController$App_4_19_2_alpariReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadController get() {
    return provideDownloadController$App_4_19_2_alpariRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideDownloadController$App_4_19_2_alpariReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDownloadController$App_4_19_2_alpariReleaseFactory(module, contextProvider);
  }

  public static DownloadController provideDownloadController$App_4_19_2_alpariRelease(
      AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadController$App_4_19_2_alpariRelease(context));
  }
}
