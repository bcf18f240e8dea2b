/*
 * Fills six dependency fields of an already-created TransactionFormActivity instead of passing
 * them through its constructor. The constructor or create captures one provider per dependency.
 * Each injectMembers call asks every provider once, in a fixed order: SDK, current transaction,
 * field list, transaction method, accounts, party. It hands each result to a static setter that
 * writes the matching field directly. The public static setters can also be called one at a time
 * to set a single field without the providers.
 */
package ru.alrevo.money_transaction_form.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

public final class TransactionFormActivity_MembersInjector implements MembersInjector<TransactionFormActivity> {
  /**
   * These providers are queried on every injectMembers call, so whether the activity receives a
   * shared or a fresh object depends on how each provider was bound, not on this class.
   */
  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<CurrentTransactionRepository> currentTransactionRepositoryProvider;

  private final Provider<FieldListRepository> fieldListRepositoryProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  /**
   * Only stores the providers and calls get on none of them, so no dependency is created until
   * injectMembers runs.
   */
  public TransactionFormActivity_MembersInjector(Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<CurrentTransactionRepository> currentTransactionRepositoryProvider,
      Provider<FieldListRepository> fieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider) {
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.currentTransactionRepositoryProvider = currentTransactionRepositoryProvider;
    this.fieldListRepositoryProvider = fieldListRepositoryProvider;
    this.transactionMethodRepositoryProvider = transactionMethodRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers rely only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<TransactionFormActivity> create(
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<CurrentTransactionRepository> currentTransactionRepositoryProvider,
      Provider<FieldListRepository> fieldListRepositoryProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider) {
    return new TransactionFormActivity_MembersInjector(alrevoSdkProvider, currentTransactionRepositoryProvider, fieldListRepositoryProvider, transactionMethodRepositoryProvider, accountsRepositoryProvider, transactionPartyRepositoryProvider);
  }

  /**
   * Must run on an activity before any of these fields are read. If a provider throws, the fields
   * set before it stay set and the later ones stay untouched, because nothing is undone.
   */
  @Override
  public void injectMembers(TransactionFormActivity instance) {
    injectAlrevoSdk(instance, alrevoSdkProvider.get());
    injectCurrentTransactionRepository(instance, currentTransactionRepositoryProvider.get());
    injectFieldListRepository(instance, fieldListRepositoryProvider.get());
    injectTransactionMethodRepository(instance, transactionMethodRepositoryProvider.get());
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
    injectTransactionPartyRepository(instance, transactionPartyRepositoryProvider.get());
  }

  /**
   * Writes straight into the activity's field from this package, so each injected field must stay
   * non-private; making one private stops this class from compiling.
   */
  public static void injectAlrevoSdk(TransactionFormActivity instance, AlrevoSdk alrevoSdk) {
    instance.alrevoSdk = alrevoSdk;
  }

  public static void injectCurrentTransactionRepository(TransactionFormActivity instance,
      CurrentTransactionRepository currentTransactionRepository) {
    instance.currentTransactionRepository = currentTransactionRepository;
  }

  public static void injectFieldListRepository(TransactionFormActivity instance,
      FieldListRepository fieldListRepository) {
    instance.fieldListRepository = fieldListRepository;
  }

  public static void injectTransactionMethodRepository(TransactionFormActivity instance,
      TransactionMethodRepository transactionMethodRepository) {
    instance.transactionMethodRepository = transactionMethodRepository;
  }

  public static void injectAccountsRepository(TransactionFormActivity instance,
      AccountsRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  public static void injectTransactionPartyRepository(TransactionFormActivity instance,
      TransactionPartyRepository transactionPartyRepository) {
    instance.transactionPartyRepository = transactionPartyRepository;
  }
}
