/*
 * Exposes the Application held by SdkModule as a binding that needs no inputs.
 */
package ru.alrevo.mobile.di.common;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideApplicationFactory implements Factory<Application> {
  private final SdkModule module;

  public SdkModule_ProvideApplicationFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static SdkModule_ProvideApplicationFactory create(SdkModule module) {
    return new SdkModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(SdkModule instance) {
    // A null Application from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
