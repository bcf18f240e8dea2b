/*
 * Supplies RegFullRepository by taking the RegFullApi, AppConfig and SessionExpiredHandler from
 * their providers and handing them to RegFullModule.provideRegFullRepository. The static create
 * method builds the factory from the module and the three providers. The static provide method
 * calls the module directly with arguments the caller already holds.
 */
package ru.alrevo.di.regfull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.data.remote.RegFullApi;
import ru.alrevo.data.repository.regfull.RegFullRepository;

public final class RegFullModule_ProvideRegFullRepositoryFactory implements Factory<RegFullRepository> {
  private final RegFullModule module;

  private final Provider<RegFullApi> serviceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public RegFullModule_ProvideRegFullRepositoryFactory(RegFullModule module,
      Provider<RegFullApi> serviceProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public RegFullRepository get() {
    // Each get reads all three providers again and calls the module again; no instance is kept
    // between calls.
    return provideRegFullRepository(module, serviceProvider.get(), appConfigProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static RegFullModule_ProvideRegFullRepositoryFactory create(RegFullModule module,
      Provider<RegFullApi> serviceProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    // The providers are only stored at this point and not called, so nothing is resolved until
    // get.
    return new RegFullModule_ProvideRegFullRepositoryFactory(module, serviceProvider, appConfigProvider, sessionExpiredHandlerProvider);
  }

  public static RegFullRepository provideRegFullRepository(RegFullModule instance,
      RegFullApi service, AppConfig appConfig, SessionExpiredHandler sessionExpiredHandler) {
    // A null returned by the module fails here with a NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideRegFullRepository(service, appConfig, sessionExpiredHandler));
  }
}
