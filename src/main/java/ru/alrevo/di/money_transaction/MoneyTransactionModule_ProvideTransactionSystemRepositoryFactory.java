/*
 * Supplies TransactionSystemRepository from
 * MoneyTransactionModule.provideTransactionSystemRepository. That method needs no inputs, so only
 * the module is stored. Each get() calls the module again, and a null result is rejected.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.money_transaction_form.repository.method.TransactionSystemRepository;

public final class MoneyTransactionModule_ProvideTransactionSystemRepositoryFactory
    implements Factory<TransactionSystemRepository> {
  private final MoneyTransactionModule module;

  public MoneyTransactionModule_ProvideTransactionSystemRepositoryFactory(
      MoneyTransactionModule module) {
    this.module = module;
  }

  @Override
  public TransactionSystemRepository get() {
    return provideTransactionSystemRepository(module);
  }

  public static MoneyTransactionModule_ProvideTransactionSystemRepositoryFactory create(
      MoneyTransactionModule module) {
    return new MoneyTransactionModule_ProvideTransactionSystemRepositoryFactory(module);
  }

  public static TransactionSystemRepository provideTransactionSystemRepository(
      MoneyTransactionModule instance) {
    // A null result throws NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionSystemRepository());
  }
}
