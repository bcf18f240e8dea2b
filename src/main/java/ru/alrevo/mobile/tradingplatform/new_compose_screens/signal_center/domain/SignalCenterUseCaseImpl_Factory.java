/*
 * Builds SignalCenterUseCaseImpl objects from two stored providers, one for SignalCenterService
 * and one for SessionExpiredHandler. The providers are kept unresolved until get() runs. get()
 * then asks each provider for a value and passes them, service first, to newInstance, which calls
 * the constructor.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalCenterService;

public final class SignalCenterUseCaseImpl_Factory implements Factory<SignalCenterUseCaseImpl> {
  private final Provider<SignalCenterService> signalCenterServiceProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public SignalCenterUseCaseImpl_Factory(
      Provider<SignalCenterService> signalCenterServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.signalCenterServiceProvider = signalCenterServiceProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  /**
   * Builds a new use case on every call. Whether the service and handler are shared between calls
   * depends only on what the two providers return.
   */
  @Override
  public SignalCenterUseCaseImpl get() {
    return newInstance(signalCenterServiceProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static SignalCenterUseCaseImpl_Factory create(
      Provider<SignalCenterService> signalCenterServiceProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new SignalCenterUseCaseImpl_Factory(signalCenterServiceProvider, sessionExpiredHandlerProvider);
  }

  /**
   * Lets code that already holds both dependencies build the use case directly, without going
   * through any provider.
   */
  public static SignalCenterUseCaseImpl newInstance(SignalCenterService signalCenterService,
      SessionExpiredHandler sessionExpiredHandler) {
    return new SignalCenterUseCaseImpl(signalCenterService, sessionExpiredHandler);
  }
}
