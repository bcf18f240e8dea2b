/*
 * Supplies the MoneyTransactionNetworkService by passing a Retrofit instance to
 * MoneyTransactionModule.provideMoneyTransactionService. The Retrofit here is of the type built by
 * the module's provideRetrofit. A service request can therefore resolve an HTTP client, SDK and
 * Gson first.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkService;

public final class MoneyTransactionModule_ProvideMoneyTransactionServiceFactory
    implements Factory<MoneyTransactionNetworkService> {
  private final MoneyTransactionModule module;

  /**
   * Retrofit is taken lazily through a provider, so it is not built until a service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MoneyTransactionModule_ProvideMoneyTransactionServiceFactory(
      MoneyTransactionModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoneyTransactionNetworkService get() {
    // Each get() asks the module again, so whether one service object is shared depends on the
    // module or component.
    return provideMoneyTransactionService(module, retrofitProvider.get());
  }

  public static MoneyTransactionModule_ProvideMoneyTransactionServiceFactory create(
      MoneyTransactionModule module, Provider<Retrofit> retrofitProvider) {
    return new MoneyTransactionModule_ProvideMoneyTransactionServiceFactory(module, retrofitProvider);
  }

  public static MoneyTransactionNetworkService provideMoneyTransactionService(
      MoneyTransactionModule instance, Retrofit retrofit) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyTransactionService(retrofit));
  }
}
