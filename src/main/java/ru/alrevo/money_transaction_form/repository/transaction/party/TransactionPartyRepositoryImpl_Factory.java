/*
 * Creates a TransactionPartyRepositoryImpl backed by the TransactionPartyPersistence that the held
 * provider returns, resolving the persistence again on each get call.
 */
package ru.alrevo.money_transaction_form.repository.transaction.party;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistence;

public final class TransactionPartyRepositoryImpl_Factory implements Factory<TransactionPartyRepositoryImpl> {
  private final Provider<TransactionPartyPersistence> persistenceProvider;

  public TransactionPartyRepositoryImpl_Factory(Provider<TransactionPartyPersistence> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public TransactionPartyRepositoryImpl get() {
    // No instance is kept, so two get calls give two separate repositories, each wrapping whatever
    // persistence the provider returned at that moment.
    return newInstance(persistenceProvider.get());
  }

  public static TransactionPartyRepositoryImpl_Factory create(
      Provider<TransactionPartyPersistence> persistenceProvider) {
    return new TransactionPartyRepositoryImpl_Factory(persistenceProvider);
  }

  public static TransactionPartyRepositoryImpl newInstance(TransactionPartyPersistence persistence) {
    return new TransactionPartyRepositoryImpl(persistence);
  }
}
