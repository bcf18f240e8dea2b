/*
 * Supplies the RegFullApi by passing a Retrofit instance to
 * MoneyTransactionModule.provideRegFullApi.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.data.remote.RegFullApi;

public final class MoneyTransactionModule_ProvideRegFullApiFactory
    implements Factory<RegFullApi> {
  private final MoneyTransactionModule module;

  /**
   * The same Retrofit type used for the money transaction service is supplied here, resolved per
   * call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MoneyTransactionModule_ProvideRegFullApiFactory(MoneyTransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegFullApi get() {
    // Each get() asks the module again, so no API object is held by this class.
    return provideRegFullApi(module, retrofitProvider.get());
  }

  public static MoneyTransactionModule_ProvideRegFullApiFactory create(
      MoneyTransactionModule module, Provider<Retrofit> retrofitProvider) {
    return new MoneyTransactionModule_ProvideRegFullApiFactory(module, retrofitProvider);
  }

  public static RegFullApi provideRegFullApi(MoneyTransactionModule instance, Retrofit retrofit) {
    // A null API from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegFullApi(retrofit));
  }
}
