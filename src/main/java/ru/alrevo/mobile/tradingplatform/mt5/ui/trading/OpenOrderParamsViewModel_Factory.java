/*
 * Creates OpenOrderParamsViewModel instances from three providers, resolving them only when get()
 * is called and passing the results through newInstance to the constructor; create and newInstance
 * offer static routes with and without providers.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class OpenOrderParamsViewModel_Factory implements Factory<OpenOrderParamsViewModel> {
  private final Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider;

  private final Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  /**
   * Stores the providers without checking them for null, so a null provider shows up only when
   * get() runs.
   */
  public OpenOrderParamsViewModel_Factory(
      Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider,
      Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.quotationTicksUseCaseProvider = quotationTicksUseCaseProvider;
    this.tradingAnalyticsAdapterProvider = tradingAnalyticsAdapterProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  /**
   * Every call reads all three providers in the listed order and returns a new view model; if a
   * provider throws, the rest are skipped and nothing is built.
   */
  @Override
  public OpenOrderParamsViewModel get() {
    return newInstance(
        quotationTicksUseCaseProvider.get(),
        tradingAnalyticsAdapterProvider.get(),
        resourceReaderProvider.get());
  }

  public static OpenOrderParamsViewModel_Factory create(
      Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider,
      Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new OpenOrderParamsViewModel_Factory(
        quotationTicksUseCaseProvider,
        tradingAnalyticsAdapterProvider,
        resourceReaderProvider);
  }

  /**
   * Used by get() and usable on its own when the three dependencies are already resolved; the
   * argument order mirrors the view model constructor.
   */
  public static OpenOrderParamsViewModel newInstance(
      QuotationTicksUseCase quotationTicksUseCase,
      TradingMainAnalyticsAdapter tradingAnalyticsAdapter, ResourceReader resourceReader) {
    return new OpenOrderParamsViewModel(
        quotationTicksUseCase, tradingAnalyticsAdapter, resourceReader);
  }
}
