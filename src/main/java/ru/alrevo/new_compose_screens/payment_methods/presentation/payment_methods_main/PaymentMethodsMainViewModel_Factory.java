/*
 * Creates PaymentMethodsMainViewModel objects for the Dagger graph, using the same
 * PaymentMethodsUseCase provider type as the details factory. Each get resolves the provider and
 * passes the result to newInstance. create constructs a factory around a caller's provider.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCase;

public final class PaymentMethodsMainViewModel_Factory implements Factory<PaymentMethodsMainViewModel> {
  private final Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider;

  public PaymentMethodsMainViewModel_Factory(
      Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider) {
    this.paymentMethodsUseCaseProvider = paymentMethodsUseCaseProvider;
  }

  @Override
  public PaymentMethodsMainViewModel get() {
    // Nothing is cached here, so every call returns a new view model.
    return newInstance(paymentMethodsUseCaseProvider.get());
  }

  public static PaymentMethodsMainViewModel_Factory create(
      Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider) {
    return new PaymentMethodsMainViewModel_Factory(paymentMethodsUseCaseProvider);
  }

  public static PaymentMethodsMainViewModel newInstance(
      PaymentMethodsUseCase paymentMethodsUseCase) {
    return new PaymentMethodsMainViewModel(paymentMethodsUseCase);
  }
}
