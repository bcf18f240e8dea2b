/*
 * Supplies BankTransferDetailsViewModel objects to Dagger through the Factory interface. Each
 * get() call reads the SDK, app-config and current-transaction-repository providers and passes the
 * values to newInstance, which calls the view model's constructor. The static create() wraps three
 * providers into a factory, and newInstance() lets a caller that already holds the dependencies
 * build the view model directly.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;

public final class BankTransferDetailsViewModel_Factory implements Factory<BankTransferDetailsViewModel> {
  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  public BankTransferDetailsViewModel_Factory(Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider) {
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.appConfigProvider = appConfigProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public BankTransferDetailsViewModel get() {
    // Every call asks each provider again, so whether a dependency is shared or new depends on how
    // that provider is scoped. The view model itself is always a new object.
    return newInstance(alrevoSdkProvider.get(), appConfigProvider.get(), transactionRepositoryProvider.get());
  }

  public static BankTransferDetailsViewModel_Factory create(
      Provider<AlrevoSdk> alrevoSdkProvider, Provider<AppConfig> appConfigProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider) {
    return new BankTransferDetailsViewModel_Factory(alrevoSdkProvider, appConfigProvider, transactionRepositoryProvider);
  }

  public static BankTransferDetailsViewModel newInstance(AlrevoSdk alrevoSdk, AppConfig appConfig,
      CurrentTransactionRepository transactionRepository) {
    return new BankTransferDetailsViewModel(alrevoSdk, appConfig, transactionRepository);
  }
}
