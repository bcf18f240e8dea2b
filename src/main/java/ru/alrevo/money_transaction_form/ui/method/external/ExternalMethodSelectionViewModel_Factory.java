/*
 * Builds ExternalMethodSelectionViewModel instances for Dagger's dependency graph from seven
 * providers, one for each constructor argument. Calling get() resolves every provider in turn and
 * passes the values, in constructor order, to newInstance, which calls the view model constructor.
 * The static create method wraps a set of providers into a factory. newInstance can also be called
 * directly when the dependencies are already resolved. Whether the same repository instances are
 * reused across view models depends on how each provider is scoped, not on this class.
 */
package ru.alrevo.money_transaction_form.ui.method.external;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;
import ru.alrevo.payment.model.IPayModelManager;

public final class ExternalMethodSelectionViewModel_Factory implements Factory<ExternalMethodSelectionViewModel> {
  /**
   * The Context comes first because it is the first argument both newInstance and the view model
   * constructor expect.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CurrentTransactionRepository> currentTransactionProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  private final Provider<IPayModelManager> payModelManagerProvider;

  private final Provider<FieldListRepository> fieldListRepositoryProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs, so building the factory
   * does not build any repository.
   */
  public ExternalMethodSelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<FieldListRepository> fieldListRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.currentTransactionProvider = currentTransactionProvider;
    this.transactionMethodRepositoryProvider = transactionMethodRepositoryProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
    this.payModelManagerProvider = payModelManagerProvider;
    this.fieldListRepositoryProvider = fieldListRepositoryProvider;
  }

  @Override
  public ExternalMethodSelectionViewModel get() {
    // Builds a new view model on every call, with no caching here. The providers are resolved left
    // to right, in the same order as the constructor parameters.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), currentTransactionProvider.get(), transactionMethodRepositoryProvider.get(), transactionPartyRepositoryProvider.get(), payModelManagerProvider.get(), fieldListRepositoryProvider.get());
  }

  /**
   * Static entry point matching the constructor, so callers can obtain a factory without using
   * new.
   */
  public static ExternalMethodSelectionViewModel_Factory create(
      Provider<Context> contextProvider, Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<FieldListRepository> fieldListRepositoryProvider) {
    return new ExternalMethodSelectionViewModel_Factory(contextProvider, accountsRepositoryProvider, currentTransactionProvider, transactionMethodRepositoryProvider, transactionPartyRepositoryProvider, payModelManagerProvider, fieldListRepositoryProvider);
  }

  /**
   * Argument order must match the ExternalMethodSelectionViewModel constructor exactly.
   * payModelManager comes before fieldListRepository here, so a reordered constructor would need
   * this list and the call in get() changed together.
   */
  public static ExternalMethodSelectionViewModel newInstance(Context context,
      AccountsRepository accountsRepository,
      CurrentTransactionRepository currentTransactionRepository,
      TransactionMethodRepository transactionMethodRepository,
      TransactionPartyRepository transactionPartyRepository, IPayModelManager payModelManager,
      FieldListRepository fieldListRepository) {
    return new ExternalMethodSelectionViewModel(context, accountsRepository, currentTransactionRepository, transactionMethodRepository, transactionPartyRepository, payModelManager, fieldListRepository);
  }
}
