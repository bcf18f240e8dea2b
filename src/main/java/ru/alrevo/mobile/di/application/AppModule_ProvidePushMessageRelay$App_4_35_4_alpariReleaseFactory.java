/*
 * Exposes the PushMessagesRelay from AppModule; the module method takes no arguments, so the
 * factory holds only the module and get goes straight to the null-checked static provide method.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.push.PushMessagesRelay;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvidePushMessageRelay$App_4_35_4_alpariReleaseFactory implements Factory<PushMessagesRelay> {
  private final AppModule module;

  public AppModule_ProvidePushMessageRelay$App_4_35_4_alpariReleaseFactory(AppModule module) {
    this.module = module;
  }

  // Calls the module again on every request; this class does not memoize the relay.
  @Override
  public PushMessagesRelay get() {
    return providePushMessageRelay$App_4_35_4_alpariRelease(module);
  }

  public static AppModule_ProvidePushMessageRelay$App_4_35_4_alpariReleaseFactory create(AppModule module) {
    return new AppModule_ProvidePushMessageRelay$App_4_35_4_alpariReleaseFactory(module);
  }

  // A null relay from the module fails here with NullPointerException.
  public static PushMessagesRelay providePushMessageRelay$App_4_35_4_alpariRelease(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushMessageRelay$App_4_35_4_alpariRelease());
  }
}
