/*
 * Provides a ClientDetailsUseCase by passing a ClientDetailsApi and an AppConfig to
 * ToolsModule.provideClientDetailsUseCase. get() resolves the API provider before the config
 * provider and then calls the static helper, which invokes the module and rejects null. Nothing is
 * stored between calls, so each get() repeats both lookups and the module call.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.data.remote.ClientDetailsApi;
import ru.alrevo.domain.usecase.ClientDetailsUseCase;

public final class ToolsModule_ProvideClientDetailsUseCaseFactory implements Factory<ClientDetailsUseCase> {
  private final ToolsModule module;

  private final Provider<ClientDetailsApi> apiProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ToolsModule_ProvideClientDetailsUseCaseFactory(ToolsModule module,
      Provider<ClientDetailsApi> apiProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ClientDetailsUseCase get() {
    // Two lookups per call, in argument order, followed by one module call.
    return provideClientDetailsUseCase(module, apiProvider.get(), appConfigProvider.get());
  }

  public static ToolsModule_ProvideClientDetailsUseCaseFactory create(ToolsModule module,
      Provider<ClientDetailsApi> apiProvider, Provider<AppConfig> appConfigProvider) {
    return new ToolsModule_ProvideClientDetailsUseCaseFactory(module, apiProvider, appConfigProvider);
  }

  public static ClientDetailsUseCase provideClientDetailsUseCase(ToolsModule instance,
      ClientDetailsApi api, AppConfig appConfig) {
    // A null use case from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClientDetailsUseCase(api, appConfig));
  }
}
