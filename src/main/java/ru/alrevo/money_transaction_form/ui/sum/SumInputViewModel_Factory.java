/*
 * Supplies SumInputViewModel objects to Dagger's dependency graph through its Factory interface.
 * It keeps six providers, one for each constructor argument of the view model. Each get() call
 * asks every provider for its current value and passes the six results through newInstance, which
 * does the actual construction. The static create method builds the factory itself, and
 * newInstance lets callers that already hold the dependencies skip the providers.
 */
package ru.alrevo.money_transaction_form.ui.sum;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

public final class SumInputViewModel_Factory implements Factory<SumInputViewModel> {
  /**
   * Holds the providers in constructor argument order. None is resolved until get() runs, so
   * building the factory costs nothing and sets no order among the dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  private final Provider<FieldListRepository> additionalFieldListRepositoryProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  /**
   * Only stores the providers and never calls them. A provider that fails or returns null shows
   * its effect only later, in get().
   */
  public SumInputViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
    this.additionalFieldListRepositoryProvider = additionalFieldListRepositoryProvider;
    this.transactionMethodRepositoryProvider = transactionMethodRepositoryProvider;
  }

  @Override
  public SumInputViewModel get() {
    // Calls each provider once per call, in the order of the constructor parameters. Whether a
    // repository is shared between view models depends on how each provider is scoped. The view
    // model itself is always new.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), transactionRepositoryProvider.get(), transactionPartyRepositoryProvider.get(), additionalFieldListRepositoryProvider.get(), transactionMethodRepositoryProvider.get());
  }

  public static SumInputViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider) {
    // Does the same as the public constructor and is kept as a static entry point for wiring code.
    return new SumInputViewModel_Factory(contextProvider, accountsRepositoryProvider, transactionRepositoryProvider, transactionPartyRepositoryProvider, additionalFieldListRepositoryProvider, transactionMethodRepositoryProvider);
  }

  public static SumInputViewModel newInstance(Context context,
      AccountsRepository accountsRepository, CurrentTransactionRepository transactionRepository,
      TransactionPartyRepository transactionPartyRepository,
      FieldListRepository additionalFieldListRepository,
      TransactionMethodRepository transactionMethodRepository) {
    // Argument order must match the SumInputViewModel constructor, because several parameters are
    // repositories and a swap could pass the wrong object.
    return new SumInputViewModel(context, accountsRepository, transactionRepository, transactionPartyRepository, additionalFieldListRepository, transactionMethodRepository);
  }
}
