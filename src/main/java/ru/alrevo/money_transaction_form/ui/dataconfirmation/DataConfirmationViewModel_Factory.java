/*
 * Builds a DataConfirmationViewModel for the Dagger graph from eight providers, including an
 * Android Context and an AppConfig. Construction only stores the providers. Each `get()` asks
 * every provider for a value in declaration order and passes the results through `newInstance` to
 * the view model constructor. Two of the providers supply the same type,
 * CurrentTransactionRepository. Because they are separate providers, they are called separately on
 * each `get()`.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

public final class DataConfirmationViewModel_Factory implements Factory<DataConfirmationViewModel> {
  /**
   * Provider of the Android Context given to the view model. Which Context it yields is decided by
   * the binding that supplies it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  /**
   * First of two CurrentTransactionRepository providers. It fills the third constructor argument.
   */
  private final Provider<CurrentTransactionRepository> currentTransactionProvider;

  /**
   * Second CurrentTransactionRepository provider, filling the fourth constructor argument. Whether
   * it returns the same object as `currentTransactionProvider` depends on how the graph binds that
   * type.
   */
  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  private final Provider<FieldListRepository> additionalFieldListRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public DataConfirmationViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.currentTransactionProvider = currentTransactionProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.additionalFieldListRepositoryProvider = additionalFieldListRepositoryProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Calls all eight providers in field order on every call, so the view model receives whatever
   * each provider yields at that moment.
   */
  @Override
  public DataConfirmationViewModel get() {
    // The order is essential here. The third and fourth arguments share the type
    // CurrentTransactionRepository, so swapping `currentTransactionProvider` and
    // `transactionRepositoryProvider` would still compile. Each repository would then silently
    // land in the other's constructor slot.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), currentTransactionProvider.get(), transactionRepositoryProvider.get(), additionalFieldListRepositoryProvider.get(), transactionPartyRepositoryProvider.get(), errorHandlerProvider.get(), appConfigProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory each time. It keeps no cache.
   */
  public static DataConfirmationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppConfig> appConfigProvider) {
    return new DataConfirmationViewModel_Factory(contextProvider, accountsRepositoryProvider, currentTransactionProvider, transactionRepositoryProvider, additionalFieldListRepositoryProvider, transactionPartyRepositoryProvider, errorHandlerProvider, appConfigProvider);
  }

  /**
   * Direct construction from ready values, with no provider involved. It is useful where the graph
   * is not available.
   */
  public static DataConfirmationViewModel newInstance(Context context,
      AccountsRepository accountsRepository,
      CurrentTransactionRepository currentTransactionRepository,
      CurrentTransactionRepository transactionRepository,
      FieldListRepository additionalFieldListRepository,
      TransactionPartyRepository transactionPartyRepository, ErrorHandler errorHandler,
      AppConfig appConfig) {
    // Passes the two CurrentTransactionRepository values through in the same third and fourth
    // positions it received them.
    return new DataConfirmationViewModel(context, accountsRepository, currentTransactionRepository, transactionRepository, additionalFieldListRepository, transactionPartyRepository, errorHandler, appConfig);
  }
}
