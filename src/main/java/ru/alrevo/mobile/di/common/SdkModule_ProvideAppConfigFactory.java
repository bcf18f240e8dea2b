/*
 * Supplies AppConfig by resolving the Application and the EnvironmentManager from their providers
 * and handing both to the module's provideAppConfig. In the component both providers are
 * DoubleCheck-wrapped, so the config sees the same instances as the other bindings.
 */
package ru.alrevo.mobile.di.common;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;

public final class SdkModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final SdkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public SdkModule_ProvideAppConfigFactory(SdkModule module, Provider<Application> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public AppConfig get() {
    // The context provider is resolved before the environment manager, in argument order.
    return provideAppConfig(module, contextProvider.get(), environmentManagerProvider.get());
  }

  public static SdkModule_ProvideAppConfigFactory create(SdkModule module,
      Provider<Application> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SdkModule_ProvideAppConfigFactory(module, contextProvider, environmentManagerProvider);
  }

  public static AppConfig provideAppConfig(SdkModule instance, Application context,
      EnvironmentManager environmentManager) {
    // If the module method returns null, this throws a NullPointerException instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig(context, environmentManager));
  }
}
