/*
 * Creates the IPaytureService interface from a Retrofit instance through
 * PayNetworkModule.providePaytureService. The network-manager factory takes the result alongside
 * IPayService. Each get() resolves a Retrofit and calls the module once.
 */
package ru.alrevo.di.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.payment.network.IPaytureService;

public final class PayNetworkModule_ProvidePaytureServiceFactory
    implements Factory<IPaytureService> {
  private final PayNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PayNetworkModule_ProvidePaytureServiceFactory(
      PayNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPaytureService get() {
    // Nothing is cached, so repeated calls re-run the module method on the Retrofit the provider
    // returns at that moment.
    return providePaytureService(module, retrofitProvider.get());
  }

  public static PayNetworkModule_ProvidePaytureServiceFactory create(
      PayNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PayNetworkModule_ProvidePaytureServiceFactory(module, retrofitProvider);
  }

  public static IPaytureService providePaytureService(
      PayNetworkModule instance, Retrofit retrofit) {
    // A null service from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaytureService(retrofit));
  }
}
