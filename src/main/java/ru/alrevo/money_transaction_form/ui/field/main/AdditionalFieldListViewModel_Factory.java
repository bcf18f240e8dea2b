/*
 * Supplies AdditionalFieldListViewModel objects under Dagger's Factory contract from six
 * dependency providers. The constructor, or the static create method, only stores the providers.
 * Each call to get asks every provider for a value and passes the results to newInstance, which
 * calls the view model constructor. Callers that already hold the dependencies can call
 * newInstance directly and skip the providers.
 */
package ru.alrevo.money_transaction_form.ui.field.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

/**
 * Keeps only provider references and no view model, so whether two get calls share a repository
 * depends on how each provider is scoped.
 */
public final class AdditionalFieldListViewModel_Factory implements Factory<AdditionalFieldListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  private final Provider<FieldListRepository> additionalFieldListRepositoryProvider;

  private final Provider<FieldValidationRepository> fieldValidationRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public AdditionalFieldListViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<FieldValidationRepository> fieldValidationRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.additionalFieldListRepositoryProvider = additionalFieldListRepositoryProvider;
    this.fieldValidationRepositoryProvider = fieldValidationRepositoryProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
  }

  @Override
  public AdditionalFieldListViewModel get() {
    // Every call resolves all six providers once each, so an unscoped provider hands a new object
    // to each view model; the argument order must match newInstance, from context first to
    // transaction party repository last.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), transactionRepositoryProvider.get(), additionalFieldListRepositoryProvider.get(), fieldValidationRepositoryProvider.get(), transactionPartyRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same six providers in the same order.
   */
  public static AdditionalFieldListViewModel_Factory create(
      Provider<Context> contextProvider, Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<FieldValidationRepository> fieldValidationRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider) {
    return new AdditionalFieldListViewModel_Factory(contextProvider, accountsRepositoryProvider, transactionRepositoryProvider, additionalFieldListRepositoryProvider, fieldValidationRepositoryProvider, transactionPartyRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies.
   */
  public static AdditionalFieldListViewModel newInstance(Context context,
      AccountsRepository accountsRepository, CurrentTransactionRepository transactionRepository,
      FieldListRepository additionalFieldListRepository,
      FieldValidationRepository fieldValidationRepository,
      TransactionPartyRepository transactionPartyRepository) {
    return new AdditionalFieldListViewModel(context, accountsRepository, transactionRepository, additionalFieldListRepository, fieldValidationRepository, transactionPartyRepository);
  }
}
