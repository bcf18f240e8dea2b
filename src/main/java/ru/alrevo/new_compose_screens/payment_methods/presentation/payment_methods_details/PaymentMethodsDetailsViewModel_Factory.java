/*
 * Builds PaymentMethodsDetailsViewModel for Dagger from a PaymentMethodsUseCase supplied through a
 * Provider. get fetches a use case and hands it to newInstance, which calls the constructor.
 * create wraps a given provider in a new factory.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCase;

public final class PaymentMethodsDetailsViewModel_Factory implements Factory<PaymentMethodsDetailsViewModel> {
  /**
   * Stores the provider rather than a resolved use case, so each get call resolves it at that
   * moment.
   */
  private final Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider;

  public PaymentMethodsDetailsViewModel_Factory(
      Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider) {
    this.paymentMethodsUseCaseProvider = paymentMethodsUseCaseProvider;
  }

  @Override
  public PaymentMethodsDetailsViewModel get() {
    return newInstance(paymentMethodsUseCaseProvider.get());
  }

  public static PaymentMethodsDetailsViewModel_Factory create(
      Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider) {
    return new PaymentMethodsDetailsViewModel_Factory(paymentMethodsUseCaseProvider);
  }

  /**
   * Static, so code that already holds a use case can build the view model without a provider.
   */
  public static PaymentMethodsDetailsViewModel newInstance(
      PaymentMethodsUseCase paymentMethodsUseCase) {
    return new PaymentMethodsDetailsViewModel(paymentMethodsUseCase);
  }
}
