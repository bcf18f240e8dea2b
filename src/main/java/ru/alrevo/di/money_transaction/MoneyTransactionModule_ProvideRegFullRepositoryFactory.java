/*
 * Builds a RegFullRepository from a RegFullApi, an AppConfig and a SessionExpiredHandler via
 * MoneyTransactionModule.provideRegFullRepository. get() resolves all three providers on each call
 * and forwards them to the static helper, which rejects a null result. The RegFullApi is of the
 * type produced by the module's provideRegFullApi, so a repository request can first require
 * Retrofit to be built.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.data.remote.RegFullApi;
import ru.alrevo.data.repository.regfull.RegFullRepository;

public final class MoneyTransactionModule_ProvideRegFullRepositoryFactory
    implements Factory<RegFullRepository> {
  private final MoneyTransactionModule module;

  /**
   * It is called serviceProvider but supplies the RegFullApi that is passed to the module as its
   * service argument.
   */
  private final Provider<RegFullApi> serviceProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * The session-expiry handler is resolved only when a repository is requested.
   */
  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public MoneyTransactionModule_ProvideRegFullRepositoryFactory(MoneyTransactionModule module,
      Provider<RegFullApi> serviceProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public RegFullRepository get() {
    // Evaluation order is API, then AppConfig, then session handler. A failure in one lookup skips
    // the ones after it.
    return provideRegFullRepository(module, serviceProvider.get(), appConfigProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static MoneyTransactionModule_ProvideRegFullRepositoryFactory create(
      MoneyTransactionModule module, Provider<RegFullApi> serviceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    // Stores the module and providers without resolving anything.
    return new MoneyTransactionModule_ProvideRegFullRepositoryFactory(module, serviceProvider, appConfigProvider, sessionExpiredHandlerProvider);
  }

  public static RegFullRepository provideRegFullRepository(MoneyTransactionModule instance,
      RegFullApi service, AppConfig appConfig,
      SessionExpiredHandler sessionExpiredHandler) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegFullRepository(service, appConfig, sessionExpiredHandler));
  }
}
