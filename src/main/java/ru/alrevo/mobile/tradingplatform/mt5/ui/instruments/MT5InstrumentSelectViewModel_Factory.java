/*
 * Supplies MT5InstrumentSelectViewModel to Dagger from eleven providers held in final fields.
 * Control runs from create() to the constructor, which only stores the providers, and then from
 * get() to newInstance(), which calls the view model constructor. Each get() resolves all eleven
 * providers at that moment, in field order, and builds a new view model. No state is shared
 * between calls apart from the stored providers. newInstance() is public, so callers that hold
 * concrete dependencies can skip the providers.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Because this implements Dagger's Factory, get() is what a consumer of
 * Provider<MT5InstrumentSelectViewModel> calls. create() and newInstance() are static helpers
 * around that call.
 */
public final class MT5InstrumentSelectViewModel_Factory implements Factory<MT5InstrumentSelectViewModel> {
  /**
   * The eleven provider fields are set once at construction and never reassigned. Their declared
   * order is the order in which get() reads them and in which the view model constructor receives
   * them.
   */
  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider;

  private final Provider<FeedInstrumentsUseCase> feedInstrumentsUseCaseProvider;

  private final Provider<InstrumentSelectAnalyticsAdapter> analyticsAdapterProvider;

  private final Provider<FavoriteInstrumentsUseCase> favoriteInstrumentsUseCaseProvider;

  private final Provider<GetInstrumentNamesUseCase> getInstrumentNamesUseCaseProvider;

  private final Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider;

  private final Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider;

  public MT5InstrumentSelectViewModel_Factory(Provider<ResourceReader> resourceReaderProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider,
      Provider<FeedInstrumentsUseCase> feedInstrumentsUseCaseProvider,
      Provider<InstrumentSelectAnalyticsAdapter> analyticsAdapterProvider,
      Provider<FavoriteInstrumentsUseCase> favoriteInstrumentsUseCaseProvider,
      Provider<GetInstrumentNamesUseCase> getInstrumentNamesUseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider) {
    // Storing the providers does not call get() on any of them, so no dependency is created until
    // a view model is requested.
    this.resourceReaderProvider = resourceReaderProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.quotationTicksUseCaseProvider = quotationTicksUseCaseProvider;
    this.feedInstrumentsUseCaseProvider = feedInstrumentsUseCaseProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.favoriteInstrumentsUseCaseProvider = favoriteInstrumentsUseCaseProvider;
    this.getInstrumentNamesUseCaseProvider = getInstrumentNamesUseCaseProvider;
    this.getInstrumentsInfoUseCaseProvider = getInstrumentsInfoUseCaseProvider;
    this.activeInstrumentUseCaseProvider = activeInstrumentUseCaseProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.getInstrumentsMT4UseCaseProvider = getInstrumentsMT4UseCaseProvider;
  }

  @Override
  public MT5InstrumentSelectViewModel get() {
    // Each provider's get() runs on every call, left to right as listed. If any of them throws, no
    // view model is built and the exception reaches the caller. Whether dependencies such as
    // TradingAccountPrefs are shared across view models depends on each provider's scope.
    return newInstance(resourceReaderProvider.get(), featureTogglesProvider.get(), quotationTicksUseCaseProvider.get(), feedInstrumentsUseCaseProvider.get(), analyticsAdapterProvider.get(), favoriteInstrumentsUseCaseProvider.get(), getInstrumentNamesUseCaseProvider.get(), getInstrumentsInfoUseCaseProvider.get(), activeInstrumentUseCaseProvider.get(), tradingAccountPrefsProvider.get(), getInstrumentsMT4UseCaseProvider.get());
  }

  /**
   * This is the static counterpart of the constructor and adds no checks, so a null provider is
   * only noticed when get() calls it.
   */
  public static MT5InstrumentSelectViewModel_Factory create(
      Provider<ResourceReader> resourceReaderProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider,
      Provider<FeedInstrumentsUseCase> feedInstrumentsUseCaseProvider,
      Provider<InstrumentSelectAnalyticsAdapter> analyticsAdapterProvider,
      Provider<FavoriteInstrumentsUseCase> favoriteInstrumentsUseCaseProvider,
      Provider<GetInstrumentNamesUseCase> getInstrumentNamesUseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider) {
    return new MT5InstrumentSelectViewModel_Factory(resourceReaderProvider, featureTogglesProvider, quotationTicksUseCaseProvider, feedInstrumentsUseCaseProvider, analyticsAdapterProvider, favoriteInstrumentsUseCaseProvider, getInstrumentNamesUseCaseProvider, getInstrumentsInfoUseCaseProvider, activeInstrumentUseCaseProvider, tradingAccountPrefsProvider, getInstrumentsMT4UseCaseProvider);
  }

  /**
   * Parameters follow the same order as the provider fields. Each has a distinct declared type, so
   * reordering the view model constructor would usually show up here as a type error rather than
   * as silently swapped arguments.
   */
  public static MT5InstrumentSelectViewModel newInstance(ResourceReader resourceReader,
      FeatureToggles featureToggles, QuotationTicksUseCase quotationTicksUseCase,
      FeedInstrumentsUseCase feedInstrumentsUseCase,
      InstrumentSelectAnalyticsAdapter analyticsAdapter,
      FavoriteInstrumentsUseCase favoriteInstrumentsUseCase,
      GetInstrumentNamesUseCase getInstrumentNamesUseCase,
      GetInstrumentsInfoUseCase getInstrumentsInfoUseCase,
      ActiveInstrumentUseCase activeInstrumentUseCase, TradingAccountPrefs tradingAccountPrefs,
      GetInstrumentsMT4UseCase getInstrumentsMT4UseCase) {
    // Builds one new view model per call, with no caching.
    return new MT5InstrumentSelectViewModel(resourceReader, featureToggles, quotationTicksUseCase, feedInstrumentsUseCase, analyticsAdapter, favoriteInstrumentsUseCase, getInstrumentNamesUseCase, getInstrumentsInfoUseCase, activeInstrumentUseCase, tradingAccountPrefs, getInstrumentsMT4UseCase);
  }
}
