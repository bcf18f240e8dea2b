/*
 * Creates the IPayService interface from a Retrofit instance through
 * PayNetworkModule.providePayService. get() resolves Retrofit on every call and returns the
 * module's non-null result, which the network-manager factory consumes.
 */
package ru.alrevo.di.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.payment.network.IPayService;

public final class PayNetworkModule_ProvidePayServiceFactory implements Factory<IPayService> {
  private final PayNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PayNetworkModule_ProvidePayServiceFactory(
      PayNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPayService get() {
    // Each call builds from whatever Retrofit the provider currently returns; no earlier service
    // is reused.
    return providePayService(module, retrofitProvider.get());
  }

  public static PayNetworkModule_ProvidePayServiceFactory create(
      PayNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PayNetworkModule_ProvidePayServiceFactory(module, retrofitProvider);
  }

  public static IPayService providePayService(PayNetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePayService(retrofit));
  }
}
