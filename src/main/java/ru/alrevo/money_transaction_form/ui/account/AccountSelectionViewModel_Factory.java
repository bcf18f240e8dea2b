/*
 * Builds AccountSelectionViewModel objects from four dependencies: the accounts repository, the
 * current transaction repository, the SDK and the transaction method repository. The constructor
 * or create captures the providers once. Each get call resolves all four in that order and hands
 * them to newInstance, which calls the view model constructor with the same argument order.
 */
package ru.alrevo.money_transaction_form.ui.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;

public final class AccountSelectionViewModel_Factory implements Factory<AccountSelectionViewModel> {
  /**
   * None of these providers is asked for a value until get runs, so building this factory creates
   * no repositories or SDK objects.
   */
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CurrentTransactionRepository> currentTransactionRepositoryProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  public AccountSelectionViewModel_Factory(Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionRepositoryProvider,
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.currentTransactionRepositoryProvider = currentTransactionRepositoryProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.transactionMethodRepositoryProvider = transactionMethodRepositoryProvider;
  }

  @Override
  public AccountSelectionViewModel get() {
    // Each call produces a new view model with newly requested dependencies; nothing is stored
    // between calls, so view models share objects only where the providers themselves return
    // shared ones.
    return newInstance(accountsRepositoryProvider.get(), currentTransactionRepositoryProvider.get(), alrevoSdkProvider.get(), transactionMethodRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and only offers a static entry point for wiring code.
   */
  public static AccountSelectionViewModel_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionRepositoryProvider,
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider) {
    return new AccountSelectionViewModel_Factory(accountsRepositoryProvider, currentTransactionRepositoryProvider, alrevoSdkProvider, transactionMethodRepositoryProvider);
  }

  /**
   * All four parameters have distinct types, so passing them in the wrong order fails to compile
   * instead of silently mixing up dependencies.
   */
  public static AccountSelectionViewModel newInstance(AccountsRepository accountsRepository,
      CurrentTransactionRepository currentTransactionRepository, AlrevoSdk alrevoSdk,
      TransactionMethodRepository transactionMethodRepository) {
    return new AccountSelectionViewModel(accountsRepository, currentTransactionRepository, alrevoSdk, transactionMethodRepository);
  }
}
