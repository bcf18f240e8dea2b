/*
 * Builds DepositSumInputViewModel instances for Dagger from eight providers: a Context and seven
 * repositories. The constructor only stores the providers and resolves nothing. Each get() call
 * pulls one value from every provider and passes them to newInstance, which calls the view model
 * constructor. create() is a static alternative to the constructor with the same parameter list.
 * newInstance can be called directly when all eight values are already resolved.
 */
package ru.alrevo.money_transaction_form.ui.sum.deposit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.data.repository.regfull.RegFullRepository;
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepository;
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

public final class DepositSumInputViewModel_Factory implements Factory<DepositSumInputViewModel> {
  /**
   * Each field holds a provider, not a resolved value, so every get() asks the provider again.
   * Whether that yields the same object each time depends on the provider, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  private final Provider<FieldListRepository> additionalFieldListRepositoryProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  private final Provider<FieldValidationRepository> fieldValidationRepositoryProvider;

  private final Provider<RegFullRepository> regFullRepositoryProvider;

  public DepositSumInputViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<FieldValidationRepository> fieldValidationRepositoryProvider,
      Provider<RegFullRepository> regFullRepositoryProvider) {
    // No null checks are done here. A null provider is only noticed when get() dereferences it,
    // which throws NullPointerException at that point rather than at construction.
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
    this.additionalFieldListRepositoryProvider = additionalFieldListRepositoryProvider;
    this.transactionMethodRepositoryProvider = transactionMethodRepositoryProvider;
    this.fieldValidationRepositoryProvider = fieldValidationRepositoryProvider;
    this.regFullRepositoryProvider = regFullRepositoryProvider;
  }

  @Override
  public DepositSumInputViewModel get() {
    // Java evaluates the arguments left to right, so contextProvider is asked first and
    // regFullRepositoryProvider last. If one provider throws, the providers after it are never
    // asked and no view model is built.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), transactionRepositoryProvider.get(), transactionPartyRepositoryProvider.get(), additionalFieldListRepositoryProvider.get(), transactionMethodRepositoryProvider.get(), fieldValidationRepositoryProvider.get(), regFullRepositoryProvider.get());
  }

  public static DepositSumInputViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<FieldValidationRepository> fieldValidationRepositoryProvider,
      Provider<RegFullRepository> regFullRepositoryProvider) {
    // Returns a new factory on every call, passing the providers in the order the constructor
    // declares them.
    return new DepositSumInputViewModel_Factory(contextProvider, accountsRepositoryProvider, transactionRepositoryProvider, transactionPartyRepositoryProvider, additionalFieldListRepositoryProvider, transactionMethodRepositoryProvider, fieldValidationRepositoryProvider, regFullRepositoryProvider);
  }

  public static DepositSumInputViewModel newInstance(Context context,
      AccountsRepository accountsRepository, CurrentTransactionRepository transactionRepository,
      TransactionPartyRepository transactionPartyRepository,
      FieldListRepository additionalFieldListRepository,
      TransactionMethodRepository transactionMethodRepository,
      FieldValidationRepository fieldValidationRepository, RegFullRepository regFullRepository) {
    // Each call creates a new view model with new. The eight parameters all have distinct types,
    // so passing them to the constructor in the wrong order would not compile.
    return new DepositSumInputViewModel(context, accountsRepository, transactionRepository, transactionPartyRepository, additionalFieldListRepository, transactionMethodRepository, fieldValidationRepository, regFullRepository);
  }
}
