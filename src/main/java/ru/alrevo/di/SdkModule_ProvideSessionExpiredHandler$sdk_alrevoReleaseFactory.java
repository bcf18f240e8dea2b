package ru.alrevo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.SessionExpiredHandler;

/**
 * Dagger factory for SessionExpiredHandler. It holds providers rather than values, so Context and
 * AlrevoSdk are looked up on every get().
 */
public final class SdkModule_ProvideSessionExpiredHandler$sdk_alrevoReleaseFactory implements Factory<SessionExpiredHandler> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public SdkModule_ProvideSessionExpiredHandler$sdk_alrevoReleaseFactory(SdkModule module,
      Provider<Context> contextProvider, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public SessionExpiredHandler get() {
    // The Context provider runs before the AlrevoSdk provider, and both are resolved afresh on
    // each call.
    return provideSessionExpiredHandler$sdk_alrevoRelease(module, contextProvider.get(), sdkProvider.get());
  }

  public static SdkModule_ProvideSessionExpiredHandler$sdk_alrevoReleaseFactory create(
      SdkModule module, Provider<Context> contextProvider, Provider<AlrevoSdk> sdkProvider) {
    return new SdkModule_ProvideSessionExpiredHandler$sdk_alrevoReleaseFactory(module, contextProvider, sdkProvider);
  }

  /**
   * If the module returns a null handler, this throws NullPointerException.
   */
  public static SessionExpiredHandler provideSessionExpiredHandler$sdk_alrevoRelease(SdkModule module,
      Context context, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(module.provideSessionExpiredHandler$sdk_alrevoRelease(context, sdk));
  }
}
