/*
 * Produces a TransactionPartyRepository by passing a TransactionPartyPersistence to
 * MoneyTransactionModule.provideTransactionPartyRepository. get() draws from the persistence
 * provider on every call, so the repository receives whatever that provider returns at that
 * moment. The static helper then invokes the module and rejects a null result.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistence;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;

public final class MoneyTransactionModule_ProvideTransactionPartyRepositoryFactory
    implements Factory<TransactionPartyRepository> {
  private final MoneyTransactionModule module;

  private final Provider<TransactionPartyPersistence> persistenceProvider;

  public MoneyTransactionModule_ProvideTransactionPartyRepositoryFactory(
      MoneyTransactionModule module, Provider<TransactionPartyPersistence> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public TransactionPartyRepository get() {
    // The persistence is resolved first, then the module runs; one get() means one provider lookup
    // and one module call.
    return provideTransactionPartyRepository(module, persistenceProvider.get());
  }

  public static MoneyTransactionModule_ProvideTransactionPartyRepositoryFactory create(
      MoneyTransactionModule module, Provider<TransactionPartyPersistence> persistenceProvider) {
    return new MoneyTransactionModule_ProvideTransactionPartyRepositoryFactory(module, persistenceProvider);
  }

  public static TransactionPartyRepository provideTransactionPartyRepository(
      MoneyTransactionModule instance, TransactionPartyPersistence persistence) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionPartyRepository(persistence));
  }
}
