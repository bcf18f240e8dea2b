/*
 * Supplies a Gson from SdkModule.provideCustomGson$sdk_alrevoRelease, a second Gson source beside
 * the provideGson$sdk_alrevoRelease factory. get takes no providers and calls the module each
 * time.
 */
package ru.alrevo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideCustomGson$sdk_alrevoReleaseFactory
    implements Factory<Gson> {
  private final SdkModule module;

  public SdkModule_ProvideCustomGson$sdk_alrevoReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideCustomGson$sdk_alrevoRelease(module);
  }

  public static SdkModule_ProvideCustomGson$sdk_alrevoReleaseFactory create(SdkModule module) {
    return new SdkModule_ProvideCustomGson$sdk_alrevoReleaseFactory(module);
  }

  public static Gson provideCustomGson$sdk_alrevoRelease(SdkModule instance) {
    // A null Gson from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomGson$sdk_alrevoRelease());
  }
}
