/*
 * Assembles the IPaymentNetworkManager from an ErrorHandler, the IPayService and IPaytureService
 * interfaces, and the AppConfig, via PayNetworkModule.provideNetworkManager. get() resolves the
 * four providers and forwards their values. The manager it returns is a dependency of every
 * presenter factory in this document except the document-upload one, so changing its construction
 * affects all of those screens.
 */
package ru.alrevo.di.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.payment.network.IPayService;
import ru.alrevo.payment.network.IPaytureService;
import ru.alrevo.payment.network.manager.IPaymentNetworkManager;

public final class PayNetworkModule_ProvideNetworkManagerFactory
    implements Factory<IPaymentNetworkManager> {
  private final PayNetworkModule module;

  /**
   * Error handler passed to the manager; the auth-checker factory produces a binding of this type
   * from Context and AccountManager.
   */
  private final Provider<ErrorHandler> checkerProvider;

  /**
   * Service interface that the pay-service factory builds from a Retrofit instance.
   */
  private final Provider<IPayService> payServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Service interface that the Payture-service factory builds from a Retrofit instance.
   */
  private final Provider<IPaytureService> paytureServiceProvider;

  public PayNetworkModule_ProvideNetworkManagerFactory(
      PayNetworkModule module,
      Provider<ErrorHandler> checkerProvider,
      Provider<IPayService> payServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<IPaytureService> paytureServiceProvider) {
    this.module = module;
    this.checkerProvider = checkerProvider;
    this.payServiceProvider = payServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.paytureServiceProvider = paytureServiceProvider;
  }

  @Override
  public IPaymentNetworkManager get() {
    // Java evaluates these get() calls left to right, so the providers are resolved in the order
    // checker, payService, appConfig, paytureService. That order must match
    // provideNetworkManager's parameter list, because two swapped parameters of the same type
    // would still compile.
    return provideNetworkManager(
        module,
        checkerProvider.get(),
        payServiceProvider.get(),
        appConfigProvider.get(),
        paytureServiceProvider.get());
  }

  public static PayNetworkModule_ProvideNetworkManagerFactory create(
      PayNetworkModule module,
      Provider<ErrorHandler> checkerProvider,
      Provider<IPayService> payServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<IPaytureService> paytureServiceProvider) {
    // Static entry point used when wiring the graph; it behaves the same as calling the
    // constructor.
    return new PayNetworkModule_ProvideNetworkManagerFactory(
        module, checkerProvider, payServiceProvider, appConfigProvider, paytureServiceProvider);
  }

  public static IPaymentNetworkManager provideNetworkManager(
      PayNetworkModule instance,
      ErrorHandler checker,
      IPayService payService,
      AppConfig appConfig,
      IPaytureService paytureService) {
    // The module's manager is checked for null before it reaches any presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideNetworkManager(checker, payService, appConfig, paytureService));
  }
}
