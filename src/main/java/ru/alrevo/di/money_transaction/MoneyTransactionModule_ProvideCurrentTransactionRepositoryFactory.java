/*
 * Builds a CurrentTransactionRepository from two dependencies, a MoneyTransactionNetworkManager
 * and an AccountNetConfig, through MoneyTransactionModule.provideCurrentTransactionRepository.
 * get() resolves both providers and forwards them to the static helper, which rejects a null
 * result. The AccountNetConfig is the same type produced by the module's provideAccountNetConfig
 * from the SDK.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class MoneyTransactionModule_ProvideCurrentTransactionRepositoryFactory
    implements Factory<CurrentTransactionRepository> {
  private final MoneyTransactionModule module;

  private final Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider;

  /**
   * A second provider, kept separate so that the config is looked up independently of the network
   * manager.
   */
  private final Provider<AccountNetConfig> accountNetConfigProvider;

  public MoneyTransactionModule_ProvideCurrentTransactionRepositoryFactory(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    this.module = module;
    this.moneyTransactionNetworkManagerProvider = moneyTransactionNetworkManagerProvider;
    this.accountNetConfigProvider = accountNetConfigProvider;
  }

  @Override
  public CurrentTransactionRepository get() {
    // Java evaluates arguments left to right, so the network manager is obtained before the
    // account config. If the first lookup throws, the config provider is never called.
    return provideCurrentTransactionRepository(module, moneyTransactionNetworkManagerProvider.get(), accountNetConfigProvider.get());
  }

  public static MoneyTransactionModule_ProvideCurrentTransactionRepositoryFactory create(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> moneyTransactionNetworkManagerProvider,
      Provider<AccountNetConfig> accountNetConfigProvider) {
    // Stores all three references without resolving either provider. Providers must be non-null by
    // the time get() runs.
    return new MoneyTransactionModule_ProvideCurrentTransactionRepositoryFactory(module, moneyTransactionNetworkManagerProvider, accountNetConfigProvider);
  }

  public static CurrentTransactionRepository provideCurrentTransactionRepository(
      MoneyTransactionModule instance,
      MoneyTransactionNetworkManager moneyTransactionNetworkManager,
      AccountNetConfig accountNetConfig) {
    // Both resolved values go to the module unchanged. A null repository triggers
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTransactionRepository(moneyTransactionNetworkManager, accountNetConfig));
  }
}
