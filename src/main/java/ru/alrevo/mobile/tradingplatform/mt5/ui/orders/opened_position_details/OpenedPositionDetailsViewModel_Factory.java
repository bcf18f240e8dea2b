/*
 * Builds OpenedPositionDetailsViewModel instances for Dagger from twelve providers, one for each
 * constructor dependency. The constructor and create() only store the providers, and values are
 * requested only when get() runs. get() takes one value from each provider in field order and
 * hands them to newInstance(), which passes them by position to the view model constructor. Nine
 * of these dependency types also feed the close-position factory in this package, but in a
 * different order, so argument lists cannot be copied between the two factories.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Because it is a Dagger Factory, and so a javax.inject.Provider, this object can be used wherever
 * a Provider of the details view model is expected.
 */
public final class OpenedPositionDetailsViewModel_Factory implements Factory<OpenedPositionDetailsViewModel> {
  /**
   * Providers are kept instead of instances, so each view model receives whatever its providers
   * return at the moment get() is called.
   */
  private final Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<QuotationTicksUseCase> quotationTickUseCaseProvider;

  /**
   * ChartManager, ActiveInstrumentUseCase and GetInstrumentSubscriptionsUseCase are the
   * dependencies this view model takes that the close-position factory does not. This view model
   * takes no analytics adapters.
   */
  private final Provider<ChartManager> chartManagerProvider;

  private final Provider<OpenPositionUseCase> openPositionUseCaseProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider;

  private final Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider;

  private final Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider;

  private final Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider;

  private final Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider;

  /**
   * Parameter order mirrors the view model constructor. Providers are stored without null checks,
   * so a null provider shows up as a NullPointerException only when get() dereferences it.
   */
  public OpenedPositionDetailsViewModel_Factory(
      Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<QuotationTicksUseCase> quotationTickUseCaseProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<OpenPositionUseCase> openPositionUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider,
      Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider) {
    this.getOpenedPositionsUseCaseProvider = getOpenedPositionsUseCaseProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.quotationTickUseCaseProvider = quotationTickUseCaseProvider;
    this.chartManagerProvider = chartManagerProvider;
    this.openPositionUseCaseProvider = openPositionUseCaseProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.handleErrorsUseCaseProvider = handleErrorsUseCaseProvider;
    this.activeInstrumentUseCaseProvider = activeInstrumentUseCaseProvider;
    this.getInstrumentsMT4UseCaseProvider = getInstrumentsMT4UseCaseProvider;
    this.getInstrumentsInfoUseCaseProvider = getInstrumentsInfoUseCaseProvider;
    this.getInstrumentSubscriptionsUseCaseProvider = getInstrumentSubscriptionsUseCaseProvider;
  }

  /**
   * Returns a new view model on each call and caches nothing. Providers are asked in order, from
   * getOpenedPositionsUseCaseProvider to getInstrumentSubscriptionsUseCaseProvider. An exception
   * from any of them stops the call before the view model is created.
   */
  @Override
  public OpenedPositionDetailsViewModel get() {
    return newInstance(getOpenedPositionsUseCaseProvider.get(),
        resourceReaderProvider.get(),
        tradingAccountPrefsProvider.get(),
        quotationTickUseCaseProvider.get(),
        chartManagerProvider.get(),
        openPositionUseCaseProvider.get(),
        getInstrumentUseCaseProvider.get(),
        handleErrorsUseCaseProvider.get(),
        activeInstrumentUseCaseProvider.get(),
        getInstrumentsMT4UseCaseProvider.get(),
        getInstrumentsInfoUseCaseProvider.get(),
        getInstrumentSubscriptionsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. Each call returns a new
   * factory.
   */
  public static OpenedPositionDetailsViewModel_Factory create(
      Provider<GetOpenedPositionsUseCase> getOpenedPositionsUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<QuotationTicksUseCase> quotationTickUseCaseProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<OpenPositionUseCase> openPositionUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<HandleErrorsUseCase> handleErrorsUseCaseProvider,
      Provider<ActiveInstrumentUseCase> activeInstrumentUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider) {
    return new OpenedPositionDetailsViewModel_Factory(getOpenedPositionsUseCaseProvider, resourceReaderProvider, tradingAccountPrefsProvider, quotationTickUseCaseProvider, chartManagerProvider, openPositionUseCaseProvider, getInstrumentUseCaseProvider, handleErrorsUseCaseProvider, activeInstrumentUseCaseProvider, getInstrumentsMT4UseCaseProvider, getInstrumentsInfoUseCaseProvider, getInstrumentSubscriptionsUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold all twelve dependencies. get() also
   * ends here, so any change to the view model constructor must be mirrored in this signature, in
   * get() and in create().
   */
  public static OpenedPositionDetailsViewModel newInstance(
      GetOpenedPositionsUseCase getOpenedPositionsUseCase, ResourceReader resourceReader,
      TradingAccountPrefs tradingAccountPrefs, QuotationTicksUseCase quotationTickUseCase,
      ChartManager chartManager, OpenPositionUseCase openPositionUseCase,
      GetInstrumentUseCase getInstrumentUseCase, HandleErrorsUseCase handleErrorsUseCase,
      ActiveInstrumentUseCase activeInstrumentUseCase,
      GetInstrumentsMT4UseCase getInstrumentsMT4UseCase,
      GetInstrumentsInfoUseCase getInstrumentsInfoUseCase,
      GetInstrumentSubscriptionsUseCase getInstrumentSubscriptionsUseCase) {
    // Arguments are passed purely by position and match the view model constructor's parameter
    // order. For example, chartManager is fifth and activeInstrumentUseCase is ninth.
    return new OpenedPositionDetailsViewModel(getOpenedPositionsUseCase, resourceReader, tradingAccountPrefs, quotationTickUseCase, chartManager, openPositionUseCase, getInstrumentUseCase, handleErrorsUseCase, activeInstrumentUseCase, getInstrumentsMT4UseCase, getInstrumentsInfoUseCase, getInstrumentSubscriptionsUseCase);
  }
}
