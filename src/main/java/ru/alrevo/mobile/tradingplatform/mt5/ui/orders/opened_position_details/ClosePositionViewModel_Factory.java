/*
 * Builds ClosePositionViewModel instances for Dagger from eleven injected providers, one for each
 * constructor dependency. The constructor and create() only store the providers, so no dependency
 * is resolved when the factory itself is made. Each call to get() asks every provider for a value,
 * in field order, and passes the results by position to newInstance(), which calls the view model
 * constructor. Callers that already hold the dependencies can call newInstance() directly and skip
 * the providers.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can be passed to any code that
 * expects a Provider of the view model.
 */
public final class ClosePositionViewModel_Factory implements Factory<ClosePositionViewModel> {
  /**
   * Each provider field is final and set once in the constructor. Because the factory keeps
   * providers rather than instances, every get() call receives whatever each provider returns at
   * that moment, whether a shared instance or a new one.
   */
  private final Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<OpenPositionUseCase> openPositionUseCaseProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider;

  private final Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<OrderListMainAnalyticsAdapter> ordersAnalyticsAdapterProvider;

  private final Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider;

  private final Provider<QuotationTicksUseCase> quotationTickUseCaseProvider;

  private final Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider;

  /**
   * Parameters come in the same order as the view model constructor's parameters. Nothing here
   * checks for null, so a null provider is accepted now and only fails later, with a
   * NullPointerException on the first get().
   */
  public ClosePositionViewModel_Factory(
      Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<OpenPositionUseCase> openPositionUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<OrderListMainAnalyticsAdapter> ordersAnalyticsAdapterProvider,
      Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider,
      Provider<QuotationTicksUseCase> quotationTickUseCaseProvider,
      Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider) {
    this.getOpenedPositionsUseCaseProvider = getOpenedPositionsUseCaseProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.openPositionUseCaseProvider = openPositionUseCaseProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.getInstrumentsMT4UseCaseProvider = getInstrumentsMT4UseCaseProvider;
    this.getInstrumentsInfoUseCaseProvider = getInstrumentsInfoUseCaseProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.ordersAnalyticsAdapterProvider = ordersAnalyticsAdapterProvider;
    this.tradingAnalyticsAdapterProvider = tradingAnalyticsAdapterProvider;
    this.quotationTickUseCaseProvider = quotationTickUseCaseProvider;
    this.handleErrorsUseCaseProvider = handleErrorsUseCaseProvider;
  }

  /**
   * Creates a new ClosePositionViewModel on every call and caches nothing. The eleven provider
   * lookups run in argument order, from getOpenedPositionsUseCaseProvider to
   * handleErrorsUseCaseProvider. If any provider throws, no view model is built.
   */
  @Override
  public ClosePositionViewModel get() {
    return newInstance(getOpenedPositionsUseCaseProvider.get(),
        resourceReaderProvider.get(),
        openPositionUseCaseProvider.get(),
        getInstrumentUseCaseProvider.get(),
        getInstrumentsMT4UseCaseProvider.get(),
        getInstrumentsInfoUseCaseProvider.get(),
        tradingAccountPrefsProvider.get(),
        ordersAnalyticsAdapterProvider.get(),
        tradingAnalyticsAdapterProvider.get(),
        quotationTickUseCaseProvider.get(),
        handleErrorsUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor. It takes the providers in the
   * same order and returns a new factory on each call.
   */
  public static ClosePositionViewModel_Factory create(
      Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<OpenPositionUseCase> openPositionUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<OrderListMainAnalyticsAdapter> ordersAnalyticsAdapterProvider,
      Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider,
      Provider<QuotationTicksUseCase> quotationTickUseCaseProvider,
      Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider) {
    return new ClosePositionViewModel_Factory(getOpenedPositionsUseCaseProvider, resourceReaderProvider, openPositionUseCaseProvider, getInstrumentUseCaseProvider, getInstrumentsMT4UseCaseProvider, getInstrumentsInfoUseCaseProvider, tradingAccountPrefsProvider, ordersAnalyticsAdapterProvider, tradingAnalyticsAdapterProvider, quotationTickUseCaseProvider, handleErrorsUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved. get() also goes
   * through this method, so any change to the view model constructor must be matched here, in
   * get() and in the constructor call below.
   */
  public static ClosePositionViewModel newInstance(
      GetOpenedPositionsUseCase getOpenedPositionsUseCase, ResourceReader resourceReader,
      OpenPositionUseCase openPositionUseCase, GetInstrumentUseCase getInstrumentUseCase,
      GetInstrumentsMT4UseCase getInstrumentsMT4UseCase,
      GetInstrumentsInfoUseCase getInstrumentsInfoUseCase,
      TradingAccountPrefs tradingAccountPrefs,
      OrderListMainAnalyticsAdapter ordersAnalyticsAdapter,
      TradingMainAnalyticsAdapter tradingAnalyticsAdapter,
      QuotationTicksUseCase quotationTickUseCase, HandleErrorsUseCase handleErrorsUseCase) {
    // Arguments are passed by position, so their order must match the ClosePositionViewModel
    // constructor exactly. The two analytics adapters are the eighth and ninth arguments, with the
    // orders adapter first.
    return new ClosePositionViewModel(getOpenedPositionsUseCase, resourceReader, openPositionUseCase, getInstrumentUseCase, getInstrumentsMT4UseCase, getInstrumentsInfoUseCase, tradingAccountPrefs, ordersAnalyticsAdapter, tradingAnalyticsAdapter, quotationTickUseCase, handleErrorsUseCase);
  }
}
