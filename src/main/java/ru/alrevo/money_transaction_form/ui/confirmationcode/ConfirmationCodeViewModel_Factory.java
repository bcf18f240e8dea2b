/*
 * Builds a ConfirmationCodeViewModel for the Dagger graph from five providers, one for each
 * constructor argument. The graph either calls the constructor or `create` with the five providers
 * and keeps the factory. Each `get()` then asks every provider for its value and hands the results
 * to `newInstance`, which calls the view model constructor. Nothing is resolved when the factory
 * is built, only at `get()` time.
 */
package ru.alrevo.money_transaction_form.ui.confirmationcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

public final class ConfirmationCodeViewModel_Factory implements Factory<ConfirmationCodeViewModel> {
  /**
   * Held as providers rather than values, so the repository is looked up on each `get()` call and
   * not when the factory is made.
   */
  private final Provider<CurrentTransactionRepository> transactionRepositoryProvider;

  private final Provider<FieldListRepository> additionalFieldListRepositoryProvider;

  private final Provider<TransactionPartyRepository> transactionPartyRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public ConfirmationCodeViewModel_Factory(
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AlrevoSdk> alrevoSdkProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.additionalFieldListRepositoryProvider = additionalFieldListRepositoryProvider;
    this.transactionPartyRepositoryProvider = transactionPartyRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  /**
   * Calls the five providers in constructor order, left to right, once per call. Whether two view
   * models share a dependency depends on how that provider is bound, not on this factory.
   */
  @Override
  public ConfirmationCodeViewModel get() {
    // The argument order must match `newInstance` and the view model constructor exactly. Each
    // parameter has a distinct type, so a wrong order would fail to compile.
    return newInstance(transactionRepositoryProvider.get(), additionalFieldListRepositoryProvider.get(), transactionPartyRepositoryProvider.get(), errorHandlerProvider.get(), alrevoSdkProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameters. It keeps no cache, so every
   * call returns a new factory.
   */
  public static ConfirmationCodeViewModel_Factory create(
      Provider<CurrentTransactionRepository> transactionRepositoryProvider,
      Provider<FieldListRepository> additionalFieldListRepositoryProvider,
      Provider<TransactionPartyRepository> transactionPartyRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AlrevoSdk> alrevoSdkProvider) {
    return new ConfirmationCodeViewModel_Factory(transactionRepositoryProvider, additionalFieldListRepositoryProvider, transactionPartyRepositoryProvider, errorHandlerProvider, alrevoSdkProvider);
  }

  /**
   * Skips the providers entirely and takes ready values. This suits direct construction, for
   * example in tests.
   */
  public static ConfirmationCodeViewModel newInstance(
      CurrentTransactionRepository transactionRepository,
      FieldListRepository additionalFieldListRepository,
      TransactionPartyRepository transactionPartyRepository, ErrorHandler errorHandler,
      AlrevoSdk alrevoSdk) {
    // Arguments are forwarded as given, and no null check is made here.
    return new ConfirmationCodeViewModel(transactionRepository, additionalFieldListRepository, transactionPartyRepository, errorHandler, alrevoSdk);
  }
}
