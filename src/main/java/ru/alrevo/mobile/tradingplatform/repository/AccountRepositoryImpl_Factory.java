/*
 * Assembles AccountRepositoryImpl from seven providers: two API clients, account persistence,
 * locale, error handling, trading-account preferences and free-account-id persistence. The
 * constructor and the static create only store the providers. get() resolves all seven at call
 * time and hands them to newInstance, which passes them positionally to the repository
 * constructor. The argument order is the same in all four signatures.
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi;
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi;
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistence;
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence;

public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  /**
   * Every provider field is final and is only read inside get(). Building the factory therefore
   * never touches the underlying dependencies.
   */
  private final Provider<AuthorizedApi> authorizedApiProvider;

  private final Provider<UnauthorizedApi> unauthorizedApiProvider;

  private final Provider<AccountPersistence> accountPersistenceProvider;

  /**
   * The field holds a Provider of LocaleProvider, so get() unwraps it once more to obtain the
   * LocaleProvider the repository actually receives.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider;

  public AccountRepositoryImpl_Factory(Provider<AuthorizedApi> authorizedApiProvider,
      Provider<UnauthorizedApi> unauthorizedApiProvider,
      Provider<AccountPersistence> accountPersistenceProvider,
      Provider<LocaleProvider> localeProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider) {
    this.authorizedApiProvider = authorizedApiProvider;
    this.unauthorizedApiProvider = unauthorizedApiProvider;
    this.accountPersistenceProvider = accountPersistenceProvider;
    this.localeProvider = localeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.freeAccountIdsPersistenceProvider = freeAccountIdsPersistenceProvider;
  }

  /**
   * The seven get() calls are evaluated left to right, in constructor order, so any provider with
   * first-use side effects fires in that sequence. A new repository comes back on every call.
   */
  @Override
  public AccountRepositoryImpl get() {
    return newInstance(authorizedApiProvider.get(), unauthorizedApiProvider.get(), accountPersistenceProvider.get(), localeProvider.get(), errorHandlerProvider.get(), tradingAccountPrefsProvider.get(), freeAccountIdsPersistenceProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(
      Provider<AuthorizedApi> authorizedApiProvider,
      Provider<UnauthorizedApi> unauthorizedApiProvider,
      Provider<AccountPersistence> accountPersistenceProvider,
      Provider<LocaleProvider> localeProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider) {
    return new AccountRepositoryImpl_Factory(authorizedApiProvider, unauthorizedApiProvider, accountPersistenceProvider, localeProvider, errorHandlerProvider, tradingAccountPrefsProvider, freeAccountIdsPersistenceProvider);
  }

  /**
   * This factory takes authorizedApi before unauthorizedApi, the reverse of
   * AuthRepositoryImpl_Factory. All seven parameter types differ, so a swapped argument fails to
   * compile instead of being bound to the wrong slot.
   */
  public static AccountRepositoryImpl newInstance(AuthorizedApi authorizedApi,
      UnauthorizedApi unauthorizedApi, AccountPersistence accountPersistence,
      LocaleProvider localeProvider, ErrorHandler errorHandler,
      TradingAccountPrefs tradingAccountPrefs,
      FreeAccountIdsPersistence freeAccountIdsPersistence) {
    return new AccountRepositoryImpl(authorizedApi, unauthorizedApi, accountPersistence, localeProvider, errorHandler, tradingAccountPrefs, freeAccountIdsPersistence);
  }
}
