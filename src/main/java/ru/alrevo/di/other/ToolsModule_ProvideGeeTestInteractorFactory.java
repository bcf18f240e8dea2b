/*
 * Supplies a GeeTestInteractor by passing a GeeTestNetworkService and an AppConfig to
 * ToolsModule.provideGeeTestInteractor. get() resolves the service provider, then the config
 * provider, then calls the static helper, which invokes the module and rejects null. The
 * interactor it yields is the type the code-presenter factory consumes.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService;

public final class ToolsModule_ProvideGeeTestInteractorFactory implements Factory<GeeTestInteractor> {
  private final ToolsModule module;

  private final Provider<GeeTestNetworkService> serviceProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ToolsModule_ProvideGeeTestInteractorFactory(ToolsModule module,
      Provider<GeeTestNetworkService> serviceProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public GeeTestInteractor get() {
    // Two provider lookups, then one module call. No interactor is retained between calls.
    return provideGeeTestInteractor(module, serviceProvider.get(), appConfigProvider.get());
  }

  public static ToolsModule_ProvideGeeTestInteractorFactory create(ToolsModule module,
      Provider<GeeTestNetworkService> serviceProvider, Provider<AppConfig> appConfigProvider) {
    return new ToolsModule_ProvideGeeTestInteractorFactory(module, serviceProvider, appConfigProvider);
  }

  public static GeeTestInteractor provideGeeTestInteractor(ToolsModule instance,
      GeeTestNetworkService service, AppConfig appConfig) {
    // A null interactor from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGeeTestInteractor(service, appConfig));
  }
}
