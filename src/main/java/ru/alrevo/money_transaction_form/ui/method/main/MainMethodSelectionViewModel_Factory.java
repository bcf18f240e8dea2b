/*
 * Produces MainMethodSelectionViewModel objects from four providers: a Context, an
 * AccountsRepository, a CurrentTransactionRepository and an IPayModelManager. The constructor and
 * create only store the providers. get resolves all four, in that order, on every call and passes
 * them to newInstance, which calls the view model's constructor, so each call yields a new view
 * model.
 */
package ru.alrevo.money_transaction_form.ui.method.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.payment.model.IPayModelManager;

public final class MainMethodSelectionViewModel_Factory implements Factory<MainMethodSelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  /**
   * Named currentTransactionProvider rather than after its type; it supplies the
   * CurrentTransactionRepository passed as the third constructor argument.
   */
  private final Provider<CurrentTransactionRepository> currentTransactionProvider;

  private final Provider<IPayModelManager> payModelManagerProvider;

  public MainMethodSelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<IPayModelManager> payModelManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.currentTransactionProvider = currentTransactionProvider;
    this.payModelManagerProvider = payModelManagerProvider;
  }

  @Override
  public MainMethodSelectionViewModel get() {
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), currentTransactionProvider.get(), payModelManagerProvider.get());
  }

  public static MainMethodSelectionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CurrentTransactionRepository> currentTransactionProvider,
      Provider<IPayModelManager> payModelManagerProvider) {
    return new MainMethodSelectionViewModel_Factory(contextProvider, accountsRepositoryProvider, currentTransactionProvider, payModelManagerProvider);
  }

  /**
   * Usable on its own when the caller already holds all four dependencies; the argument order here
   * must match the view model's constructor.
   */
  public static MainMethodSelectionViewModel newInstance(Context context,
      AccountsRepository accountsRepository, CurrentTransactionRepository currentTransaction,
      IPayModelManager payModelManager) {
    return new MainMethodSelectionViewModel(context, accountsRepository, currentTransaction, payModelManager);
  }
}
