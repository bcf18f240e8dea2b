package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.AlrevoSdk;

/**
 * Dagger factory for AlrevoSdk that needs only the module. Each get() calls the module, and a null
 * result throws NullPointerException.
 */
public final class SdkModule_ProvideSdk$sdk_alrevoReleaseFactory implements Factory<AlrevoSdk> {
  private final SdkModule module;

  public SdkModule_ProvideSdk$sdk_alrevoReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public AlrevoSdk get() {
    return provideSdk$sdk_alrevoRelease(module);
  }

  public static SdkModule_ProvideSdk$sdk_alrevoReleaseFactory create(SdkModule module) {
    return new SdkModule_ProvideSdk$sdk_alrevoReleaseFactory(module);
  }

  public static AlrevoSdk provideSdk$sdk_alrevoRelease(SdkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSdk$sdk_alrevoRelease());
  }
}
