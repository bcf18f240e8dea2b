/*
 * Supplies ChartDataWithTechAnalysisUseCaseImpl objects built from six collaborators: an indicator
 * config repository, an indicator calculator, the MT4 and MT5 WebSocket clients, trading account
 * prefs and a resource reader. The constructor and create only store the six providers. get()
 * resolves all of them on each request and hands the values to newInstance, which forwards them by
 * position to the use case constructor.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculator;
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class ChartDataWithTechAnalysisUseCaseImpl_Factory implements
    Factory<ChartDataWithTechAnalysisUseCaseImpl> {
  private final Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider;

  private final Provider<IndicatorCalculator> indicatorCalculatorProvider;

  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  /**
   * Keeps every provider as given, without null checks, and a null provider fails only once get()
   * calls it.
   */
  public ChartDataWithTechAnalysisUseCaseImpl_Factory(
      Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider,
      Provider<IndicatorCalculator> indicatorCalculatorProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.techAnalysisConfigRepositoryProvider = techAnalysisConfigRepositoryProvider;
    this.indicatorCalculatorProvider = indicatorCalculatorProvider;
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public ChartDataWithTechAnalysisUseCaseImpl get() {
    // The six providers are queried in declaration order, and each call constructs a fresh use
    // case with no caching in this factory.
    return newInstance(techAnalysisConfigRepositoryProvider.get(), indicatorCalculatorProvider.get(),
        mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get(),
        tradingAccountPrefsProvider.get(), resourceReaderProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order.
   */
  public static ChartDataWithTechAnalysisUseCaseImpl_Factory create(
      Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider,
      Provider<IndicatorCalculator> indicatorCalculatorProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new ChartDataWithTechAnalysisUseCaseImpl_Factory(techAnalysisConfigRepositoryProvider,
        indicatorCalculatorProvider, mT4WebSocketClientProvider, mT5WebSocketClientProvider,
        tradingAccountPrefsProvider, resourceReaderProvider);
  }

  /**
   * Builds the use case from values the caller has already resolved, bypassing providers. The
   * argument order must match the use case constructor exactly, so any reordering there needs the
   * same change here and in get().
   */
  public static ChartDataWithTechAnalysisUseCaseImpl newInstance(
      TechAnalysisIndicatorConfigRepository techAnalysisConfigRepository,
      IndicatorCalculator indicatorCalculator, MT4WebSocketClient mT4WebSocketClient,
      MT5WebSocketClient mt5WebSocketClient, TradingAccountPrefs tradingAccountPrefs,
      ResourceReader resourceReader) {
    return new ChartDataWithTechAnalysisUseCaseImpl(techAnalysisConfigRepository,
        indicatorCalculator, mT4WebSocketClient, mt5WebSocketClient, tradingAccountPrefs,
        resourceReader);
  }
}
