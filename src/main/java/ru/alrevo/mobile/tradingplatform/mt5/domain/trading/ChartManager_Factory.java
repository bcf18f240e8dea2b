/*
 * Supplies ChartManager objects from eight collaborators: use cases for chart data, chart data
 * with tech analysis, candle updates and instrument subscriptions, chart settings persistence, app
 * performance tracking, trading account prefs and a trading analytics adapter. The constructor and
 * create store the eight providers untouched. get() resolves all of them in field order and passes
 * them to newInstance, which calls the ChartManager constructor positionally. A new ChartManager
 * comes from each get() call, so any sharing of one manager must come from whatever hands out this
 * factory's results.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartSettingsPersistence;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;

public final class ChartManager_Factory implements Factory<ChartManager> {
  private final Provider<GetChartDataUseCase> getChartDataUseCaseProvider;

  private final Provider<ChartDataWithTechAnalysisUseCase> chartDataWithTechAnalysisUseCaseProvider;

  private final Provider<UpdateCandleUseCase> updateCandleUseCaseProvider;

  private final Provider<InstrumentChartSettingsPersistence> instrumentChartSettingsPersistenceProvider;

  private final Provider<BaseAppPerformance> appPerformanceProvider;

  private final Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider;

  /**
   * Stores the providers without resolving or null-checking them, so a bad provider fails only at
   * get().
   */
  public ChartManager_Factory(Provider<GetChartDataUseCase> getChartDataUseCaseProvider,
      Provider<ChartDataWithTechAnalysisUseCase> chartDataWithTechAnalysisUseCaseProvider,
      Provider<UpdateCandleUseCase> updateCandleUseCaseProvider,
      Provider<InstrumentChartSettingsPersistence> instrumentChartSettingsPersistenceProvider,
      Provider<BaseAppPerformance> appPerformanceProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider) {
    this.getChartDataUseCaseProvider = getChartDataUseCaseProvider;
    this.chartDataWithTechAnalysisUseCaseProvider = chartDataWithTechAnalysisUseCaseProvider;
    this.updateCandleUseCaseProvider = updateCandleUseCaseProvider;
    this.instrumentChartSettingsPersistenceProvider = instrumentChartSettingsPersistenceProvider;
    this.appPerformanceProvider = appPerformanceProvider;
    this.getInstrumentSubscriptionsUseCaseProvider = getInstrumentSubscriptionsUseCaseProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.tradingAnalyticsAdapterProvider = tradingAnalyticsAdapterProvider;
  }

  @Override
  public ChartManager get() {
    // Resolves the providers left to right, from the chart data use case to the analytics adapter.
    // An exception from any one stops construction, and the providers already queried stay
    // resolved.
    return newInstance(getChartDataUseCaseProvider.get(),
        chartDataWithTechAnalysisUseCaseProvider.get(), updateCandleUseCaseProvider.get(),
        instrumentChartSettingsPersistenceProvider.get(), appPerformanceProvider.get(),
        getInstrumentSubscriptionsUseCaseProvider.get(), tradingAccountPrefsProvider.get(),
        tradingAnalyticsAdapterProvider.get());
  }

  /**
   * Static form of the constructor, taking the same eight providers in the same order.
   */
  public static ChartManager_Factory create(
      Provider<GetChartDataUseCase> getChartDataUseCaseProvider,
      Provider<ChartDataWithTechAnalysisUseCase> chartDataWithTechAnalysisUseCaseProvider,
      Provider<UpdateCandleUseCase> updateCandleUseCaseProvider,
      Provider<InstrumentChartSettingsPersistence> instrumentChartSettingsPersistenceProvider,
      Provider<BaseAppPerformance> appPerformanceProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<TradingMainAnalyticsAdapter> tradingAnalyticsAdapterProvider) {
    return new ChartManager_Factory(getChartDataUseCaseProvider,
        chartDataWithTechAnalysisUseCaseProvider, updateCandleUseCaseProvider,
        instrumentChartSettingsPersistenceProvider, appPerformanceProvider,
        getInstrumentSubscriptionsUseCaseProvider, tradingAccountPrefsProvider,
        tradingAnalyticsAdapterProvider);
  }

  /**
   * Direct construction from resolved values. The order here is the contract with the ChartManager
   * constructor, so adding or moving a dependency there needs matching edits to the fields,
   * constructor, create and get() in this file.
   */
  public static ChartManager newInstance(GetChartDataUseCase getChartDataUseCase,
      ChartDataWithTechAnalysisUseCase chartDataWithTechAnalysisUseCase,
      UpdateCandleUseCase updateCandleUseCase,
      InstrumentChartSettingsPersistence instrumentChartSettingsPersistence,
      BaseAppPerformance baseAppPerformance,
      GetInstrumentSubscriptionsUseCase getInstrumentSubscriptionsUseCase,
      TradingAccountPrefs tradingAccountPrefs, TradingMainAnalyticsAdapter tradingAnalyticsAdapter) {
    return new ChartManager(getChartDataUseCase, chartDataWithTechAnalysisUseCase,
        updateCandleUseCase, instrumentChartSettingsPersistence, baseAppPerformance,
        getInstrumentSubscriptionsUseCase, tradingAccountPrefs, tradingAnalyticsAdapter);
  }
}
