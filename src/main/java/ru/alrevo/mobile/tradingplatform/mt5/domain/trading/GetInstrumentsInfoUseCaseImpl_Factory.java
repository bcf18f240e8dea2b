/*
 * Produces GetInstrumentsInfoUseCaseImpl objects from the unauthorized MT5 API and the locale
 * provider, with no WebSocket client involved. get() resolves both providers when called and
 * passes the results, API first, to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi;

public final class GetInstrumentsInfoUseCaseImpl_Factory implements Factory<GetInstrumentsInfoUseCaseImpl> {
  private final Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider;

  /**
   * Wraps a LocaleProvider in a javax.inject.Provider, whose get() returns the LocaleProvider
   * object the use case receives.
   */
  private final Provider<LocaleProvider> localeProvider;

  public GetInstrumentsInfoUseCaseImpl_Factory(
      Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.mT5UnauthorizedApiProvider = mT5UnauthorizedApiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetInstrumentsInfoUseCaseImpl get() {
    return newInstance(mT5UnauthorizedApiProvider.get(), localeProvider.get());
  }

  public static GetInstrumentsInfoUseCaseImpl_Factory create(
      Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider,
      Provider<LocaleProvider> localeProvider) {
    return new GetInstrumentsInfoUseCaseImpl_Factory(mT5UnauthorizedApiProvider, localeProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, in the same order the constructor
   * takes them.
   */
  public static GetInstrumentsInfoUseCaseImpl newInstance(
      MT5UnauthorizedApi mT5UnauthorizedApi, LocaleProvider localeProvider) {
    return new GetInstrumentsInfoUseCaseImpl(mT5UnauthorizedApi, localeProvider);
  }
}
