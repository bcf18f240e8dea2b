/*
 * Assembles InstrumentListViewModel objects for dependency injection from twelve javax.inject
 * providers. The providers are stored once. Each get() call pulls one value from every provider
 * and passes them, in a fixed order, to the view model constructor. create wraps a set of
 * providers in a new factory, while newInstance builds a view model from values already in hand,
 * so the injection path and direct callers share one constructor call. The factory holds no
 * mutable state, and only the providers it was given decide whether dependencies are fresh or
 * shared between view models.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Implements Dagger's Factory, whose get() hands back an InstrumentListViewModel. A new view model
 * is built on every call, since nothing here caches the result.
 */
public final class InstrumentListViewModel_Factory implements Factory<InstrumentListViewModel> {
  /**
   * Providers are held instead of their values, so no dependency is created when the factory is
   * built. Resolution waits until get() and is repeated on every call.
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

  private final Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider;

  /**
   * Stores the twelve providers without checks, so a null one only shows up as a
   * NullPointerException when get() calls it. The parameter order must match create, which passes
   * its arguments straight through.
   */
  public InstrumentListViewModel_Factory(Provider<ResourceReader> resourceReaderProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<QuotationTicksUseCase> quotationTicksUseCaseProvider,
      Provider<FeedInstrumentsUseCase> feedInstrumentsUseCaseProvider,
      Provider<InstrumentSelectAnalyticsAdapter> analyticsAdapterProvider,
      Provider<FavoriteInstrumentsUseCase> favoriteInstrumentsUseCaseProvider,
      Provider<GetInstrumentNamesUseCase> getInstrumentNamesUseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider) {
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
    this.getInstrumentSubscriptionsUseCaseProvider = getInstrumentSubscriptionsUseCaseProvider;
  }

  @Override
  public InstrumentListViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from the resource reader first to instrument subscriptions last. If one of them throws, the
    // later ones are never asked and no view model is built. Routing through newInstance keeps the
    // constructor argument order fixed in a single place.
    return newInstance(resourceReaderProvider.get(), featureTogglesProvider.get(), quotationTicksUseCaseProvider.get(), feedInstrumentsUseCaseProvider.get(), analyticsAdapterProvider.get(), favoriteInstrumentsUseCaseProvider.get(), getInstrumentNamesUseCaseProvider.get(), getInstrumentsInfoUseCaseProvider.get(), activeInstrumentUseCaseProvider.get(), tradingAccountPrefsProvider.get(), getInstrumentsMT4UseCaseProvider.get(), getInstrumentSubscriptionsUseCaseProvider.get());
  }

  /**
   * Returns a fresh factory on each call rather than a shared one, so two calls with the same
   * providers give two distinct factories that behave alike. Nothing is validated or resolved at
   * this point.
   */
  public static InstrumentListViewModel_Factory create(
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
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider) {
    return new InstrumentListViewModel_Factory(resourceReaderProvider, featureTogglesProvider, quotationTicksUseCaseProvider, feedInstrumentsUseCaseProvider, analyticsAdapterProvider, favoriteInstrumentsUseCaseProvider, getInstrumentNamesUseCaseProvider, getInstrumentsInfoUseCaseProvider, activeInstrumentUseCaseProvider, tradingAccountPrefsProvider, getInstrumentsMT4UseCaseProvider, getInstrumentSubscriptionsUseCaseProvider);
  }

  /**
   * Lets callers skip providers, for example in tests, by passing already resolved objects. The
   * twelve values go to the constructor unchanged and in the same order. Adding a dependency
   * therefore means updating this signature, get(), create, the constructor and the fields
   * together.
   */
  public static InstrumentListViewModel newInstance(ResourceReader resourceReader,
      FeatureToggles featureToggles, QuotationTicksUseCase quotationTicksUseCase,
      FeedInstrumentsUseCase feedInstrumentsUseCase,
      InstrumentSelectAnalyticsAdapter analyticsAdapter,
      FavoriteInstrumentsUseCase favoriteInstrumentsUseCase,
      GetInstrumentNamesUseCase getInstrumentNamesUseCase,
      GetInstrumentsInfoUseCase getInstrumentsInfoUseCase,
      ActiveInstrumentUseCase activeInstrumentUseCase, TradingAccountPrefs tradingAccountPrefs,
      GetInstrumentsMT4UseCase getInstrumentsMT4UseCase,
      GetInstrumentSubscriptionsUseCase getInstrumentSubscriptionsUseCase) {
    return new InstrumentListViewModel(resourceReader, featureToggles, quotationTicksUseCase, feedInstrumentsUseCase, analyticsAdapter, favoriteInstrumentsUseCase, getInstrumentNamesUseCase, getInstrumentsInfoUseCase, activeInstrumentUseCase, tradingAccountPrefs, getInstrumentsMT4UseCase, getInstrumentSubscriptionsUseCase);
  }
}
