/*
 * Builds StocksQuestionnaireRepositoryImpl for a Dagger graph. It holds providers for the
 * questionnaire API and the locale source, and resolves them only when get() runs. create() is the
 * static way to obtain a factory. newInstance() is the direct constructor call that get() goes
 * through, so the constructor's argument order lives in one place.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.StocksQuestionnaireApi;

public final class StocksQuestionnaireRepositoryImpl_Factory implements Factory<StocksQuestionnaireRepositoryImpl> {
  private final Provider<StocksQuestionnaireApi> stocksQuestionnaireApiProvider;

  private final Provider<LocaleProvider> localeProvider;

  public StocksQuestionnaireRepositoryImpl_Factory(
      Provider<StocksQuestionnaireApi> stocksQuestionnaireApiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.stocksQuestionnaireApiProvider = stocksQuestionnaireApiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public StocksQuestionnaireRepositoryImpl get() {
    // Each call asks both providers again and builds a new repository. Whether the API and locale
    // objects are shared across calls depends on how those providers are scoped.
    return newInstance(stocksQuestionnaireApiProvider.get(), localeProvider.get());
  }

  public static StocksQuestionnaireRepositoryImpl_Factory create(
      Provider<StocksQuestionnaireApi> stocksQuestionnaireApiProvider,
      Provider<LocaleProvider> localeProvider) {
    return new StocksQuestionnaireRepositoryImpl_Factory(stocksQuestionnaireApiProvider, localeProvider);
  }

  public static StocksQuestionnaireRepositoryImpl newInstance(
      StocksQuestionnaireApi stocksQuestionnaireApi, LocaleProvider localeProvider) {
    return new StocksQuestionnaireRepositoryImpl(stocksQuestionnaireApi, localeProvider);
  }
}
