/*
 * Builds CurrencySelectionViewModel from three injected providers: a Context, a
 * TransactionMethodRepository and a CurrencyMediator. create wraps the providers in a factory, get
 * asks each provider for a value on every call, and newInstance passes those values to the
 * constructor.
 */
package ru.alrevo.money_transaction_form.ui.method.currency;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;
import ru.alrevo.money_transaction_form.ui.method.currency.mediator.CurrencyMediator;

public final class CurrencySelectionViewModel_Factory implements Factory<CurrencySelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionMethodRepository> transactionMethodRepositoryProvider;

  private final Provider<CurrencyMediator> currencyMediatorProvider;

  public CurrencySelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<CurrencyMediator> currencyMediatorProvider) {
    this.contextProvider = contextProvider;
    this.transactionMethodRepositoryProvider = transactionMethodRepositoryProvider;
    this.currencyMediatorProvider = currencyMediatorProvider;
  }

  @Override
  public CurrencySelectionViewModel get() {
    // Each call asks every provider once, in argument order, so whether the dependencies are
    // shared or new depends on the providers.
    return newInstance(contextProvider.get(), transactionMethodRepositoryProvider.get(), currencyMediatorProvider.get());
  }

  public static CurrencySelectionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TransactionMethodRepository> transactionMethodRepositoryProvider,
      Provider<CurrencyMediator> currencyMediatorProvider) {
    return new CurrencySelectionViewModel_Factory(contextProvider, transactionMethodRepositoryProvider, currencyMediatorProvider);
  }

  public static CurrencySelectionViewModel newInstance(Context context,
      TransactionMethodRepository transactionMethodRepository, CurrencyMediator currencyMediator) {
    // Direct constructor call, usable without providers when the three dependencies are already at
    // hand.
    return new CurrencySelectionViewModel(context, transactionMethodRepository, currencyMediator);
  }
}
