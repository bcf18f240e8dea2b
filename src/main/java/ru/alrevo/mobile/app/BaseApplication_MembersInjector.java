/*
 * Fills eight injected fields of a BaseApplication from their providers. The injector is built
 * once from all eight providers, either through the constructor or through create. injectMembers
 * then calls each provider and assigns the result through the matching static inject method. These
 * static methods can also be called on their own to set a single field. Providers are called in
 * field order, from notificationConstructor to sessionExpiredHandler, so a provider that throws
 * leaves every later field unset.
 */
package ru.alrevo.mobile.app;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.common.toolsFragments.fragments.contacts.NotificationConstructor;
import ru.alrevo.mobile.push.PushMessagesRelay;
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Each provider is stored and called only inside injectMembers, so creating the injector
   * resolves nothing.
   */
  private final Provider<NotificationConstructor> notificationConstructorProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<PushMessagesRelay> pushMessagesRelayProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BaseAppPerformance> appPerformanceProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  /**
   * The argument order must match the fields below; because the provider types differ, swapping
   * two arguments would not compile.
   */
  public BaseApplication_MembersInjector(Provider<NotificationConstructor> notificationConstructorProvider, Provider<AlrevoSdk> alrevoSdkProvider, Provider<PushMessagesRelay> pushMessagesRelayProvider, Provider<TradingEventMediator> tradingEventMediatorProvider, Provider<LocaleProvider> localeProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<BaseAppPerformance> appPerformanceProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.notificationConstructorProvider = notificationConstructorProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.pushMessagesRelayProvider = pushMessagesRelayProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appPerformanceProvider = appPerformanceProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  /**
   * Same as the constructor, but it returns the MembersInjector interface, so callers do not
   * depend on this class.
   */
  public static MembersInjector<BaseApplication> create(Provider<NotificationConstructor> notificationConstructorProvider, Provider<AlrevoSdk> alrevoSdkProvider, Provider<PushMessagesRelay> pushMessagesRelayProvider, Provider<TradingEventMediator> tradingEventMediatorProvider, Provider<LocaleProvider> localeProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<BaseAppPerformance> appPerformanceProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new BaseApplication_MembersInjector(notificationConstructorProvider, alrevoSdkProvider, pushMessagesRelayProvider, tradingEventMediatorProvider, localeProviderProvider, errorHandlerProvider, appPerformanceProvider, sessionExpiredHandlerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Each line calls its provider and writes the field at once; if a get throws, the fields after
    // it keep their previous values.
    injectNotificationConstructor(instance, notificationConstructorProvider.get());
    injectAlrevoSdk(instance, alrevoSdkProvider.get());
    injectPushMessagesRelay(instance, pushMessagesRelayProvider.get());
    injectTradingEventMediator(instance, tradingEventMediatorProvider.get());
    injectLocaleProvider(instance, localeProviderProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAppPerformance(instance, appPerformanceProvider.get());
    injectSessionExpiredHandler(instance, sessionExpiredHandlerProvider.get());
  }

  /**
   * Writes the field directly, so that field must be visible from this package. No null check is
   * made, so a null argument is stored as it is.
   */
  public static void injectNotificationConstructor(BaseApplication instance, NotificationConstructor notificationConstructor) {
    instance.notificationConstructor = notificationConstructor;
  }

  public static void injectAlrevoSdk(BaseApplication instance, AlrevoSdk alrevoSdk) {
    instance.alrevoSdk = alrevoSdk;
  }

  public static void injectPushMessagesRelay(BaseApplication instance, PushMessagesRelay pushMessagesRelay) {
    instance.pushMessagesRelay = pushMessagesRelay;
  }

  public static void injectTradingEventMediator(BaseApplication instance, TradingEventMediator tradingEventMediator) {
    instance.tradingEventMediator = tradingEventMediator;
  }

  public static void injectLocaleProvider(BaseApplication instance, LocaleProvider localeProvider) {
    instance.localeProvider = localeProvider;
  }

  public static void injectErrorHandler(BaseApplication instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppPerformance(BaseApplication instance, BaseAppPerformance appPerformance) {
    instance.appPerformance = appPerformance;
  }

  public static void injectSessionExpiredHandler(BaseApplication instance, SessionExpiredHandler sessionExpiredHandler) {
    // This is the last field set; once injectMembers returns normally, all eight fields hold the
    // results of their providers.
    instance.sessionExpiredHandler = sessionExpiredHandler;
  }
}
