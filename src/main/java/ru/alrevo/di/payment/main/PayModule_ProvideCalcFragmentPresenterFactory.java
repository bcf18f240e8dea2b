/*
 * Produces the ICalculateFragmentPresenter through PayModule.provideCalcFragmentPresenter. It is
 * the only presenter factory in this document that also receives the Observable of ErrorCode and
 * the AppConfig. That Observable comes from the error-observable factory, which wraps the
 * ErrorHandler, so a change to the handler reaches this presenter through that stream. get()
 * resolves five providers in parameter order and forwards them.
 */
package ru.alrevo.di.payment.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.payment.model.IPayModelManager;
import ru.alrevo.payment.model.network.ErrorCode;
import ru.alrevo.payment.mvp.ICalculateFragmentPresenter;
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter;
import ru.alrevo.payment.network.manager.IPaymentNetworkManager;

public final class PayModule_ProvideCalcFragmentPresenterFactory
    implements Factory<ICalculateFragmentPresenter> {
  private final PayModule module;

  /**
   * Network manager, which also receives the same AppConfig type through its own factory.
   */
  private final Provider<IPaymentNetworkManager> networkManagerProvider;

  private final Provider<IPayModelManager> payModelManagerProvider;

  private final Provider<IPayActivityPresenter> payActivityPresenterProvider;

  /**
   * Error stream produced by PayNetworkModule.provideErrorObservable from the ErrorHandler.
   */
  private final Provider<Observable<ErrorCode>> observableProvider;

  /**
   * Configuration given to the presenter directly, in addition to the copy the network manager
   * receives.
   */
  private final Provider<AppConfig> appConfigProvider;

  public PayModule_ProvideCalcFragmentPresenterFactory(
      PayModule module,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider,
      Provider<Observable<ErrorCode>> observableProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.payModelManagerProvider = payModelManagerProvider;
    this.payActivityPresenterProvider = payActivityPresenterProvider;
    this.observableProvider = observableProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ICalculateFragmentPresenter get() {
    // Five lookups happen per call: network manager, model manager, activity presenter, error
    // observable, then AppConfig. Each may in turn resolve its own dependency chain.
    return provideCalcFragmentPresenter(
        module,
        networkManagerProvider.get(),
        payModelManagerProvider.get(),
        payActivityPresenterProvider.get(),
        observableProvider.get(),
        appConfigProvider.get());
  }

  public static PayModule_ProvideCalcFragmentPresenterFactory create(
      PayModule module,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider,
      Provider<Observable<ErrorCode>> observableProvider,
      Provider<AppConfig> appConfigProvider) {
    // Returns a new factory each time, with the same argument order as the constructor.
    return new PayModule_ProvideCalcFragmentPresenterFactory(
        module,
        networkManagerProvider,
        payModelManagerProvider,
        payActivityPresenterProvider,
        observableProvider,
        appConfigProvider);
  }

  /**
   * Static form for callers that already hold all five instances; the argument order must follow
   * the module method.
   */
  public static ICalculateFragmentPresenter provideCalcFragmentPresenter(
      PayModule instance,
      IPaymentNetworkManager networkManager,
      IPayModelManager payModelManager,
      IPayActivityPresenter payActivityPresenter,
      Observable<ErrorCode> observable,
      AppConfig appConfig) {
    // Throws a NullPointerException if the module yields no presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCalcFragmentPresenter(
            networkManager, payModelManager, payActivityPresenter, observable, appConfig));
  }
}
