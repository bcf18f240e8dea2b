/*
 * Builds PendingOrderDetailsViewModel instances for Dagger from thirteen dependencies, each held
 * as a javax.inject.Provider. The constructor only stores the providers and resolves nothing. Each
 * call to get() asks every provider for a value in declaration order and hands the results to
 * newInstance, which calls the view model constructor. create is a static route to the same
 * constructor, and newInstance can be called directly when the dependencies are already at hand.
 * The only state is the final provider fields, so one factory can serve any number of get() calls.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Dagger's Factory extends Provider, so this object can be passed anywhere a
 * Provider<PendingOrderDetailsViewModel> is expected.
 */
public final class PendingOrderDetailsViewModel_Factory implements Factory<PendingOrderDetailsViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and get() reads every one of
   * them on each call.
   */
  private final Provider<GetPendingOrdersUseCase> getPendingOrdersUseCaseProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<QuotationTicksUseCase> quotationTickUseCaseProvider;

  private final Provider<ChartManager> chartManagerProvider;

  private final Provider<OpenPendingOrderUseCase> openPendingOrderUseCaseProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider;

  private final Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider;

  private final Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider;

  private final Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider;

  private final Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider;

  /**
   * Stores the providers as given, with no null check, so a null provider goes unnoticed here and
   * surfaces as a NullPointerException only when get() first calls it.
   */
  public PendingOrderDetailsViewModel_Factory(
      Provider<GetPendingOrdersUseCase> getPendingOrdersUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<QuotationTicksUseCase> quotationTickUseCaseProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<OpenPendingOrderUseCase> openPendingOrderUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider,
      Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider) {
    // No provider is invoked here, so resolving the dependencies is put off until get() runs, once
    // per view model.
    this.getPendingOrdersUseCaseProvider = getPendingOrdersUseCaseProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.quotationTickUseCaseProvider = quotationTickUseCaseProvider;
    this.chartManagerProvider = chartManagerProvider;
    this.openPendingOrderUseCaseProvider = openPendingOrderUseCaseProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.handleErrorsUseCaseProvider = handleErrorsUseCaseProvider;
    this.activeInstrumentUseCaseProvider = activeInstrumentUseCaseProvider;
    this.getInstrumentsMT4UseCaseProvider = getInstrumentsMT4UseCaseProvider;
    this.getInstrumentsInfoUseCaseProvider = getInstrumentsInfoUseCaseProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.tradingAnalyticsAdapterProvider = tradingAnalyticsAdapterProvider;
    this.getInstrumentSubscriptionsUseCaseProvider = getInstrumentSubscriptionsUseCaseProvider;
  }

  @Override
  public PendingOrderDetailsViewModel get() {
    // Each call resolves all thirteen providers again and builds a new view model, so two calls
    // make 26 provider.get() calls and return two distinct objects. Whether the dependencies
    // inside them are shared depends on how each provider is bound. Arguments are evaluated left
    // to right, so the providers run in the listed order, and if one throws, the later ones are
    // not called and no view model is created.
    return newInstance(
        getPendingOrdersUseCaseProvider.get(),
        resourceReaderProvider.get(),
        quotationTickUseCaseProvider.get(),
        chartManagerProvider.get(),
        openPendingOrderUseCaseProvider.get(),
        getInstrumentUseCaseProvider.get(),
        handleErrorsUseCaseProvider.get(),
        activeInstrumentUseCaseProvider.get(),
        getInstrumentsMT4UseCaseProvider.get(),
        getInstrumentsInfoUseCaseProvider.get(),
        tradingAccountPrefsProvider.get(),
        tradingAnalyticsAdapterProvider.get(),
        getInstrumentSubscriptionsUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same thirteen providers in
   * the same order and adding nothing else.
   */
  public static PendingOrderDetailsViewModel_Factory create(
      Provider<GetPendingOrdersUseCase> getPendingOrdersUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<QuotationTicksUseCase> quotationTickUseCaseProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<OpenPendingOrderUseCase> openPendingOrderUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider,
      Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider) {
    return new PendingOrderDetailsViewModel_Factory(
        getPendingOrdersUseCaseProvider,
        resourceReaderProvider,
        quotationTickUseCaseProvider,
        chartManagerProvider,
        openPendingOrderUseCaseProvider,
        getInstrumentUseCaseProvider,
        handleErrorsUseCaseProvider,
        activeInstrumentUseCaseProvider,
        getInstrumentsMT4UseCaseProvider,
        getInstrumentsInfoUseCaseProvider,
        tradingAccountPrefsProvider,
        tradingAnalyticsAdapterProvider,
        getInstrumentSubscriptionsUseCaseProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, without touching any
   * provider, and passes the parameters straight through in the order the view model constructor
   * takes them.
   */
  public static PendingOrderDetailsViewModel newInstance(
      GetPendingOrdersUseCase getPendingOrdersUseCase, ResourceReader resourceReader,
      QuotationTicksUseCase quotationTickUseCase, ChartManager chartManager,
      OpenPendingOrderUseCase openPendingOrderUseCase,
      GetInstrumentUseCase getInstrumentUseCase,
      HandleErrorsUseCase handleErrorsUseCase,
      ActiveInstrumentUseCase activeInstrumentUseCase,
      GetInstrumentsMT4UseCase getInstrumentsMT4UseCase,
      GetInstrumentsInfoUseCase getInstrumentsInfoUseCase,
      TradingAccountPrefs tradingAccountPrefs,
      TradingMainAnalyticsAdapter tradingAnalyticsAdapter,
      GetInstrumentSubscriptionsUseCase getInstrumentSubscriptionsUseCase) {
    // Any checks on these arguments happen only inside the view model constructor, because this
    // method adds no validation of its own.
    return new PendingOrderDetailsViewModel(
        getPendingOrdersUseCase,
        resourceReader,
        quotationTickUseCase,
        chartManager,
        openPendingOrderUseCase,
        getInstrumentUseCase,
        handleErrorsUseCase,
        activeInstrumentUseCase,
        getInstrumentsMT4UseCase,
        getInstrumentsInfoUseCase,
        tradingAccountPrefs,
        tradingAnalyticsAdapter,
        getInstrumentSubscriptionsUseCase);
  }
}
