/*
 * Supplies a CurrencyMediator by calling MoneyTransactionModule.provideCurrencyMediator with no
 * other dependencies.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.money_transaction_form.ui.method.currency.mediator.CurrencyMediator;

public final class MoneyTransactionModule_ProvideCurrencyMediatorFactory
    implements Factory<CurrencyMediator> {
  private final MoneyTransactionModule module;

  public MoneyTransactionModule_ProvideCurrencyMediatorFactory(MoneyTransactionModule module) {
    this.module = module;
  }

  @Override
  public CurrencyMediator get() {
    // No provider is involved, so the result depends only on the module's state.
    return provideCurrencyMediator(module);
  }

  public static MoneyTransactionModule_ProvideCurrencyMediatorFactory create(
      MoneyTransactionModule module) {
    return new MoneyTransactionModule_ProvideCurrencyMediatorFactory(module);
  }

  public static CurrencyMediator provideCurrencyMediator(MoneyTransactionModule instance) {
    // Every call invokes the module afresh. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyMediator());
  }
}
