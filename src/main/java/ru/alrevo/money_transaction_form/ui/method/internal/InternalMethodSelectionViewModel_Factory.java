/*
 * Builds InternalMethodSelectionViewModel instances for Dagger from four providers: accounts,
 * current transaction, transaction method and transaction party repositories. Unlike the external
 * variant, it takes no Context, payment model manager or field list repository. Each get()
 * resolves all four providers and passes the values to newInstance, which calls the view model
 * constructor. create() builds the factory from providers.
 */
package ru.alrevo.money_transaction_form.ui.method.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

public final class InternalMethodSelectionViewModel_Factory implements Factory<InternalMethodSelectionViewModel> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CurrentTransactionRepository> currentTransactionProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  /**
   * Keeps the providers unresolved, so dependencies are fetched lazily and separately for each
   * view model.
   */
  public InternalMethodSelectionViewModel_Factory(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.currentTransactionProvider = currentTransactionProvider;
    this.transactionMethodRepositoryProvider = transactionMethodRepositoryProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
  }

  @Override
  public InternalMethodSelectionViewModel get() {
    // Every call returns a new view model. The providers are resolved in constructor parameter
    // order.
    return newInstance(accountsRepositoryProvider.get(), currentTransactionProvider.get(), transactionMethodRepositoryProvider.get(), transactionPartyRepositoryProvider.get());
  }

  public static InternalMethodSelectionViewModel_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider) {
    return new InternalMethodSelectionViewModel_Factory(accountsRepositoryProvider, currentTransactionProvider, transactionMethodRepositoryProvider, transactionPartyRepositoryProvider);
  }

  /**
   * The parameter order mirrors the InternalMethodSelectionViewModel constructor. Keep it in sync
   * with the call in get() if the constructor changes.
   */
  public static InternalMethodSelectionViewModel newInstance(
      AccountsRepository accountsRepository,
      CurrentTransactionRepository currentTransactionRepository,
      TransactionMethodRepository transactionMethodRepository,
      TransactionPartyRepository transactionPartyRepository) {
    return new InternalMethodSelectionViewModel(accountsRepository, currentTransactionRepository, transactionMethodRepository, transactionPartyRepository);
  }
}
