/*
 * Supplies the IDomainUpdaterService binding for Dagger, which StartupUpdaterModule builds from
 * four injected values. get() turns each stored provider into a value and passes the values to the
 * static helper, which adds Dagger's non-null check. create() is a plain constructor wrapper used
 * by generated component code.
 */
package ru.alrevo.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.proxy.ProxyManager;
import ru.alrevo.common.network.webview.IDomainUpdaterService;

/**
 * Dagger factory for IDomainUpdaterService. It holds providers for Gson, AlrevoSdk, Context and
 * ProxyManager and keeps no built service between calls.
 */
public final class StartupUpdaterModule_ProvideDomainUpdaterServiceFactory implements Factory<IDomainUpdaterService> {
  private final StartupUpdaterModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProxyManager> proxyManagerProvider;

  /**
   * Only the references are stored here, and no provider is called until get().
   */
  public StartupUpdaterModule_ProvideDomainUpdaterServiceFactory(StartupUpdaterModule module,
      Provider<Gson> gsonProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<Context> contextProvider, Provider<ProxyManager> proxyManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sdkProvider = sdkProvider;
    this.contextProvider = contextProvider;
    this.proxyManagerProvider = proxyManagerProvider;
  }

  @Override
  public IDomainUpdaterService get() {
    // Arguments are resolved in parameter order: Gson, AlrevoSdk, Context, then ProxyManager. A
    // failure in any provider ends the call before the module method runs.
    return provideDomainUpdaterService(module, gsonProvider.get(), sdkProvider.get(), contextProvider.get(), proxyManagerProvider.get());
  }

  public static StartupUpdaterModule_ProvideDomainUpdaterServiceFactory create(
      StartupUpdaterModule module, Provider<Gson> gsonProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<Context> contextProvider, Provider<ProxyManager> proxyManagerProvider) {
    return new StartupUpdaterModule_ProvideDomainUpdaterServiceFactory(module, gsonProvider, sdkProvider, contextProvider, proxyManagerProvider);
  }

  public static IDomainUpdaterService provideDomainUpdaterService(StartupUpdaterModule module,
      Gson gson, AlrevoSdk sdk, Context context, ProxyManager proxyManager) {
    // The module's return value goes through checkNotNullFromProvides, so a null service throws
    // NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideDomainUpdaterService(gson, sdk, context, proxyManager));
  }
}
