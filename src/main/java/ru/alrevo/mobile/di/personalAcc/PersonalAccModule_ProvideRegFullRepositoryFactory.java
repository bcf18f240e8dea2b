/*
 * Produces the RegFullRepository from a RegFullApi, an AppConfig and a SessionExpiredHandler via
 * PersonalAccModule.provideRegFullRepository. The three inputs are resolved on every get() in
 * parameter order and passed straight to the module. The factory stores no repository, so repeated
 * get() calls make repeated module calls.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.data.remote.RegFullApi;
import ru.alrevo.data.repository.regfull.RegFullRepository;

public final class PersonalAccModule_ProvideRegFullRepositoryFactory implements Factory<RegFullRepository> {
  private final PersonalAccModule module;

  /**
   * Despite the name serviceProvider, this supplies the RegFullApi, the type that
   * PersonalAccModule.provideRegFullApi returns.
   */
  private final Provider<RegFullApi> serviceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public PersonalAccModule_ProvideRegFullRepositoryFactory(PersonalAccModule module, Provider<RegFullApi> serviceProvider, Provider<AppConfig> appConfigProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public RegFullRepository get() {
    // One call resolves three providers in the order API, AppConfig, SessionExpiredHandler, then
    // calls the module once; a throw from an earlier provider skips the later ones.
    return provideRegFullRepository(module, serviceProvider.get(), appConfigProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static PersonalAccModule_ProvideRegFullRepositoryFactory create(PersonalAccModule module, Provider<RegFullApi> serviceProvider, Provider<AppConfig> appConfigProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new PersonalAccModule_ProvideRegFullRepositoryFactory(module, serviceProvider, appConfigProvider, sessionExpiredHandlerProvider);
  }

  public static RegFullRepository provideRegFullRepository(PersonalAccModule instance, RegFullApi service, AppConfig appConfig, SessionExpiredHandler sessionExpiredHandler) {
    // A null repository from the module becomes a NullPointerException through Dagger's provides
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideRegFullRepository(service, appConfig, sessionExpiredHandler));
  }
}
