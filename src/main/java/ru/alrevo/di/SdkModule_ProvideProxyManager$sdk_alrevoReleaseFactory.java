/*
 * Supplies a ProxyManager to Dagger from SdkModule, using only a Context provider. get() resolves
 * the Context and goes through the static helper, which wraps the module call in Dagger's non-null
 * check.
 */
package ru.alrevo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.proxy.ProxyManager;

public final class SdkModule_ProvideProxyManager$sdk_alrevoReleaseFactory implements Factory<ProxyManager> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public SdkModule_ProvideProxyManager$sdk_alrevoReleaseFactory(SdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProxyManager get() {
    return provideProxyManager$sdk_alrevoRelease(module, contextProvider.get());
  }

  public static SdkModule_ProvideProxyManager$sdk_alrevoReleaseFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new SdkModule_ProvideProxyManager$sdk_alrevoReleaseFactory(module, contextProvider);
  }

  public static ProxyManager provideProxyManager$sdk_alrevoRelease(SdkModule module, Context context) {
    // A null from the module method fails here with NullPointerException instead of being
    // injected, so the module has to return an instance.
    return Preconditions.checkNotNullFromProvides(module.provideProxyManager$sdk_alrevoRelease(context));
  }
}
