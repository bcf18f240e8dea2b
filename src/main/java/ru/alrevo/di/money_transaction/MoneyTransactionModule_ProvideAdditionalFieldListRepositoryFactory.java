/*
 * Supplies the FieldListRepository binding by calling
 * MoneyTransactionModule.provideAdditionalFieldListRepository with a network manager resolved at
 * request time. The provides method's name differs from the returned type's name. Consumers ask
 * for FieldListRepository and receive this module's "additional" variant.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;

public final class MoneyTransactionModule_ProvideAdditionalFieldListRepositoryFactory
    implements Factory<FieldListRepository> {
  private final MoneyTransactionModule module;

  /**
   * The provider is resolved once per get() call, not at construction.
   */
  private final Provider<MoneyTransactionNetworkManager> networkManagerProvider;

  public MoneyTransactionModule_ProvideAdditionalFieldListRepositoryFactory(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public FieldListRepository get() {
    // Delegates to the static helper so that direct callers and Dagger follow one path.
    return provideAdditionalFieldListRepository(module, networkManagerProvider.get());
  }

  public static MoneyTransactionModule_ProvideAdditionalFieldListRepositoryFactory create(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> networkManagerProvider) {
    return new MoneyTransactionModule_ProvideAdditionalFieldListRepositoryFactory(module, networkManagerProvider);
  }

  public static FieldListRepository provideAdditionalFieldListRepository(
      MoneyTransactionModule instance, MoneyTransactionNetworkManager networkManager) {
    // A null repository is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdditionalFieldListRepository(networkManager));
  }
}
