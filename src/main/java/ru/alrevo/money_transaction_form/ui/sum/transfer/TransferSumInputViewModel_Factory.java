/*
 * Builds TransferSumInputViewModel instances for Dagger from a Context provider and seven
 * repository providers. Construction only stores the providers. Each get() resolves all eight
 * providers and forwards the values to newInstance, which calls the view model constructor.
 * create() wraps the constructor with the same parameters. newInstance serves callers that already
 * hold resolved values.
 */
package ru.alrevo.money_transaction_form.ui.sum.transfer;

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

public final class TransferSumInputViewModel_Factory implements Factory<TransferSumInputViewModel> {
  /**
   * The fields keep providers rather than values, so resolution happens anew on each get().
   * Whether repeated calls return one shared object is up to each provider and is not decided
   * here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  private final Provider<FieldListRepository> additionalFieldListRepositoryProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  private final Provider<FieldValidationRepository> fieldValidationRepositoryProvider;

  private final Provider<RegFullRepository> regFullRepositoryProvider;

  public TransferSumInputViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<FieldValidationRepository> fieldValidationRepositoryProvider,
      Provider<RegFullRepository> regFullRepositoryProvider) {
    // The providers are stored without any null check. A null provider surfaces as a
    // NullPointerException only when get() calls it.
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
  public TransferSumInputViewModel get() {
    // The arguments are evaluated left to right: contextProvider is resolved first and
    // regFullRepositoryProvider last. An exception from any provider stops resolution there, so no
    // view model is created and the later providers are not called.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), transactionRepositoryProvider.get(), transactionPartyRepositoryProvider.get(), additionalFieldListRepositoryProvider.get(), transactionMethodRepositoryProvider.get(), fieldValidationRepositoryProvider.get(), regFullRepositoryProvider.get());
  }

  public static TransferSumInputViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<FieldValidationRepository> fieldValidationRepositoryProvider,
      Provider<RegFullRepository> regFullRepositoryProvider) {
    // Each call allocates a separate factory holding the given providers in constructor order.
    return new TransferSumInputViewModel_Factory(contextProvider, accountsRepositoryProvider, transactionRepositoryProvider, transactionPartyRepositoryProvider, additionalFieldListRepositoryProvider, transactionMethodRepositoryProvider, fieldValidationRepositoryProvider, regFullRepositoryProvider);
  }

  public static TransferSumInputViewModel newInstance(Context context,
      AccountsRepository accountsRepository, CurrentTransactionRepository transactionRepository,
      TransactionPartyRepository transactionPartyRepository,
      FieldListRepository additionalFieldListRepository,
      TransactionMethodRepository transactionMethodRepository,
      FieldValidationRepository fieldValidationRepository, RegFullRepository regFullRepository) {
    // Creates a new view model per call. Every parameter has its own type, so a reordering mistake
    // against the constructor is caught at compile time.
    return new TransferSumInputViewModel(context, accountsRepository, transactionRepository, transactionPartyRepository, additionalFieldListRepository, transactionMethodRepository, fieldValidationRepository, regFullRepository);
  }
}
