/*
 * Supplies GetCfdQuestionnareUrlUseCaseImpl instances from the unauthorized MT5 API, the locale
 * provider and the AlrevoSdk. get() resolves all three from their providers each time it runs and
 * hands them to newInstance, which calls the use case constructor.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi;

public final class GetCfdQuestionnareUrlUseCaseImpl_Factory implements Factory<GetCfdQuestionnareUrlUseCaseImpl> {
  private final Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider;

  /**
   * Despite its name, this field is a Provider<LocaleProvider>, so its get() yields the
   * LocaleProvider object that the use case receives.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public GetCfdQuestionnareUrlUseCaseImpl_Factory(
      Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider,
      Provider<LocaleProvider> localeProvider, Provider<AlrevoSdk> alrevoSdkProvider) {
    this.mT5UnauthorizedApiProvider = mT5UnauthorizedApiProvider;
    this.localeProvider = localeProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public GetCfdQuestionnareUrlUseCaseImpl get() {
    // Three provider lookups happen on every call, so two get() calls yield two distinct use case
    // objects.
    return newInstance(mT5UnauthorizedApiProvider.get(), localeProvider.get(), alrevoSdkProvider.get());
  }

  /**
   * Static counterpart of the public constructor: it only stores the three providers.
   */
  public static GetCfdQuestionnareUrlUseCaseImpl_Factory create(
      Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider,
      Provider<LocaleProvider> localeProvider, Provider<AlrevoSdk> alrevoSdkProvider) {
    return new GetCfdQuestionnareUrlUseCaseImpl_Factory(mT5UnauthorizedApiProvider, localeProvider, alrevoSdkProvider);
  }

  public static GetCfdQuestionnareUrlUseCaseImpl newInstance(MT5UnauthorizedApi mT5UnauthorizedApi,
      LocaleProvider localeProvider, AlrevoSdk alrevoSdk) {
    return new GetCfdQuestionnareUrlUseCaseImpl(mT5UnauthorizedApi, localeProvider, alrevoSdk);
  }
}
