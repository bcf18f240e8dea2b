/*
 * Supplies a Gson from SdkModule.provideGson$sdk_alrevoRelease with no inputs. Each get calls the
 * module again, so whether one Gson is shared depends on the module or on scoping outside this
 * class.
 */
package ru.alrevo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideGson$sdk_alrevoReleaseFactory implements Factory<Gson> {
  private final SdkModule module;

  public SdkModule_ProvideGson$sdk_alrevoReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$sdk_alrevoRelease(module);
  }

  public static SdkModule_ProvideGson$sdk_alrevoReleaseFactory create(SdkModule module) {
    return new SdkModule_ProvideGson$sdk_alrevoReleaseFactory(module);
  }

  public static Gson provideGson$sdk_alrevoRelease(SdkModule instance) {
    // A null Gson throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$sdk_alrevoRelease());
  }
}
