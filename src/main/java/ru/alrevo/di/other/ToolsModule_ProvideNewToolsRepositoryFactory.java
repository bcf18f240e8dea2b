/*
 * Provides a NewToolsRepository by passing a ToolsApi and an AppConfig to
 * ToolsModule.provideNewToolsRepository. get() resolves the API provider before the config
 * provider and then calls the static helper, which runs the module and rejects null. Nothing is
 * stored between calls, so each get() repeats both lookups and the module call.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.data.remote.ToolsApi;
import ru.alrevo.data.repository.tools.NewToolsRepository;

public final class ToolsModule_ProvideNewToolsRepositoryFactory implements Factory<NewToolsRepository> {
  private final ToolsModule module;

  private final Provider<ToolsApi> toolsApiProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ToolsModule_ProvideNewToolsRepositoryFactory(ToolsModule module,
      Provider<ToolsApi> toolsApiProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.toolsApiProvider = toolsApiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NewToolsRepository get() {
    // Two lookups in argument order precede the single module call.
    return provideNewToolsRepository(module, toolsApiProvider.get(), appConfigProvider.get());
  }

  public static ToolsModule_ProvideNewToolsRepositoryFactory create(ToolsModule module,
      Provider<ToolsApi> toolsApiProvider, Provider<AppConfig> appConfigProvider) {
    return new ToolsModule_ProvideNewToolsRepositoryFactory(module, toolsApiProvider, appConfigProvider);
  }

  public static NewToolsRepository provideNewToolsRepository(ToolsModule instance,
      ToolsApi toolsApi, AppConfig appConfig) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNewToolsRepository(toolsApi, appConfig));
  }
}
