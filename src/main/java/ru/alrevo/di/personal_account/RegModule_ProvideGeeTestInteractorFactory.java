/*
 * Builds a GeeTestInteractor from a GeeTestNetworkService and an AppConfig via
 * RegModule.provideGeeTestInteractor, resolving both providers only when get() is called and again
 * on every call.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService;

public final class RegModule_ProvideGeeTestInteractorFactory implements Factory<GeeTestInteractor> {
  private final RegModule module;

  private final Provider<GeeTestNetworkService> serviceProvider;

  private final Provider<AppConfig> appConfigProvider;

  public RegModule_ProvideGeeTestInteractorFactory(RegModule module,
      Provider<GeeTestNetworkService> serviceProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public GeeTestInteractor get() {
    // The service provider is queried before the config provider; a failure in the first means the
    // second is never asked.
    return provideGeeTestInteractor(module, serviceProvider.get(), appConfigProvider.get());
  }

  public static RegModule_ProvideGeeTestInteractorFactory create(
      RegModule module,
      Provider<GeeTestNetworkService> serviceProvider,
      Provider<AppConfig> appConfigProvider) {
    // Static entry point equivalent to the constructor; it stores the providers without calling
    // them.
    return new RegModule_ProvideGeeTestInteractorFactory(module, serviceProvider, appConfigProvider);
  }

  public static GeeTestInteractor provideGeeTestInteractor(
      RegModule module, GeeTestNetworkService service, AppConfig config) {
    // A null from the module becomes a NullPointerException here instead of a null interactor
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideGeeTestInteractor(service, config));
  }
}
