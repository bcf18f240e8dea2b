/*
 * Builds a WithdrawalSumInputViewModel through Dagger's Factory contract by taking one value from
 * each of eight providers and passing them to the view model's constructor. create wraps the eight
 * providers into a factory, and get resolves them when it is called. newInstance is the one place
 * that calls the constructor, so both paths go through it. The factory keeps no instance of its
 * own: each get call runs the constructor again and asks every provider anew, so any reuse of a
 * repository depends on the provider handed in.
 */
package ru.alrevo.money_transaction_form.ui.sum.withdrawal;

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

/**
 * Implements Factory, which extends javax.inject Provider, so an instance can be passed wherever a
 * Provider of the view model is expected.
 */
public final class WithdrawalSumInputViewModel_Factory implements Factory<WithdrawalSumInputViewModel> {
  /**
   * Providers are kept unresolved, so nothing is looked up until get runs; building the factory
   * never touches the Context or any repository.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  private final Provider<FieldListRepository> additionalFieldListRepositoryProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  private final Provider<FieldValidationRepository> fieldValidationRepositoryProvider;

  private final Provider<RegFullRepository> regFullRepositoryProvider;

  /**
   * Stores the providers as given without checking them for null; a null provider only shows up as
   * a NullPointerException on the first get.
   */
  public WithdrawalSumInputViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<FieldValidationRepository> fieldValidationRepositoryProvider,
      Provider<RegFullRepository> regFullRepositoryProvider) {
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
  public WithdrawalSumInputViewModel get() {
    // Arguments go in the constructor's positional order: Context, accounts, current transaction,
    // transaction party, field list, transaction method, field validation, then the RegFull
    // repository. Providers are called left to right, so if one throws, the later ones are never
    // asked.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), transactionRepositoryProvider.get(), transactionPartyRepositoryProvider.get(), additionalFieldListRepositoryProvider.get(), transactionMethodRepositoryProvider.get(), fieldValidationRepositoryProvider.get(), regFullRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; callers may use either one to build the factory from the
   * eight providers.
   */
  public static WithdrawalSumInputViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<FieldValidationRepository> fieldValidationRepositoryProvider,
      Provider<RegFullRepository> regFullRepositoryProvider) {
    return new WithdrawalSumInputViewModel_Factory(contextProvider, accountsRepositoryProvider, transactionRepositoryProvider, transactionPartyRepositoryProvider, additionalFieldListRepositoryProvider, transactionMethodRepositoryProvider, fieldValidationRepositoryProvider, regFullRepositoryProvider);
  }

  /**
   * Builds the view model straight from resolved values without any provider, so a caller that
   * already holds the repositories can skip the factory entirely.
   */
  public static WithdrawalSumInputViewModel newInstance(Context context,
      AccountsRepository accountsRepository, CurrentTransactionRepository transactionRepository,
      TransactionPartyRepository transactionPartyRepository,
      FieldListRepository additionalFieldListRepository,
      TransactionMethodRepository transactionMethodRepository,
      FieldValidationRepository fieldValidationRepository, RegFullRepository regFullRepository) {
    return new WithdrawalSumInputViewModel(context, accountsRepository, transactionRepository, transactionPartyRepository, additionalFieldListRepository, transactionMethodRepository, fieldValidationRepository, regFullRepository);
  }
}
