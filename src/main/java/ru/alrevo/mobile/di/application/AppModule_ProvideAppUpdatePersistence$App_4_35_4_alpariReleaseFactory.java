/*
 * Supplies an AppUpdatePersistence by taking a Context from its provider on each get() and passing
 * it to AppModule's matching provide method. The static create builds a factory from the module
 * and provider. The static provide method can also be called directly, and it throws
 * NullPointerException through Preconditions.checkNotNullFromProvides if the module returns null.
 * Nothing is cached here, so each get() calls the module again.
 */
package ru.alrevo.mobile.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.storage.AppUpdatePersistence;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideAppUpdatePersistence$App_4_35_4_alpariReleaseFactory implements Factory<AppUpdatePersistence> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppUpdatePersistence$App_4_35_4_alpariReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdatePersistence get() {
    // The context is resolved at call time, not at construction, so each call sees whatever the
    // provider returns then.
    return provideAppUpdatePersistence$App_4_35_4_alpariRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideAppUpdatePersistence$App_4_35_4_alpariReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppUpdatePersistence$App_4_35_4_alpariReleaseFactory(module, contextProvider);
  }

  public static AppUpdatePersistence provideAppUpdatePersistence$App_4_35_4_alpariRelease(
      AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdatePersistence$App_4_35_4_alpariRelease(context));
  }
}
