/*
 * Supplies EWalletsTypesUseCaseImpl objects to Dagger from a PaymentMethodsService provider and a
 * SessionExpiredHandler provider. get() resolves the service first and the handler second, then
 * hands both to newInstance(), which calls the constructor in that same order; create() only wraps
 * the providers in a new factory.
 */
package ru.alrevo.new_compose_screens.payment_methods.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.new_compose_screens.payment_methods.data.PaymentMethodsService;

public final class EWalletsTypesUseCaseImpl_Factory implements Factory<EWalletsTypesUseCaseImpl> {
  private final Provider<PaymentMethodsService> paymentMethodsServiceProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public EWalletsTypesUseCaseImpl_Factory(
      Provider<PaymentMethodsService> paymentMethodsServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.paymentMethodsServiceProvider = paymentMethodsServiceProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public EWalletsTypesUseCaseImpl get() {
    // No instance is cached: each call performs two fresh provider lookups and returns a new use
    // case object.
    return newInstance(paymentMethodsServiceProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static EWalletsTypesUseCaseImpl_Factory create(
      Provider<PaymentMethodsService> paymentMethodsServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new EWalletsTypesUseCaseImpl_Factory(paymentMethodsServiceProvider, sessionExpiredHandlerProvider);
  }

  /**
   * Lets a caller build the use case directly from already resolved dependencies, bypassing the
   * providers.
   */
  public static EWalletsTypesUseCaseImpl newInstance(PaymentMethodsService paymentMethodsService,
      SessionExpiredHandler sessionExpiredHandler) {
    return new EWalletsTypesUseCaseImpl(paymentMethodsService, sessionExpiredHandler);
  }
}
