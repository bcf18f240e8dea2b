/*
 * Supplies a NotificationsPermissionPersistence to the Dagger graph by passing an Android Context
 * to the matching AppModule method. The graph builds the factory once through create and then
 * calls get whenever the value is needed. Each get reads a Context from the injected provider and
 * routes both through the static provide method, which rejects a null result.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import ru.alrevo.mobile.commons.storage.NotificationsPermissionPersistence;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideNotificationsPermissionPersistence$App_4_35_4_alpariReleaseFactory implements Factory<NotificationsPermissionPersistence> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationsPermissionPersistence$App_4_35_4_alpariReleaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // No instance is cached here, so every call asks the module again; any reuse has to come from
  // the module method or from whatever wraps this factory.
  @Override
  public NotificationsPermissionPersistence get() {
    return provideNotificationsPermissionPersistence$App_4_35_4_alpariRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideNotificationsPermissionPersistence$App_4_35_4_alpariReleaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationsPermissionPersistence$App_4_35_4_alpariReleaseFactory(module, contextProvider);
  }

  // Static entry point that needs no factory instance; checkNotNullFromProvides throws
  // NullPointerException when the module returns null, so the failure surfaces here rather than
  // later at the injection site.
  public static NotificationsPermissionPersistence provideNotificationsPermissionPersistence$App_4_35_4_alpariRelease(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsPermissionPersistence$App_4_35_4_alpariRelease(context));
  }
}
