/*
 * Supplies a FieldValidationRepository built by
 * MoneyTransactionModule.provideFieldValidationRepository from a network manager and a Gson
 * instance. get() pulls both from their providers on every call, and the static helper applies
 * Dagger's non-null check to the module's result. The Gson passed here is whatever the component
 * binds, which may be the same Gson that the Retrofit binding receives.
 */
package ru.alrevo.di.money_transaction;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager;
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepository;

public final class MoneyTransactionModule_ProvideFieldValidationRepositoryFactory
    implements Factory<FieldValidationRepository> {
  private final MoneyTransactionModule module;

  private final Provider<MoneyTransactionNetworkManager> networkManagerProvider;

  /**
   * Gson is injected through a provider rather than created here, so serialization settings are
   * controlled by the component binding.
   */
  private final Provider<Gson> gsonProvider;

  public MoneyTransactionModule_ProvideFieldValidationRepositoryFactory(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FieldValidationRepository get() {
    // The network manager is resolved before Gson because arguments are evaluated left to right.
    return provideFieldValidationRepository(module, networkManagerProvider.get(), gsonProvider.get());
  }

  public static MoneyTransactionModule_ProvideFieldValidationRepositoryFactory create(
      MoneyTransactionModule module,
      Provider<MoneyTransactionNetworkManager> networkManagerProvider,
      Provider<Gson> gsonProvider) {
    return new MoneyTransactionModule_ProvideFieldValidationRepositoryFactory(module, networkManagerProvider, gsonProvider);
  }

  public static FieldValidationRepository provideFieldValidationRepository(
      MoneyTransactionModule instance, MoneyTransactionNetworkManager networkManager,
      Gson gson) {
    // A null from the module ends in NullPointerException instead of a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFieldValidationRepository(networkManager, gson));
  }
}
