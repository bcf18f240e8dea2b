/*
 * Supplies a SessionExpiredHandler by calling the module's providesSessionExpiredHandler with an
 * AlrevoSdk taken from its provider. Every get() repeats both the SDK lookup and the module call
 * and keeps no result. The signal-center component passes this factory straight to the use-case
 * factory, whose output is memoized. Under that component, a handler is therefore requested only
 * when the single use case is first built.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.SessionExpiredHandler;

public final class SignalCenterModule_ProvidesSessionExpiredHandlerFactory implements Factory<SessionExpiredHandler> {
  private final SignalCenterModule module;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public SignalCenterModule_ProvidesSessionExpiredHandlerFactory(SignalCenterModule module,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.module = module;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public SessionExpiredHandler get() {
    return providesSessionExpiredHandler(module, alrevoSdkProvider.get());
  }

  public static SignalCenterModule_ProvidesSessionExpiredHandlerFactory create(
      SignalCenterModule module, Provider<AlrevoSdk> alrevoSdkProvider) {
    return new SignalCenterModule_ProvidesSessionExpiredHandlerFactory(module, alrevoSdkProvider);
  }

  public static SessionExpiredHandler providesSessionExpiredHandler(SignalCenterModule instance,
      AlrevoSdk alrevoSdk) {
    // A null handler from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionExpiredHandler(alrevoSdk));
  }
}
