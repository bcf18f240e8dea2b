package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.AlrevoSdk;

/**
 * Reads AlrevoSdk from the module on each get(). The component does not cache it, so each consumer
 * requests it separately.
 */
public final class SignalCenterModule_ProvidesAlrevoSdkFactory implements Factory<AlrevoSdk> {
  private final SignalCenterModule module;

  public SignalCenterModule_ProvidesAlrevoSdkFactory(SignalCenterModule module) {
    this.module = module;
  }

  @Override
  public AlrevoSdk get() {
    return providesAlrevoSdk(module);
  }

  public static SignalCenterModule_ProvidesAlrevoSdkFactory create(SignalCenterModule module) {
    return new SignalCenterModule_ProvidesAlrevoSdkFactory(module);
  }

  public static AlrevoSdk providesAlrevoSdk(SignalCenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAlrevoSdk());
  }
}
