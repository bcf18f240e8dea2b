/*
 * Builds the SdkActionHandler for Dagger from three inputs: the AlrevoSdk, an Android Context and
 * the PreferenceRepository. The constructor and create store the module and three providers. Each
 * get reads the providers in that order and hands the values to
 * SdkModule.provideIncomingActionHandler$sdk_alrevoRelease through the static helper. Callers that
 * already hold the values can use the helper directly and skip the providers; it refuses a null
 * handler.
 */
package ru.alrevo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.incomingAction.SdkActionHandler;
import ru.alrevo.common.preference.PreferenceRepository;

public final class SdkModule_ProvideIncomingActionHandler$sdk_alrevoReleaseFactory
    implements Factory<SdkActionHandler> {
  private final SdkModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> repoProvider;

  public SdkModule_ProvideIncomingActionHandler$sdk_alrevoReleaseFactory(
      SdkModule module,
      Provider<AlrevoSdk> sdkProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> repoProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SdkActionHandler get() {
    // The provider order sdk, context, repo matches the helper's parameters. Because all three
    // types differ, a swapped argument would not compile.
    return provideIncomingActionHandler$sdk_alrevoRelease(
        module, sdkProvider.get(), contextProvider.get(), repoProvider.get());
  }

  public static SdkModule_ProvideIncomingActionHandler$sdk_alrevoReleaseFactory create(
      SdkModule module,
      Provider<AlrevoSdk> sdkProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> repoProvider) {
    return new SdkModule_ProvideIncomingActionHandler$sdk_alrevoReleaseFactory(
        module, sdkProvider, contextProvider, repoProvider);
  }

  public static SdkActionHandler provideIncomingActionHandler$sdk_alrevoRelease(
      SdkModule instance,
      AlrevoSdk sdk,
      Context context,
      PreferenceRepository prefRepository) {
    // NullPointerException results if the module returns no handler.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIncomingActionHandler$sdk_alrevoRelease(sdk, context, prefRepository));
  }
}
