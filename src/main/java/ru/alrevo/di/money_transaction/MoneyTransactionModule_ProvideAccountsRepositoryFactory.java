/*
 * Produces an AccountsRepository from a MoneyTransactionNetworkManager through
 * MoneyTransactionModule.provideAccountsRepository. The network manager comes from the provider on
 * each get() and is passed to the static helper, which checks the module's result for null. The
 * network manager type is the one returned by the module's provideNetworkManager, so building this
 * repository can require that chain to resolve first.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager;
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;

public final class MoneyTransactionModule_ProvideAccountsRepositoryFactory
    implements Factory<AccountsRepository> {
  private final MoneyTransactionModule module;

  /**
   * Held as a Provider so the network manager is obtained only when a repository is requested.
   */
  private final Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider;

  public MoneyTransactionModule_ProvideAccountsRepositoryFactory(MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider) {
    this.module = module;
    this.moneyTransactionNetworkManagerProvider = moneyTransactionNetworkManagerProvider;
  }

  @Override
  public AccountsRepository get() {
    // Each get() returns whatever the module builds now, so any sharing of one repository depends
    // on the module or component, not on this class.
    return provideAccountsRepository(module, moneyTransactionNetworkManagerProvider.get());
  }

  public static MoneyTransactionModule_ProvideAccountsRepositoryFactory create(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider) {
    return new MoneyTransactionModule_ProvideAccountsRepositoryFactory(module, moneyTransactionNetworkManagerProvider);
  }

  public static AccountsRepository provideAccountsRepository(MoneyTransactionModule instance,
      MoneyTransactionNetworkManager moneyTransactionNetworkManager) {
    // A null from the module throws NullPointerException through Dagger's provides-check.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsRepository(moneyTransactionNetworkManager));
  }
}
