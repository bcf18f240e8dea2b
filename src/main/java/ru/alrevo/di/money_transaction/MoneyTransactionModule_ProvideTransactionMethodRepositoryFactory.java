/*
 * Builds a TransactionMethodRepository through MoneyTransactionModule from four collaborators: the
 * network manager, the transaction-party persistence, the app config and the accounts repository.
 * The factory keeps one provider per collaborator. On get() it resolves all four and hands them to
 * the static provideTransactionMethodRepository, which calls the module and refuses a null result.
 * The static method can also be called directly by code that already holds the four values, and it
 * applies the same null check.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager;
import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistence;
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;

public final class MoneyTransactionModule_ProvideTransactionMethodRepositoryFactory
    implements Factory<TransactionMethodRepository> {
  /**
   * This is the module whose provideTransactionMethodRepository does the actual construction; it
   * is fixed at construction time and reused on every get().
   */
  private final MoneyTransactionModule module;

  private final Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider;

  private final Provider<TransactionPartyPersistence> persistenceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public MoneyTransactionModule_ProvideTransactionMethodRepositoryFactory(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider,
      Provider<TransactionPartyPersistence> persistenceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.module = module;
    this.moneyTransactionNetworkManagerProvider = moneyTransactionNetworkManagerProvider;
    this.persistenceProvider = persistenceProvider;
    this.appConfigProvider = appConfigProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public TransactionMethodRepository get() {
    // Each call resolves four providers in argument order and then calls the module once. Nothing
    // is cached, so two get() calls mean eight provider lookups and two module calls.
    return provideTransactionMethodRepository(module, moneyTransactionNetworkManagerProvider.get(), persistenceProvider.get(), appConfigProvider.get(), accountsRepositoryProvider.get());
  }

  public static MoneyTransactionModule_ProvideTransactionMethodRepositoryFactory create(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider,
      Provider<TransactionPartyPersistence> persistenceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new MoneyTransactionModule_ProvideTransactionMethodRepositoryFactory(module, moneyTransactionNetworkManagerProvider, persistenceProvider, appConfigProvider, accountsRepositoryProvider);
  }

  public static TransactionMethodRepository provideTransactionMethodRepository(
      MoneyTransactionModule instance,
      MoneyTransactionNetworkManager moneyTransactionNetworkManager,
      TransactionPartyPersistence persistence, AppConfig appConfig,
      AccountsRepository accountsRepository) {
    // The parameter is named instance here but is the module object the factory stores. A null
    // return from it becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionMethodRepository(moneyTransactionNetworkManager, persistence, appConfig, accountsRepository));
  }
}
