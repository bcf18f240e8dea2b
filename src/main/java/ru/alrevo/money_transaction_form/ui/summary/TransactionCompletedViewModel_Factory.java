/*
 * Builds a TransactionCompletedViewModel from five providers, resolving each one when get is
 * called and handing the results to newInstance, which calls the constructor. Two of the providers
 * have the same type, CurrentTransactionRepository, and are passed as separate arguments, so only
 * their position tells them apart.
 */
package ru.alrevo.money_transaction_form.ui.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

public final class TransactionCompletedViewModel_Factory implements Factory<TransactionCompletedViewModel> {
  /**
   * First of the two CurrentTransactionRepository providers; it feeds the constructor's first
   * parameter.
   */
  private final Provider<CurrentTransactionRepository> currentTransactionProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  /**
   * Second CurrentTransactionRepository provider, feeding the third constructor parameter; the
   * compiler would accept it swapped with currentTransactionProvider, so the order in get, create
   * and newInstance must stay aligned.
   */
  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public TransactionCompletedViewModel_Factory(
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.currentTransactionProvider = currentTransactionProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public TransactionCompletedViewModel get() {
    // Each call asks both repository providers separately, so whether the view model receives one
    // shared repository or two distinct ones depends entirely on what those providers return.
    return newInstance(currentTransactionProvider.get(), transactionPartyRepositoryProvider.get(), transactionRepositoryProvider.get(), accountsRepositoryProvider.get(), sdkProvider.get());
  }

  public static TransactionCompletedViewModel_Factory create(
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AlrevoSdk> sdkProvider) {
    return new TransactionCompletedViewModel_Factory(currentTransactionProvider, transactionPartyRepositoryProvider, transactionRepositoryProvider, accountsRepositoryProvider, sdkProvider);
  }

  /**
   * Takes already resolved values in the same order that get supplies them and calls the
   * constructor with no further checks.
   */
  public static TransactionCompletedViewModel newInstance(
      CurrentTransactionRepository currentTransactionProvider,
      TransactionPartyRepository transactionPartyRepository,
      CurrentTransactionRepository transactionRepository,
      AccountsRepository accountsRepository, AlrevoSdk sdk) {
    return new TransactionCompletedViewModel(currentTransactionProvider, transactionPartyRepository, transactionRepository, accountsRepository, sdk);
  }
}
