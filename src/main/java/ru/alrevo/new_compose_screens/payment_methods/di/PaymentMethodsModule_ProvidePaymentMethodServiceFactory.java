/*
 * Exposes PaymentMethodsModule.providePaymentMethodService as a Dagger factory for
 * PaymentMethodsService: get() resolves a Retrofit from the provider and passes it, along with the
 * held module instance, to the static helper, which calls the module method and checks its result.
 */
package ru.alrevo.new_compose_screens.payment_methods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.new_compose_screens.payment_methods.data.PaymentMethodsService;

public final class PaymentMethodsModule_ProvidePaymentMethodServiceFactory implements Factory<PaymentMethodsService> {
  private final PaymentMethodsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentMethodsModule_ProvidePaymentMethodServiceFactory(PaymentMethodsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentMethodsService get() {
    return providePaymentMethodService(module, retrofitProvider.get());
  }

  public static PaymentMethodsModule_ProvidePaymentMethodServiceFactory create(
      PaymentMethodsModule module, Provider<Retrofit> retrofitProvider) {
    return new PaymentMethodsModule_ProvidePaymentMethodServiceFactory(module, retrofitProvider);
  }

  public static PaymentMethodsService providePaymentMethodService(PaymentMethodsModule instance,
      Retrofit retrofit) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null to whoever requested the service.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodService(retrofit));
  }
}
