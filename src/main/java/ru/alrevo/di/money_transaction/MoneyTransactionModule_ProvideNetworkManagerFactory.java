/*
 * Assembles the MoneyTransactionNetworkManager from three dependencies, an ErrorHandler, the
 * MoneyTransactionNetworkService and AppConfig, through
 * MoneyTransactionModule.provideNetworkManager. The handler and service types are those returned
 * by the module's provideHandler and provideMoneyTransactionService. A manager request can
 * therefore chain into Context, AccountManager, SDK and Retrofit lookups. The manager feeds the
 * repository bindings in this package.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager;
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkService;

public final class MoneyTransactionModule_ProvideNetworkManagerFactory
    implements Factory<MoneyTransactionNetworkManager> {
  private final MoneyTransactionModule module;

  /**
   * The ErrorHandler, named "checker" here, is passed to the module under that name.
   */
  private final Provider<ErrorHandler> checkerProvider;

  private final Provider<MoneyTransactionNetworkService> serviceProvider;

  private final Provider<AppConfig> appConfigProvider;

  public MoneyTransactionModule_ProvideNetworkManagerFactory(MoneyTransactionModule module,
      Provider<ErrorHandler> checkerProvider,
      Provider<MoneyTransactionNetworkService> serviceProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.checkerProvider = checkerProvider;
    this.serviceProvider = serviceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public MoneyTransactionNetworkManager get() {
    // Arguments are evaluated left to right: handler, then service, then AppConfig. An exception
    // in an earlier lookup skips the later ones.
    return provideNetworkManager(module, checkerProvider.get(), serviceProvider.get(), appConfigProvider.get());
  }

  public static MoneyTransactionModule_ProvideNetworkManagerFactory create(
      MoneyTransactionModule module, Provider<ErrorHandler> checkerProvider,
      Provider<MoneyTransactionNetworkService> serviceProvider,
      Provider<AppConfig> appConfigProvider) {
    // Only stores references, so none of the three providers is touched until get().
    return new MoneyTransactionModule_ProvideNetworkManagerFactory(module, checkerProvider, serviceProvider, appConfigProvider);
  }

  public static MoneyTransactionNetworkManager provideNetworkManager(
      MoneyTransactionModule instance, ErrorHandler checker,
      MoneyTransactionNetworkService service, AppConfig appConfig) {
    // A null manager becomes NullPointerException rather than reaching the repositories.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(checker, service, appConfig));
  }
}
