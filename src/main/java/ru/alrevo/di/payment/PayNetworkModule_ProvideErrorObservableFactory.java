/*
 * Turns an ErrorHandler into an Observable of ErrorCode through
 * PayNetworkModule.provideErrorObservable. get() asks authCheckerProvider for a handler and hands
 * it to the module. The resulting stream matches the Observable<ErrorCode> that the
 * calculate-fragment presenter factory accepts.
 */
package ru.alrevo.di.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.payment.model.network.ErrorCode;

public final class PayNetworkModule_ProvideErrorObservableFactory
    implements Factory<Observable<ErrorCode>> {
  private final PayNetworkModule module;

  private final Provider<ErrorHandler> authCheckerProvider;

  public PayNetworkModule_ProvideErrorObservableFactory(
      PayNetworkModule module, Provider<ErrorHandler> authCheckerProvider) {
    this.module = module;
    this.authCheckerProvider = authCheckerProvider;
  }

  @Override
  public Observable<ErrorCode> get() {
    // The handler is looked up anew and the module method runs again on each call, so two get()
    // calls may yield two distinct Observables.
    return provideErrorObservable(module, authCheckerProvider.get());
  }

  public static PayNetworkModule_ProvideErrorObservableFactory create(
      PayNetworkModule module, Provider<ErrorHandler> authCheckerProvider) {
    return new PayNetworkModule_ProvideErrorObservableFactory(module, authCheckerProvider);
  }

  public static Observable<ErrorCode> provideErrorObservable(
      PayNetworkModule instance, ErrorHandler authChecker) {
    // A null stream from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideErrorObservable(authChecker));
  }
}
