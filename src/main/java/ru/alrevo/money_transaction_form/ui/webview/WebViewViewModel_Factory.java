/*
 * Supplies WebViewViewModel instances by resolving an AppConfig provider and an AlrevoSdk provider
 * on each get call and passing both to the constructor through newInstance.
 */
package ru.alrevo.money_transaction_form.ui.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public WebViewViewModel_Factory(Provider<AppConfig> appConfigProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.appConfigProvider = appConfigProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public WebViewViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance(appConfigProvider.get(), sdkProvider.get());
  }

  public static WebViewViewModel_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<AlrevoSdk> sdkProvider) {
    return new WebViewViewModel_Factory(appConfigProvider, sdkProvider);
  }

  /**
   * Can be called directly with resolved values, skipping the providers.
   */
  public static WebViewViewModel newInstance(AppConfig appConfig, AlrevoSdk sdk) {
    return new WebViewViewModel(appConfig, sdk);
  }
}
