/*
 * Builds CurrentTransactionRepositoryImpl objects from a MoneyTransactionNetworkManager and an
 * AccountNetConfig. The two providers are kept from construction. Each get call asks for the
 * network manager first, then the config, and passes both to newInstance, which calls the
 * constructor.
 */
package ru.alrevo.money_transaction_form.repository.transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class CurrentTransactionRepositoryImpl_Factory implements Factory<CurrentTransactionRepositoryImpl> {
  private final Provider<MoneyTransactionNetworkManager> networkManagerProvider;

  private final Provider<AccountNetConfig> accountNetConfigProvider;

  public CurrentTransactionRepositoryImpl_Factory(
      Provider<MoneyTransactionNetworkManager> networkManagerProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.accountNetConfigProvider = accountNetConfigProvider;
  }

  @Override
  public CurrentTransactionRepositoryImpl get() {
    // Nothing is cached here, so every call constructs a new repository with freshly requested
    // dependencies.
    return newInstance(networkManagerProvider.get(), accountNetConfigProvider.get());
  }

  public static CurrentTransactionRepositoryImpl_Factory create(
      Provider<MoneyTransactionNetworkManager> networkManagerProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    return new CurrentTransactionRepositoryImpl_Factory(networkManagerProvider, accountNetConfigProvider);
  }

  /**
   * Lets callers build the repository from dependencies they have already resolved, bypassing the
   * providers.
   */
  public static CurrentTransactionRepositoryImpl newInstance(
      MoneyTransactionNetworkManager networkManager, AccountNetConfig accountNetConfig) {
    return new CurrentTransactionRepositoryImpl(networkManager, accountNetConfig);
  }
}
