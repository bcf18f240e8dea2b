/*
 * Produces a GeeTestInteractor from two dependencies, a GeeTestNetworkService and an AppConfig, by
 * resolving both providers on each get and passing them with the stored AuthorizationModule to
 * provideGeeTestInteractor. Its service input is the type the captcha-service factory yields, and
 * its output is the type the captcha-handler factory takes.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService;

public final class AuthorizationModule_ProvideGeeTestInteractorFactory implements Factory<GeeTestInteractor> {
  private final AuthorizationModule module;

  private final Provider<GeeTestNetworkService> serviceProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AuthorizationModule_ProvideGeeTestInteractorFactory(AuthorizationModule module,
      Provider<GeeTestNetworkService> serviceProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public GeeTestInteractor get() {
    // The service provider is asked before the AppConfig provider, following the argument order;
    // if the first throws, the second is never resolved.
    return provideGeeTestInteractor(module, serviceProvider.get(), appConfigProvider.get());
  }

  public static AuthorizationModule_ProvideGeeTestInteractorFactory create(
      AuthorizationModule module, Provider<GeeTestNetworkService> serviceProvider,
      Provider<AppConfig> appConfigProvider) {
    return new AuthorizationModule_ProvideGeeTestInteractorFactory(module, serviceProvider, appConfigProvider);
  }

  public static GeeTestInteractor provideGeeTestInteractor(AuthorizationModule instance,
      GeeTestNetworkService service, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeeTestInteractor(service, appConfig));
  }
}
