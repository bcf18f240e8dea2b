/*
 * Dagger factory that builds a PaymentRedirectViewModel from an AppConfig and an AlrevoSdk.
 * create() wraps the two providers in a factory; get() resolves both and hands them to
 * newInstance(), which calls the constructor.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;

/**
 * Supplies a PaymentRedirectViewModel; the config and the SDK are fetched from their providers
 * each time get() runs.
 */
public final class PaymentRedirectViewModel_Factory implements Factory<PaymentRedirectViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public PaymentRedirectViewModel_Factory(Provider<AppConfig> appConfigProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.appConfigProvider = appConfigProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public PaymentRedirectViewModel get() {
    // Java evaluates arguments left to right, so the config is resolved before the SDK.
    return newInstance(appConfigProvider.get(), sdkProvider.get());
  }

  public static PaymentRedirectViewModel_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<AlrevoSdk> sdkProvider) {
    return new PaymentRedirectViewModel_Factory(appConfigProvider, sdkProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * providers.
   */
  public static PaymentRedirectViewModel newInstance(AppConfig appConfig, AlrevoSdk sdk) {
    return new PaymentRedirectViewModel(appConfig, sdk);
  }
}
