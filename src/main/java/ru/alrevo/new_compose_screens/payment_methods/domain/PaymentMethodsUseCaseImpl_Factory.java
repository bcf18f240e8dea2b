/*
 * Supplies PaymentMethodsUseCaseImpl objects to Dagger, drawing a PaymentMethodsService and a
 * SessionExpiredHandler from two stored providers. get() resolves them in that order on each call
 * and passes both to newInstance(), which forwards them to the constructor; create() merely wraps
 * the two providers in a new factory.
 */
package ru.alrevo.new_compose_screens.payment_methods.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.new_compose_screens.payment_methods.data.PaymentMethodsService;

public final class PaymentMethodsUseCaseImpl_Factory implements Factory<PaymentMethodsUseCaseImpl> {
  private final Provider<PaymentMethodsService> paymentMethodsServiceProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public PaymentMethodsUseCaseImpl_Factory(
      Provider<PaymentMethodsService> paymentMethodsServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.paymentMethodsServiceProvider = paymentMethodsServiceProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public PaymentMethodsUseCaseImpl get() {
    // Both providers are queried again on every call and a fresh use case is always returned, so
    // any sharing of the service or handler depends on their own scoping.
    return newInstance(paymentMethodsServiceProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static PaymentMethodsUseCaseImpl_Factory create(
      Provider<PaymentMethodsService> paymentMethodsServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new PaymentMethodsUseCaseImpl_Factory(paymentMethodsServiceProvider, sessionExpiredHandlerProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies; get() delegates here so construction
   * happens in one place.
   */
  public static PaymentMethodsUseCaseImpl newInstance(PaymentMethodsService paymentMethodsService,
      SessionExpiredHandler sessionExpiredHandler) {
    return new PaymentMethodsUseCaseImpl(paymentMethodsService, sessionExpiredHandler);
  }
}
