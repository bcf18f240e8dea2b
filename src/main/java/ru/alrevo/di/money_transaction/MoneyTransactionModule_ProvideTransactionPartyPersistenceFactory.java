/*
 * Supplies TransactionPartyPersistence from
 * MoneyTransactionModule.provideTransactionPartyPersistence. That method takes no dependencies, so
 * the factory holds only the module. Each get() calls the module method again and passes its
 * result through a null check.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistence;

public final class MoneyTransactionModule_ProvideTransactionPartyPersistenceFactory
    implements Factory<TransactionPartyPersistence> {
  private final MoneyTransactionModule module;

  public MoneyTransactionModule_ProvideTransactionPartyPersistenceFactory(
      MoneyTransactionModule module) {
    this.module = module;
  }

  @Override
  public TransactionPartyPersistence get() {
    return provideTransactionPartyPersistence(module);
  }

  public static MoneyTransactionModule_ProvideTransactionPartyPersistenceFactory create(
      MoneyTransactionModule module) {
    return new MoneyTransactionModule_ProvideTransactionPartyPersistenceFactory(module);
  }

  public static TransactionPartyPersistence provideTransactionPartyPersistence(
      MoneyTransactionModule instance) {
    // A null result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionPartyPersistence());
  }
}
