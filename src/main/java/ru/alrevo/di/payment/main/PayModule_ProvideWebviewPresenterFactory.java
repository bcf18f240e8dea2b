/*
 * Produces the web view activity presenter by collecting six dependencies, from an Android Context
 * to an app performance object, and handing them to PayModule.provideWebviewPresenter.
 * Construction only stores the module and the six providers. Nothing is read until get(), which
 * queries each provider once per call and returns the module's result after a null check. The
 * factory caches nothing, so repeated get() calls go back to the module each time.
 */
package ru.alrevo.di.payment.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.payment.model.IPayModelManager;
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter;
import ru.alrevo.payment.mvp.activity.IWebViewActivityPresenter;
import ru.alrevo.payment.network.manager.IPaymentNetworkManager;

public final class PayModule_ProvideWebviewPresenterFactory implements Factory<IWebViewActivityPresenter> {
  /**
   * Used by every get() call and never replaced. A null here surfaces as a NullPointerException on
   * the first get(), not at construction.
   */
  private final PayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<IPaymentNetworkManager> networkManagerProvider;

  private final Provider<IPayModelManager> payModelManagerProvider;

  private final Provider<IPayActivityPresenter> payActivityPresenterProvider;

  private final Provider<BaseAppPerformance> appPerformanceProvider;

  public PayModule_ProvideWebviewPresenterFactory(PayModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider,
      Provider<BaseAppPerformance> appPerformanceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.payModelManagerProvider = payModelManagerProvider;
    this.payActivityPresenterProvider = payActivityPresenterProvider;
    this.appPerformanceProvider = appPerformanceProvider;
  }

  @Override
  public IWebViewActivityPresenter get() {
    // Providers are read left to right: context, app config, network manager, pay model manager,
    // activity presenter, app performance. An exception from one stops the rest and skips the
    // module call.
    return provideWebviewPresenter(module, contextProvider.get(), appConfigProvider.get(), networkManagerProvider.get(), payModelManagerProvider.get(), payActivityPresenterProvider.get(), appPerformanceProvider.get());
  }

  public static PayModule_ProvideWebviewPresenterFactory create(PayModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider,
      Provider<BaseAppPerformance> appPerformanceProvider) {
    return new PayModule_ProvideWebviewPresenterFactory(module, contextProvider, appConfigProvider, networkManagerProvider, payModelManagerProvider, payActivityPresenterProvider, appPerformanceProvider);
  }

  /**
   * Lets a caller that already holds all six values build the presenter without providers. The
   * values go to the module in the order declared here.
   */
  public static IWebViewActivityPresenter provideWebviewPresenter(PayModule instance,
      Context context, AppConfig appConfig, IPaymentNetworkManager networkManager,
      IPayModelManager payModelManager, IPayActivityPresenter payActivityPresenter,
      BaseAppPerformance appPerformance) {
    // The null check throws NullPointerException when provideWebviewPresenter returns null, so
    // callers of get() receive a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideWebviewPresenter(context, appConfig, networkManager, payModelManager, payActivityPresenter, appPerformance));
  }
}
