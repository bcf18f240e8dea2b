/*
 * Builds an IDomainNotificationService for Dagger through StartupUpdaterModule, passing it an
 * AlrevoSdk, a Context and a ProxyManager taken from three providers. The constructor only stores
 * the module and the providers. get() resolves them and goes through the static helper, which
 * other generated code can call with values it already has. Because only providers are kept, every
 * get() calls the module again, and if any provider throws, construction stops before the module
 * runs.
 */
package ru.alrevo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.proxy.ProxyManager;
import ru.alrevo.common.startupDataUpdater.IDomainNotificationService;

public final class StartupUpdaterModule_ProvideDomainNotificationServiceFactory implements Factory<IDomainNotificationService> {
  private final StartupUpdaterModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProxyManager> proxyManagerProvider;

  public StartupUpdaterModule_ProvideDomainNotificationServiceFactory(StartupUpdaterModule module,
      Provider<AlrevoSdk> sdkProvider, Provider<Context> contextProvider,
      Provider<ProxyManager> proxyManagerProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.contextProvider = contextProvider;
    this.proxyManagerProvider = proxyManagerProvider;
  }

  @Override
  public IDomainNotificationService get() {
    // The providers are called in the order AlrevoSdk, Context, ProxyManager, which matches the
    // module method's parameter order.
    return provideDomainNotificationService(module, sdkProvider.get(), contextProvider.get(), proxyManagerProvider.get());
  }

  public static StartupUpdaterModule_ProvideDomainNotificationServiceFactory create(
      StartupUpdaterModule module, Provider<AlrevoSdk> sdkProvider,
      Provider<Context> contextProvider, Provider<ProxyManager> proxyManagerProvider) {
    return new StartupUpdaterModule_ProvideDomainNotificationServiceFactory(module, sdkProvider, contextProvider, proxyManagerProvider);
  }

  public static IDomainNotificationService provideDomainNotificationService(StartupUpdaterModule module,
      AlrevoSdk sdk, Context context, ProxyManager proxyManager) {
    // The module's result is checked for null, and a null throws NullPointerException, so this
    // method does not return null.
    return Preconditions.checkNotNullFromProvides(module.provideDomainNotificationService(sdk, context, proxyManager));
  }
}
