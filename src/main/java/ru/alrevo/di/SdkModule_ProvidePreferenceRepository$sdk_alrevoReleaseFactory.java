/*
 * Builds a PreferenceRepository for Dagger by taking a Context and a Gson from their providers and
 * handing them to the SdkModule method. get() delegates to the static helper, which callers that
 * already hold both arguments can also use, and create() only wraps the constructor. Nothing is
 * cached, so each get() returns whatever the module produces on that call.
 */
package ru.alrevo.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;

public final class SdkModule_ProvidePreferenceRepository$sdk_alrevoReleaseFactory implements Factory<PreferenceRepository> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SdkModule_ProvidePreferenceRepository$sdk_alrevoReleaseFactory(SdkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceRepository get() {
    // Context is resolved before Gson on every call, because neither provider's value is stored in
    // this factory.
    return providePreferenceRepository$sdk_alrevoRelease(module, contextProvider.get(), gsonProvider.get());
  }

  public static SdkModule_ProvidePreferenceRepository$sdk_alrevoReleaseFactory create(
      SdkModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new SdkModule_ProvidePreferenceRepository$sdk_alrevoReleaseFactory(module, contextProvider, gsonProvider);
  }

  public static PreferenceRepository providePreferenceRepository$sdk_alrevoRelease(SdkModule module,
      Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.providePreferenceRepository$sdk_alrevoRelease(context, gson));
  }
}
