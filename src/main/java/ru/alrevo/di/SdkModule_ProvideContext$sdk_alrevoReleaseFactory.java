/*
 * Hands Dagger the Android Context returned by SdkModule.provideContext$sdk_alrevoRelease, with no
 * other inputs. Each get calls the module again and null-checks the result.
 */
package ru.alrevo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideContext$sdk_alrevoReleaseFactory
    implements Factory<Context> {
  private final SdkModule module;

  public SdkModule_ProvideContext$sdk_alrevoReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$sdk_alrevoRelease(module);
  }

  public static SdkModule_ProvideContext$sdk_alrevoReleaseFactory create(SdkModule module) {
    return new SdkModule_ProvideContext$sdk_alrevoReleaseFactory(module);
  }

  /**
   * A null Context from the module throws NullPointerException instead of being injected.
   */
  public static Context provideContext$sdk_alrevoRelease(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$sdk_alrevoRelease());
  }
}
