/*
 * Assembles AuthRepositoryImpl from seven stored providers covering both API clients, auth
 * persistence, locale, free-account-id persistence, error handling and app-performance tracking.
 * Nothing is resolved until get(). get() pulls one value from each provider and passes them to
 * newInstance in constructor order. Two API clients lead, unauthorized first.
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi;
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi;
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence;
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<UnauthorizedApi> unauthorizedApiProvider;

  private final Provider<AuthorizedApi> authorizedApiProvider;

  private final Provider<AuthPersistence> authPersistenceProvider;

  /**
   * This field is a Provider of LocaleProvider, unwrapped by get() to the LocaleProvider instance
   * itself.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * It is typed to BaseAppPerformance, so any implementation the provider supplies is accepted by
   * the repository constructor.
   */
  private final Provider<BaseAppPerformance> appPerformanceProvider;

  public AuthRepositoryImpl_Factory(Provider<UnauthorizedApi> unauthorizedApiProvider,
      Provider<AuthorizedApi> authorizedApiProvider,
      Provider<AuthPersistence> authPersistenceProvider, Provider<LocaleProvider> localeProvider,
      Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BaseAppPerformance> appPerformanceProvider) {
    this.unauthorizedApiProvider = unauthorizedApiProvider;
    this.authorizedApiProvider = authorizedApiProvider;
    this.authPersistenceProvider = authPersistenceProvider;
    this.localeProvider = localeProvider;
    this.freeAccountIdsPersistenceProvider = freeAccountIdsPersistenceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appPerformanceProvider = appPerformanceProvider;
  }

  /**
   * The provider calls run left to right, matching the constructor's parameter order. Each
   * invocation yields a new repository built from whatever the providers return at that moment.
   */
  @Override
  public AuthRepositoryImpl get() {
    return newInstance(unauthorizedApiProvider.get(), authorizedApiProvider.get(), authPersistenceProvider.get(), localeProvider.get(), freeAccountIdsPersistenceProvider.get(), errorHandlerProvider.get(), appPerformanceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<UnauthorizedApi> unauthorizedApiProvider,
      Provider<AuthorizedApi> authorizedApiProvider,
      Provider<AuthPersistence> authPersistenceProvider, Provider<LocaleProvider> localeProvider,
      Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BaseAppPerformance> appPerformanceProvider) {
    return new AuthRepositoryImpl_Factory(unauthorizedApiProvider, authorizedApiProvider, authPersistenceProvider, localeProvider, freeAccountIdsPersistenceProvider, errorHandlerProvider, appPerformanceProvider);
  }

  /**
   * UnauthorizedApi comes first here, unlike AccountRepositoryImpl_Factory. The seven types are
   * distinct, so a reordering mistake is a compile error rather than a silent misbinding.
   */
  public static AuthRepositoryImpl newInstance(UnauthorizedApi unauthorizedApi,
      AuthorizedApi authorizedApi, AuthPersistence authPersistence, LocaleProvider localeProvider,
      FreeAccountIdsPersistence freeAccountIdsPersistence, ErrorHandler errorHandler,
      BaseAppPerformance appPerformance) {
    return new AuthRepositoryImpl(unauthorizedApi, authorizedApi, authPersistence, localeProvider, freeAccountIdsPersistence, errorHandler, appPerformance);
  }
}
