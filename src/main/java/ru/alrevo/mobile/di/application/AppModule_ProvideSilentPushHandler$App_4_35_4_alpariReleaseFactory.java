/*
 * Returns the SilentPushHandler from AppModule, which needs no inputs; get simply forwards the
 * stored module to the static provide method, where the result is checked for null.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.push.handler.SilentPushHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideSilentPushHandler$App_4_35_4_alpariReleaseFactory implements Factory<SilentPushHandler> {
  private final AppModule module;

  public AppModule_ProvideSilentPushHandler$App_4_35_4_alpariReleaseFactory(AppModule module) {
    this.module = module;
  }

  // Each call reaches the module anew; sharing one handler depends on the module, not on this
  // class.
  @Override
  public SilentPushHandler get() {
    return provideSilentPushHandler$App_4_35_4_alpariRelease(module);
  }

  public static AppModule_ProvideSilentPushHandler$App_4_35_4_alpariReleaseFactory create(AppModule module) {
    return new AppModule_ProvideSilentPushHandler$App_4_35_4_alpariReleaseFactory(module);
  }

  // Throws NullPointerException if the module hands back null.
  public static SilentPushHandler provideSilentPushHandler$App_4_35_4_alpariRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSilentPushHandler$App_4_35_4_alpariRelease());
  }
}
